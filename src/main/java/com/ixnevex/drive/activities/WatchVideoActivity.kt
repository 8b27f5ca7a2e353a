/*
 * Plays a bundled video full screen with ExoPlayer and resumes from the same spot after
 * interruptions. preparePlayer builds a player for the raw resource and seeks to the saved item
 * and position. releasePlayer saves position, item and play-when-ready before releasing. Because
 * onPause and onStop both release, and onStart and onResume both prepare, the player is rebuilt
 * each time the activity returns to the foreground.
 */
package com.ixnevex.drive.activities

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.Window
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.databinding.DataBindingUtil
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.upstream.DataSpec
import com.google.android.exoplayer2.upstream.RawResourceDataSource
import com.ixnevex.drive.R
import app.databinding.PlayerViewBinding
import com.ixnevex.drive.ui.BaseActivity

class WatchVideoActivity : BaseActivity() {
    private var player: ExoPlayer? = null
    private lateinit var binding: PlayerViewBinding
    /**
     * Saved by releasePlayer and applied by the next preparePlayer. They start at the beginning
     * with playback on.
     */
    private var playbackPosition: Long = 0
    private var currentWindowIndex: Int = 0
    private var playWhenReady = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Must be requested before the content view is set, which is why it comes first.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_watch_video)
    }

    public override fun onStart() {
        super.onStart()
        preparePlayer()
    }

    public override fun onResume() {
        super.onResume()
        hideSystemBars()
        // After a full restart onStart has already built the player, so this only rebuilds it
        // after a pause without a stop.
        if (player == null) {
            preparePlayer()
        }
    }

    public override fun onPause() {
        super.onPause()
        releasePlayer()
    }

    public override fun onStop() {
        super.onStop()
        // After an earlier release in onPause, player is null and this only sets it to null again.
        releasePlayer()
    }

    private fun preparePlayer() {

        val exoPlayer = ExoPlayer.Builder(this).build()
        binding.videoPlayer.player = exoPlayer
        val dataSpec = DataSpec(RawResourceDataSource.buildRawResourceUri(R.raw.set_up_for_success))
        var dataSource = RawResourceDataSource(this)

        // The data source is opened and closed without being read, and exceptions from both calls
        // are ignored. Playback is set up from the resource uri either way.
        try {
            dataSource.open(dataSpec)
        } catch (e: RawResourceDataSource.RawResourceDataSourceException) {
        } finally {
            try {
                dataSource.close()
            } catch (e: RawResourceDataSource.RawResourceDataSourceException) {
            }
        }
        exoPlayer.setMediaItem(MediaItem.fromUri(dataSpec.uri))
        exoPlayer.playWhenReady = playWhenReady
        // Seeks before prepare, so loading starts at the saved spot, for example 12000 ms into
        // item 0 after a pause.
        exoPlayer.seekTo(currentWindowIndex, playbackPosition)
        exoPlayer.prepare()
        player = exoPlayer
    }

    private fun releasePlayer() {
        player?.also {
            playbackPosition = it.currentPosition
            currentWindowIndex = it.currentMediaItemIndex
            playWhenReady = it.playWhenReady
            it.release()
        }
        player = null
    }

    @SuppressLint("InlinedApi")
    private fun hideSystemBars() {
        // Lets content draw behind the system bars, then hides them. A swipe shows them for a
        // short time.
        WindowCompat.setDecorFitsSystemWindows(window, false)
        WindowInsetsControllerCompat(
            window,
            binding.videoPlayer
        ).let { controller ->
            controller.hide(WindowInsetsCompat.Type.systemBars())
            controller.systemBarsBehavior = WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
        }
    }

    override fun onBackPressed() {
        super.onBackPressed()
        // Releases right away on Back, before onPause runs.
        releasePlayer()
    }
}
