/*
 * Declares the contract for a notification backend: set up with a Context, check whether a
 * Firebase RemoteMessage is its own and show it, and clear notifications. It also reacts to
 * property and listing events and stores a push token.
 */
package app.notifications

import android.content.Context
import br.com.jalrelix.imoveis.commons.entity.ListingInfo
import br.com.jalrelix.imoveis.domain.ImovelBase
import com.google.firebase.messaging.RemoteMessage

interface NotificationHandler {

    fun initialize(context: Context)
    fun handlesMessage(message: RemoteMessage): Boolean
    fun showMessage(remoteMessage: RemoteMessage)
    fun dismissAll()
    fun clearNotifications()
    fun showProperty(property: ImovelBase)
    fun onPropertySaved(property: ImovelBase)
    fun openProperty(property: ImovelBase)
    fun showListing(listingInfo: ListingInfo)
    fun saveToken(token: String)
}
