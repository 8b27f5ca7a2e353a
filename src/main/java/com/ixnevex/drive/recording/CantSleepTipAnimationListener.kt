/*
 * When an animation ends, asks the activity to show the can't-sleep tip again with startAnimation
 * set. The start and repeat callbacks do nothing.
 */
package com.ixnevex.drive.recording

import android.view.animation.Animation

internal class CantSleepTipAnimationListener(
    private val activity: DriveSessionRecordingActivity,
) : Animation.AnimationListener {

    override fun onAnimationStart(animation: Animation) {
    }

    override fun onAnimationEnd(animation: Animation) {
        activity.showCantSleepTip(startAnimation = true)
    }

    override fun onAnimationRepeat(animation: Animation) {
    }

}
