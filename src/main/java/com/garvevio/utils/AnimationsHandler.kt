/*
 * Picks the transition pair for overridePendingTransition, which affects a screen change only when
 * called right after startActivity or finish.
 */
package com.garvevio.utils

import android.app.Activity

import com.garvevio.R

object AnimationsHandler {

    enum class Animations {
        RightToLeft
    }

    /**
     * Played after startActivity: the new screen slides in from the right.
     */
    fun playActivityAnimation(activity: Activity, animations: Animations) {
        // The when covers every enum value, so a new animation needs a branch here before this
        // compiles.
        when (animations) {
            Animations.RightToLeft -> activity.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)
        }
    }

    /**
     * Played after finish: the closing screen slides out to the right.
     */
    fun playBaseActivityAnimation(activity: Activity) {
        activity.overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right)
    }
}
