/*
 * Runs a timed breathing session: a three-second start countdown, then a looping sound, a pulsing
 * icon and a 60-to-0 second countdown that switches between inhale and exhale labels, and finally
 * a completion dialog. Control goes from onCreate to startMeditationStartCountdown, then
 * startMeditation, which starts the animation, the player and the session countdown, and then to
 * onMeditationComplete and showFinishedDialog, whose repeat action calls startMeditation again.
 * isSoundPlaying is shared between the footer toggle and playback. pendingFinishedDialog carries a
 * finished session across a saved-state gap to onPostResume. onDestroy cancels both coroutines and
 * the animator and releases the player.
 */
package com.ixnevex.drive.activities.meditation

import analytics.AnalyticsEvent
import analytics.AnalyticsFacade
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.content.Intent
import android.graphics.drawable.Drawable
import android.media.AudioManager
import android.media.MediaPlayer
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.ixnevex.drive.R
import com.ixnevex.drive.activities.navigation.GoToSleepActivity
import app.databinding.SleepScoreDetailBindingBase
import app.dialog.MeditationFinishedDialog
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class MeditationActivity : AppCompatActivity() {
    private lateinit var binding: SleepScoreDetailBindingBase
    /**
     * countdownJob holds the session countdown and startCountdownJob the three-second start
     * countdown; both are kept so onDestroy can cancel them.
     */
    private var countdownJob: Job? = null
    private var startCountdownJob: Job? = null

    private var audioManager: AudioManager? = null
    private lateinit var mediaPlayer: MediaPlayer
    /**
     * Tracks the footer mute toggle rather than querying the player, and decides which branch a
     * footer tap takes.
     */
    private var isSoundPlaying = false
    private var breathingAnimator: AnimatorSet? = null
    /**
     * Set when a session ends after instance state was saved; onPostResume reads it and clears it.
     */
    private var pendingFinishedDialog = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_meditation)

        setupClickListeners()
        startMeditationStartCountdown()

        AnalyticsFacade.instance.logEvent(AnalyticsEvent.DALVINEX_MEDITATION_SCREEN_REACHED)

    }

    private fun startMeditation() {
        updateBackground(true)
        binding.scoreContainer.visibility = View.VISIBLE

        startBreathingAnimation()
        initMediaPlayer()
        isSoundPlaying = true
        mediaPlayer.start()
        binding.footerIcon.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_meditation_mute))
        startCountdownTimer()
    }

    private fun initMediaPlayer () {
        audioManager = getSystemService(Context.AUDIO_SERVICE) as AudioManager
        // A repeated session replaces the player reference, so the previous player is released
        // first to free its native resources.
        if (::mediaPlayer.isInitialized) {
            mediaPlayer.release()
        }

        mediaPlayer = MediaPlayer.create(this, R.raw.meditation_sound)
        // create() returns a player that is already prepared, so reset() puts it back to idle;
        // that allows setDataSource, after which prepare() is required again before start.
        mediaPlayer.reset()
        val afd = resources.openRawResourceFd(R.raw.meditation_sound)
        mediaPlayer.setDataSource(afd.fileDescriptor, afd.startOffset, afd.length)
        afd.close()
        mediaPlayer.prepare()
        mediaPlayer.start()
        // The completion listener seeks to zero and restarts, so the sound loops until it is
        // paused or released.
        mediaPlayer.setOnCompletionListener {
            replaySound()
        }
    }


    private fun onMeditationComplete() {
        updateBackground(false)
        // Showing a DialogFragment after onSaveInstanceState throws an IllegalStateException, so
        // the dialog is deferred until onPostResume.
        if (supportFragmentManager.isStateSaved) {
            pendingFinishedDialog = true
            return
        }
        showFinishedDialog()
    }

    private fun pauseMeditationSound() {
        binding.footerIcon.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_meditation_unmute))

        // This guard is needed because the click listener can run during the start countdown,
        // before any player has been created.
        if (::mediaPlayer.isInitialized) {
            if (mediaPlayer.isPlaying) {
                mediaPlayer.pause()
            }
        }
    }

    /**
     * release() is final, so this player cannot be reused afterwards; a later session needs
     * initMediaPlayer to build a new one.
     */
    private fun releaseMediaPlayer() {
        isSoundPlaying = false
        if (::mediaPlayer.isInitialized) {
            if (mediaPlayer.isPlaying) {
                mediaPlayer.stop()
            }
            mediaPlayer.release()
        }
    }


    private fun replaySound() {
        binding.footerIcon.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_meditation_mute))
        if (::mediaPlayer.isInitialized) {
            mediaPlayer.seekTo(0)
            mediaPlayer.start()
        }
    }

    private fun setupClickListeners() {
        binding.scoreIcon.setOnClickListener {
            finish()
        }

        // During the start countdown no player exists yet, so a tap changes only the flag and the
        // icon.
        binding.footerIcon.setOnClickListener {
            if (isSoundPlaying) {
                pauseMeditationSound()
                isSoundPlaying = false
            } else {
                binding.footerIcon.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_meditation_mute))
                if (::mediaPlayer.isInitialized) {
                    mediaPlayer.start()
                }
                isSoundPlaying = true
            }
        }
    }

    private fun updateBackground(animated: Boolean) {
        if (animated) {
            try {
                // The URL comes from the launching Intent. The catch handles exceptions thrown
                // while the request is being set up, while onLoadFailed handles a load that fails
                // asynchronously; both fall back to ic_meditation_bg.
                val backgroundURL = intent.getStringExtra("EXTRA_DALVINEX_GENERATED_IMAGE_URL")

                Glide.with(this)
                    .load(backgroundURL)
                    .apply(RequestOptions().centerCrop())
                    .transition(DrawableTransitionOptions.withCrossFade())
                    .into(object : CustomTarget<Drawable>() {
                        override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
                            binding.rootLayout.background = resource
                        }

                        // Glide calls this when it clears the target, and the plain background is
                        // restored then.
                        override fun onLoadCleared(placeholder: Drawable?) {
                            binding.rootLayout.background =
                                ContextCompat.getDrawable(this@MeditationActivity, R.drawable.background)
                        }

                        override fun onLoadFailed(errorDrawable: Drawable?) {
                            binding.rootLayout.background =
                                ContextCompat.getDrawable(this@MeditationActivity, R.drawable.ic_meditation_bg)
                        }
                    })
            } catch (e: Exception) {
                binding.rootLayout.background =
                    ContextCompat.getDrawable(this, R.drawable.ic_meditation_bg)
            }
        } else {
            // The non-animated path runs when a session ends, replacing the generated image with
            // the plain background.
            binding.rootLayout.background =
                ContextCompat.getDrawable(this, R.drawable.background)
        }

    }

    private fun showFinishedDialog() {
        AnalyticsFacade.instance.logEvent(AnalyticsEvent.DALVINEX_MEDITATION_COMPLETE)

        pauseMeditationSound()
        // Pausing first stops the sound from playing behind the dialog.
        val finishedDialog = MeditationFinishedDialog()

        finishedDialog.setListener(object : MeditationFinishedDialog.Listener {
            override fun onDone() {
                val intent = Intent(this@MeditationActivity, GoToSleepActivity::class.java)
                // NEW_TASK combined with CLEAR_TASK empties the current task, so Back from the
                // next screen cannot return here.
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                startActivity(intent)
                finish()
            }

            // Repeat goes straight into a new session without the three-second start countdown;
            // initMediaPlayer builds a fresh player for it.
            override fun onRepeat() {
                AnalyticsFacade.instance.logEvent(AnalyticsEvent.DALVINEX_MEDITATION_REPEAT)
                updateBackground(true)
                startMeditation()
            }
        })

        finishedDialog.show(supportFragmentManager, "FinishedMeditationDialog")
    }

    private fun startBreathingAnimation() {
        // translationY is in pixels. The icon moves down 100 px while shrinking to half size over
        // 5000 ms, and REVERSE brings it back over the next 5000 ms, giving a 10-second breath
        // cycle until it is cancelled.
        val initialY = 0f
        val finalY = initialY + 100

        val scaleXAnimator = ObjectAnimator.ofFloat(binding.infoIcon, "scaleX", 1.0f, 0.5f).apply {
            repeatCount = ObjectAnimator.INFINITE
            repeatMode = ObjectAnimator.REVERSE
            duration = 5000
        }

        val scaleYAnimator = ObjectAnimator.ofFloat(binding.infoIcon, "scaleY", 1.0f, 0.5f).apply {
            repeatCount = ObjectAnimator.INFINITE
            repeatMode = ObjectAnimator.REVERSE
            duration = 5000
        }

        val translationYAnimator = ObjectAnimator.ofFloat(binding.infoIcon, "translationY", initialY, finalY).apply {
            repeatCount = ObjectAnimator.INFINITE
            repeatMode = ObjectAnimator.REVERSE
            duration = 5000
        }

        // Cancelling the previous set stops a repeated session from stacking several animators on
        // the same view.
        breathingAnimator?.cancel()
        val animatorSet = AnimatorSet()
        breathingAnimator = animatorSet
        val innerAnimatorSet = AnimatorSet()
        innerAnimatorSet.playTogether(scaleXAnimator, scaleYAnimator, translationYAnimator)
        animatorSet.play(innerAnimatorSet)
        animatorSet.start()
    }

    private fun startCountdownTimer() {
        countdownJob = CoroutineScope(Dispatchers.Main).launch {
            binding.scoreContainer.visibility = View.VISIBLE
            binding.scoreText.text = getString(R.string.meditation_screen_inhale_label)

            // Inhale on every tenth second, exhale on the fifth second in between
            for (i in 60 downTo 0) {
                // The loop runs 61 times, from 60 down to 0 at one second each, so a session lasts
                // about 61 s. For example, i=60 shows inhale, 55 exhale, 50 inhale, and 0 inhale;
                // other values keep the previous label.
                when {
                    i % 10 == 0 -> binding.scoreText.text = getString(R.string.meditation_screen_inhale_label)
                    i % 5 == 0 -> binding.scoreText.text = getString(R.string.meditation_screen_exhale_label)
                }

                // footerText shows the seconds remaining in the session.
                binding.footerText.text = "$i"
                delay(1000)
            }

            binding.scoreContainer.visibility = View.GONE

            // The coroutine runs on Dispatchers.Main, so the view and fragment work in
            // onMeditationComplete happens on the main thread.
            onMeditationComplete()
        }
    }

    private fun startMeditationStartCountdown() {
        startCountdownJob = CoroutineScope(Dispatchers.Main).launch {
            // Displays 3, 2 and 1 one second apart in scoreTitle, then hides it.
            var countdown = 3
            updateBackground(true)
            binding.scoreTitle.visibility = View.VISIBLE

            while (countdown > 0) {
                binding.scoreTitle.text = "$countdown"
                delay(1000)
                countdown--
            }
            binding.scoreTitle.visibility = View.GONE

            startMeditation()
            // Cancels only this job's own scope. startMeditation launches its countdown in a
            // separate CoroutineScope, so that countdown keeps running.
            cancel()
        }
    }

    override fun onPostResume() {
        super.onPostResume()
        // The flag is cleared before the dialog is shown, so a deferred dialog appears only once.
        if (pendingFinishedDialog) {
            pendingFinishedDialog = false
            showFinishedDialog()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // These scopes are not tied to the activity lifecycle, so without these calls the
        // coroutines would keep updating the binding after destruction.
        countdownJob?.cancel()
        startCountdownJob?.cancel()
        breathingAnimator?.cancel()
        releaseMediaPlayer()
    }

    companion object
}
