/*
 * The two favorite messages need only a context, while the error message also gets the exception.
 */
package navigation

import android.content.Context

/**
 * The messages the result list shows after a favorite toggle, and when it fails.
 */
interface ResultPageMessageProvider {
    fun showFavoriteAdded(context: Context)

    fun showFavoriteRemoved(context: Context)

    fun showError(context: Context, exception: Exception)
}
