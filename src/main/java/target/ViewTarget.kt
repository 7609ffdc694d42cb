package target

import android.view.View
import androidx.annotation.MainThread

/**
 * A target backed by a [View].
 *
 * @param <T> The type of view this target supports.
 */
interface ViewTarget<T : View> : ViewTargetBase<T> {
  /**
   * Called when the underlying [View] is cleared.
   */
  @MainThread fun clear()
}
