package com.ixnevex.drive.ui.sleepsounds

import android.content.Intent
import android.media.MediaPlayer
import com.ixnevex.drive.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowMediaPlayer

/** The sleep-sounds player: the chosen sound plays, loops at its end, pauses and stops. */
@RunWith(RobolectricTestRunner::class)
class SleepSoundsPlayerServiceTest {

    private val players = ArrayList<Pair<MediaPlayer, ShadowMediaPlayer>>()

    @Before
    fun everySoundLastsASecond() {
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(1000, 0) }
        ShadowMediaPlayer.setCreateListener { player, shadow -> players.add(player to shadow) }
    }

    @Test
    fun chosenSoundLoopsUntilPausedAndStopEndsTheService() {
        val controller = Robolectric.buildService(SleepSoundsPlayerService::class.java).create()
        val service = (controller.get().onBind(Intent()) as SleepSoundsPlayerService.LocalBinder).getService()

        service.playSound(2)
        val (ocean, oceanShadow) = players.last()
        assertEquals(R.raw.sleep_sound_ocean, oceanShadow.sourceResId)
        assertTrue(ocean.isPlaying)

        // At the end of the track the sound starts again.
        oceanShadow.invokeCompletionListener()
        assertTrue(ocean.isPlaying)

        service.pausePlayback()
        assertFalse(ocean.isPlaying)

        // Index 0, the first of the five, is the air sound; playing it stops the one before.
        service.playSound(0)
        val (air, airShadow) = players.last()
        assertEquals(R.raw.sleep_sound_air, airShadow.sourceResId)
        assertTrue(air.isPlaying)

        service.stopPlayback()
        assertEquals(ShadowMediaPlayer.State.END, airShadow.state)
        assertTrue(shadowOf(controller.get()).isStoppedBySelf)
    }
}
