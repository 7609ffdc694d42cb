package target

import android.view.View

/**
 * Adds the target View to the DrawableTarget load callbacks.
 */
interface ViewTargetBase<T : View> : DrawableTarget {
  /**
   * Returns the [View] containing the displayed drawable.
   */
  val view: T
}
