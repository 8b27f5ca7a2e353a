/*
 * Plays a short bounce on the swipe view after another animation ends. The view rises to
 * translationY −100 pixels over 200 ms, then returns to 0 over 150 ms. Each stage starts from the
 * previous stage's end callback, and the view's alpha is reset to the activity's brightness before
 * each stage. All other callbacks are empty.
 */
package com.ixnevex.drive.recording

import android.animation.Animator

internal class SwipeOutAnimatorListener(
    private val activity: DriveSessionRecordingActivity,
) : Animator.AnimatorListener {
    override fun onAnimationCancel(animation: Animator) {
    }

    override fun onAnimationEnd(animation: Animator) {
        // The finished animator is cancelled and the view's Animation cleared before the property
        // animation stage begins.
        animation.cancel()
        activity.binding.swipeAnimate.clearAnimation()
        activity.binding.swipeAnimate.alpha = activity.brightness
        // animate() returns the view's single ViewPropertyAnimator, so each setListener call
        // replaces the listener set by the previous stage.
        activity.binding.swipeAnimate.animate()
            .translationY(-100.0f)
            .setDuration(200)
            .setListener(object : Animator.AnimatorListener {
                override fun onAnimationRepeat(animation: Animator) {
                }

                override fun onAnimationEnd(animation: Animator) {
                    animation.cancel()
                    activity.binding.swipeAnimate.alpha = activity.brightness
                    // This second stage returns the view to its resting offset. Its end callback
                    // only cancels and starts nothing further.
                    activity.binding.swipeAnimate.animate()
                        .translationY(0f)
                        .setDuration(150)
                        .setListener(object : Animator.AnimatorListener {
                            override fun onAnimationRepeat(animation: Animator) {
                            }

                            override fun onAnimationEnd(animation: Animator) {
                                animation.cancel()
                            }

                            override fun onAnimationCancel(animation: Animator) {
                            }

                            override fun onAnimationStart(animation: Animator) {
                            }
                        })
                }

                override fun onAnimationCancel(animation: Animator) {
                }

                override fun onAnimationStart(animation: Animator) {
                }
            })
    }

    override fun onAnimationStart(animation: Animator) {
    }

    override fun onAnimationRepeat(animation: Animator) {
    }
}
