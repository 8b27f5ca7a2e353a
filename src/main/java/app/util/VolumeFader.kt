/*
 * Loops one raw audio resource on the alarm stream and controls that stream's volume, with a
 * fade-in and a duck that restores volume later. play opens the resource and builds three media
 * players chained with setNextMediaPlayer. The completion listener keeps the chain going by
 * rebuilding one player each time another finishes. Two CountDownTimers change volume over time:
 * rampTimer waits 60 seconds after a duck, then fadeTimer raises the volume in equal steps over 30
 * seconds. reset and stop release all players and cancel both timers, and stop also closes the
 * descriptor and sets a final volume.
 */
package app.util

import android.content.Context
import android.content.res.AssetFileDescriptor
import android.media.AudioAttributes
import android.media.AudioManager
import android.media.MediaPlayer
import android.os.CountDownTimer
import logging.Logger
import java.io.IOException
import java.util.concurrent.TimeUnit

class VolumeFader(private val context: Context, audioManager: AudioManager?) {

    /**
     * duck and play dereference this with !! and need a non-null manager, while setVolume and stop
     * skip the call when it is null.
     */
    private var audioManager: AudioManager? = null

    /**
     * A duck lowers the stream to at most this fraction of targetVolume.
     */
    private var MIN_DUCK = 0.25F

    /**
     * Read from the stream maximum in play. FadeTimer stops raising the volume once it reaches
     * this value.
     */
    private var maxVolume = 0
    /**
     * The volume index that fades climb to. play sets it and uses 13 in place of 0.
     */
    private var targetVolume = 0.0F

    /**
     * All three players use this descriptor as their data source. play closes and replaces it, and
     * stop closes it.
     */
    private var descriptor: AssetFileDescriptor? = null
    private val players = arrayOfNulls<MediaPlayer>(3)
    /**
     * Set to 0 in play and to the next slot on each completion.
     */
    private var activeIndex = -1

    var state = STATE_IDLE
        private set

    private var fadeTimer: CountDownTimer? = null
    private var rampTimer: CountDownTimer? = null

    /**
     * When a player finishes, the slot after the next one is released, rebuilt from descriptor and
     * queued behind the next player. After slot 0 finishes, slot 1 plays and a new slot 2 is
     * chained after it; after slot 1, a new slot 0 follows slot 2.
     */
    private val completionListener: MediaPlayer.OnCompletionListener = object : MediaPlayer.OnCompletionListener {
        override fun onCompletion(currentMediaPlayer: MediaPlayer) {
            var nextIndex = 0
            var prevIndex = 0

            when {
                currentMediaPlayer === players[0] -> {
                    nextIndex = 1
                    prevIndex = 2
                }
                currentMediaPlayer === players[1] -> {
                    nextIndex = 2
                    prevIndex = 0
                }
                currentMediaPlayer === players[2] -> {
                    nextIndex = 0
                    prevIndex = 1
                }
            }

            activeIndex = nextIndex
            try {
                if (players[prevIndex] != null) {
                    players[prevIndex]!!.release()
                }

                players[prevIndex] = MediaPlayer()
                players[prevIndex]!!.reset()
                val attributes = AudioAttributes.Builder()
                        .setUsage(AudioAttributes.USAGE_ALARM)
                        .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
                        .build()
                players[prevIndex]!!.setAudioAttributes(attributes)

                // A failed prepare is only logged, and the player is still chained.
                try {
                    players[prevIndex]!!.setDataSource(descriptor!!.fileDescriptor, descriptor!!.startOffset, descriptor!!.length)
                    players[prevIndex]!!.prepare()
                } catch (ex: IOException) {
                    Logger.instance.logException(ex)
                }

                players[prevIndex]!!.setOnCompletionListener(this)
                // The next player already took over through the earlier chaining, and this queues
                // the rebuilt player so playback continues.
                players[nextIndex]!!.setNextMediaPlayer(players[prevIndex])
            } catch (e: Exception) {
                Logger.instance.logException(e)
            }
        }
    }

    init {
        // The field is still null when init runs, so the constructor argument is always stored.
        if (this.audioManager == null) {
            this.audioManager = audioManager
        }
    }

    fun setVolume(volume: Int) {
        if (audioManager != null) {
            audioManager!!.setStreamVolume(AudioManager.STREAM_ALARM, volume, AudioManager.FLAG_REMOVE_SOUND_AND_VIBRATE)
        }
    }

    /**
     * Cancels any fade in progress and lowers the stream to the smaller of its current volume and
     * MIN_DUCK times targetVolume. After 60 seconds it fades back toward targetVolume, starting
     * from the volume read before ducking. With current and target both 12, the stream drops to 3
     * and the fade resumes from 12.
     */
    fun duck() {
        if (fadeTimer != null) {
            fadeTimer!!.cancel()
            fadeTimer = null
        }
        if (rampTimer != null) {
            rampTimer!!.cancel()
            rampTimer = null
        }
        val volume = audioManager!!.getStreamVolume(AudioManager.STREAM_ALARM).toFloat()
        audioManager!!.setStreamVolume(AudioManager.STREAM_ALARM, Math.min(volume, targetVolume * MIN_DUCK).toInt(),
                AudioManager.FLAG_REMOVE_SOUND_AND_VIBRATE)
        scheduleFade(volume)
    }

