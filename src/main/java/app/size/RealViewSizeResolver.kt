/*
 * Resolves a target size from a view. It returns at once when a size is already available.
 * Otherwise it suspends with a pre-draw listener registered on the view's tree observer, and it
 * removes that listener if the wait is cancelled.
 */
package app.size

import android.view.View
import coil.size.Size
import coil.size.ViewSizeResolver
import coil.size.b_2
import kotlinx.coroutines.suspendCancellableCoroutine

internal data class RealViewSizeResolver<T : View>(
    override val view: T,
    override val subtractPadding: Boolean,
) : ViewSizeResolver<T> {

    override suspend fun size(): Size {
        // A non-null result ends the call without suspending or registering a listener.
        ViewSizeResolver.a_3.c(this)?.let { return it }

        return suspendCancellableCoroutine { continuation ->
            val viewTreeObserver = view.viewTreeObserver
            val preDrawListener = b_2(this, viewTreeObserver, continuation)
            viewTreeObserver.addOnPreDrawListener(preDrawListener)

            continuation.invokeOnCancellation {
                // A dead observer cannot be used, so removal falls back to the observer the view
                // has now.
                if (viewTreeObserver.isAlive) {
                    viewTreeObserver.removeOnPreDrawListener(preDrawListener)
                } else {
                    view.viewTreeObserver.removeOnPreDrawListener(preDrawListener)
                }
            }
        }
    }
}
