/*
 * Applies a slide transition to an activity. It takes effect only when called right after
 * startActivity or finish.
 */
package br.com.jalrelix.imoveis.util

import android.app.Activity
import br.com.jalrelix.aluguel.R

object AnimationUtil {
    /**
     * The screen just started comes in from the right while the current one leaves to the left.
     */
    @JvmStatic
    fun slideTransitionOpenLeftActivity(activity: Activity) {
        activity.overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_left)
    }
}
