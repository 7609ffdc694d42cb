/*
 * Screens report views and favorite changes here. The manager passes them on to every handler and
 * to the observers of favoritesChanged.
 */
package favorites

import androidx.lifecycle.MutableLiveData
import app.notifications.NotificationHandler
import br.com.jalrelix.imoveis.domain.ImovelBase

/**
 * Shares a listing's favorite change between the screens that show it, and tells the push
 * providers which listings the user opened and saved.
 */
class FavoritesManager(private val handlers: List<NotificationHandler>) {

    /** The last listing whose favorite state changed, with that state already set on it. */
    val favoritesChanged = MutableLiveData<ImovelBase>()

    fun onListingViewed(listing: ImovelBase) {
        // Every handler hears of every view, in list order.
        handlers.forEach { it.showProperty(listing) }
    }

    fun onFavoriteChanged(listing: ImovelBase) {
        // Handlers hear only of saves; an unsaved listing still reaches favoritesChanged below.
        if (listing.isFavorite) {
            handlers.forEach { it.onPropertySaved(listing) }
        }
        // value must be set on the main thread, and observers get the same listing object the
        // caller changed.
        favoritesChanged.value = listing
    }
}