    fun play(rawResId: Int, fadeIn: Boolean, volume: Float) {
        val rawDescriptor: AssetFileDescriptor? = context.resources.openRawResourceFd(rawResId)
        // If no descriptor is returned, play changes nothing.
        if (rawDescriptor == null) return

        try {
            // The previous descriptor is closed before the new one replaces it.
            descriptor?.close()
        } catch (ex: IOException) {
            Logger.instance.logException(ex)
        }
        descriptor = rawDescriptor

        targetVolume = volume
        maxVolume = audioManager!!.getStreamMaxVolume(AudioManager.STREAM_ALARM)
        if (targetVolume == 0.0f) {
            targetVolume = 13f
        }
        var startVolume = targetVolume
        if (fadeIn) {
            // A fade-in starts at 5% of the target, truncated to a whole index, so 13 gives 0.65
            // and the stream is set to 0.
            startVolume *= .05f
        }
        audioManager!!.setStreamVolume(AudioManager.STREAM_ALARM, startVolume.toInt(),
                AudioManager.FLAG_REMOVE_SOUND_AND_VIBRATE)

        // Releases any earlier players and timers before new ones are built, and state stays idle
        // until the end of this method.
        reset()

        val attributes = AudioAttributes.Builder()
                .setUsage(AudioAttributes.USAGE_ALARM)
                .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
                .build()
        for (i in players.indices) {
            players[i] = MediaPlayer()
            players[i]!!.reset()
            players[i]!!.setAudioAttributes(attributes)
            try {
                // All three players read the same offset and length of the same descriptor.
                players[i]!!.setDataSource(descriptor!!.fileDescriptor, descriptor!!.startOffset, descriptor!!.length)
                players[i]!!.prepare()
            } catch (ex: IOException) {
                Logger.instance.logException(ex)
            }

            players[i]!!.setOnCompletionListener(completionListener)
        }
        // Only slots 0 to 2 are chained here, and the completion listener extends the chain as
        // each player finishes.
        players[0]!!.setNextMediaPlayer(players[1])
        players[1]!!.setNextMediaPlayer(players[2])

        players[0]!!.start()
        if (fadeIn) {
            fadeVolume(audioManager, targetVolume, startVolume)
        }
        activeIndex = 0
        state = STATE_PLAYING
    }

    /**
     * Releases and clears every player slot and cancels both timers. The descriptor and stream
     * volume are left alone.
     */
    fun reset() {
        for (i in players.indices) {
            val player = players[i]
            if (player != null) {
                player.stop()
                player.release()
                players[i] = null
            }
        }

        if (fadeTimer != null) {
            fadeTimer!!.cancel()
            fadeTimer = null
        }

        if (rampTimer != null) {
            rampTimer!!.cancel()
            rampTimer = null
        }

        state = STATE_IDLE
    }

    /**
     * Releases players and cancels timers as reset does, then closes the descriptor and sets the
     * alarm stream to the given volume. state is left as it was.
     */
    fun stop(volume: Float) {
        for (i in players.indices) {
            val player = players[i]
            if (player != null) {
                player.stop()
                player.release()
                players[i] = null
            }
        }

        if (fadeTimer != null) {
            fadeTimer!!.cancel()
            fadeTimer = null
        }

        if (rampTimer != null) {
            rampTimer!!.cancel()
            rampTimer = null
        }

        try {
            descriptor?.close()
        } catch (ex: IOException) {
            Logger.instance.logException(ex)
        }
        descriptor = null
        audioManager?.setStreamVolume(AudioManager.STREAM_ALARM, volume.toInt(), AudioManager.FLAG_REMOVE_SOUND_AND_VIBRATE)
    }

    private fun scheduleFade(startVolume: Float) {
        // Ticks do nothing, and only the finish after 60 seconds starts the fade from startVolume.
        rampTimer = object : CountDownTimer(TimeUnit.SECONDS.toMillis(60), 1000) {
            override fun onTick(millisUntilFinished: Long) {}
            override fun onFinish() {
                fadeVolume(audioManager, targetVolume, startVolume)
            }
        }.start()
    }

    /**
     * Each second it adds step to the shared volume and applies it to the stream, truncated to an
     * int. Once the volume is at or above maxVolume and above 0, ticks stop changing it. onFinish
     * clears the outer fadeTimer, but cancel does not run onFinish.
     */
    private class FadeTimer(private val currentVolume: FloatArray, private val outer: VolumeFader, private val step: Float, private val audioManager: AudioManager?, millis: Long) : CountDownTimer(millis, 1000) {
        override fun onTick(millisUntilFinished: Long) {
            if (currentVolume[0] >= outer.maxVolume && currentVolume[0] > 0.0f) return
            currentVolume[0] = currentVolume[0] + step
            audioManager?.setStreamVolume(AudioManager.STREAM_ALARM, currentVolume[0].toInt(), AudioManager.FLAG_REMOVE_SOUND_AND_VIBRATE)
        }

        override fun onFinish() {
            outer.fadeTimer = null
        }
    }

    private fun fadeVolume(audioManager: AudioManager?, targetVolume: Float, startVolume: Float) {
        val currentVolume = floatArrayOf(startVolume) // raised by the timer on each tick
        // The step spreads the gap over 30 one-second ticks, so going from 0.65 to 13 gives (13 −
        // 0.65) / 30 ≈ 0.41 per tick.
        fadeTimer = FadeTimer(currentVolume, this@VolumeFader, (targetVolume - startVolume) / 30f, audioManager, TimeUnit.SECONDS.toMillis(30)).start()
    }

    companion object {
        const val STATE_IDLE = 3
        const val STATE_PLAYING = 1
    }
}
