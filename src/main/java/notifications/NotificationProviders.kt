/*
 * Fans each app event out over the provider list in list order. Start-up, new tokens, sent leads
 * and saved favorites go to every provider, while an incoming push goes only to the first provider
 * that claims it. canHandle and handleMessage ask the same handlesMessage question, so a message
 * for which canHandle is false is dropped silently by handleMessage. With an empty list every call
 * does nothing and canHandle returns false.
 */
package notifications

import android.content.Context
import app.notifications.NotificationHandler
import br.com.jalrelix.imoveis.commons.entity.ListingInfo
import br.com.jalrelix.imoveis.domain.ImovelBase
import com.google.firebase.messaging.RemoteMessage

/**
 * Hands the app's start, received pushes and new tokens to every push provider.
 */
class NotificationProviders(private val providers: List<NotificationHandler>) {

    fun register(context: Context) {
        providers.forEach { it.initialize(context) }
    }

    fun canHandle(message: RemoteMessage): Boolean = providers.any { it.handlesMessage(message) }

    /** Only the first provider that handles the message shows it. */
    fun handleMessage(message: RemoteMessage) {
        providers.firstOrNull { it.handlesMessage(message) }?.showMessage(message)
    }

    fun updateToken(token: String) {
        providers.forEach { it.saveToken(token) }
    }

    /** A lead went out for the listing: every provider is handed the listing. */
    fun notifyLeadSent(listingInfo: ListingInfo) {
        providers.forEach { it.showListing(listingInfo) }
    }

    /** The listing was saved as a favorite: every provider is handed it. */
    fun notifyFavorite(property: ImovelBase) {
        providers.forEach { it.onPropertySaved(property) }
    }

    /*
     * Search steps without a listing. NotificationHandler has no member that takes them, so no
     * provider is told of them.
     */
    fun onFilterParamsSaved() {}

    fun onFilterApplied() {}

    fun onExitSimilarListings() {}
}
