package app.transition

import android.graphics.drawable.Drawable
import android.view.View
import target.DrawableTarget

/**
 * A target that exposes a [View] and a [Drawable] to transition.
 */
interface TransitionTarget : DrawableTarget {

    /** The [View] being transitioned. */
    val view: View

    /** The target's [Drawable]. */
    override val drawable: Drawable?
}
