/*
 * Plays one looping sleep sound in a bound service. Clients bind, get the service through
 * LocalBinder, then call playSound to pick and start a track. pausePlayback pauses it, and
 * stopPlayback releases it and stops the service. Every method works on the single player field,
 * which prepareSound replaces each time.
 */
package com.ixnevex.drive.ui.sleepsounds

import android.app.Service
import android.content.Intent
import android.media.MediaPlayer
import android.os.Binder
import android.os.IBinder
import com.ixnevex.drive.R

class SleepSoundsPlayerService : Service() {

    companion object

    private val binder = LocalBinder()
    private var player : MediaPlayer? = null
    private var soundIndex: Int = 0

    /**
     * Stops and releases any existing player before creating the next one, so only one MediaPlayer
     * is held. Indexes 1 to 4 pick specific tracks, and any other value, including the default 0,
     * picks the air sound.
     */
    private fun prepareSound(sound: Int) {
        if(player != null) {
            if(player!!.isPlaying)
                player!!.stop()
            player!!.release()
        }

        when(sound) {
            1-> player = MediaPlayer.create(this, R.raw.sleep_sound_twilight)
            2-> player = MediaPlayer.create(this, R.raw.sleep_sound_ocean)
            3-> player = MediaPlayer.create(this, R.raw.sleep_sound_ethereal)
            4-> player = MediaPlayer.create(this, R.raw.sleep_sound_moonlight)
            else-> player = MediaPlayer.create(this, R.raw.sleep_sound_air)
        }
    }

    fun stopPlayback() {
        player?.release()
        player = null
        this.stopSelf()
    }

    fun pausePlayback() {
        if(player != null)
            if(player!!.isPlaying)
                player!!.pause()
    }

    fun startPlayback() {
        // Rebuilds the player, so after a pause the track starts again from the beginning instead
        // of resuming.
        prepareSound(soundIndex)
        player?.start()
        player?.setOnCompletionListener { loopOnCompletion(it) }
    }

    fun playSound(index: Int){
        soundIndex = index
        prepareSound(soundIndex)
        player?.start()
        player?.setOnCompletionListener { loopOnCompletion(it) }
    }

    override fun onBind(intent: Intent): IBinder {
        return binder
    }

    /**
     * Starts the current player again when a track ends, which makes each sound loop. The passed
     * argument is ignored.
     */
    private fun loopOnCompletion(player: MediaPlayer){
        this.player?.start()
    }

    inner class LocalBinder : Binder() {
        // Returns this service so clients can call its public methods
        fun getService(): SleepSoundsPlayerService = this@SleepSoundsPlayerService


    }

}
