/*
 * Shows result-page messages as snackbars on the activity's decor view. Errors use a plain
 * Snackbar, and favorite changes use IconifiedSnackbar with an icon. Each method casts context to
 * Activity, so passing any other Context throws ClassCastException.
 */
package app.navigation2

import android.app.Activity
import android.content.Context
import androidx.appcompat.content.res.AppCompatResources
import navigation.ResultPageMessageProvider
import snackbar.IconifiedSnackbar
import br.com.jalrelix.aluguel.R
import com.google.android.material.snackbar.Snackbar
import java.io.IOException

class SnackbarErrorHandler: ResultPageMessageProvider {
    override fun showError(context: Context, exception: Exception) {
        val view = (context as Activity).window.decorView
        // An IOException selects the no-connection message. Any other exception gets the generic
        // one.
        val message = if (exception is IOException) {
            context.getString(R.string.error_no_internet_connection)
        } else context.getString(R.string.generic_error_message)
        Snackbar.make(view, message, Snackbar.LENGTH_LONG)
            .setAction("Action", null)
            .show()
    }

    override fun showFavoriteRemoved(context: Context) {
        showSnackbar(context, R.string.message_bookmark_removed, R.drawable.ic_favorite_white)
    }

    override fun showFavoriteAdded(context: Context) {
        showSnackbar(context, R.string.message_bookmark_added, R.drawable.ic_favorite_filled)
    }

    fun showSnackbar(context: Context, textResId: Int, iconId: Int) {
        val view = (context as Activity).window.decorView
        val message = context.getString(textResId)
        // AppCompatResources.getDrawable can return null, and that value is passed through
        // unchanged.
        IconifiedSnackbar.show(view, message, AppCompatResources.getDrawable(context, iconId))
    }
}
