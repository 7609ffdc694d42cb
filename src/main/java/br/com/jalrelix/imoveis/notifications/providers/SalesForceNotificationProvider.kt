/*
 * Bridges the app's notification handling to Salesforce Marketing Cloud. initialize keeps the
 * application context and registers two listeners with the SDK. Incoming pushes are claimed and
 * handed to its push manager, the push token is passed on, and listing actions become custom
 * events. Every SDK call goes through requestSdk, which hands the block an SDK instance.
 */
package br.com.jalrelix.imoveis.notifications.providers

import android.content.Context
import androidx.core.app.NotificationManagerCompat
import app.notifications.FingerprintReadyListener
import app.notifications.NotificationHandler
import app.notifications.ProfileIdReadyListener
import br.com.jalrelix.imoveis.commons.entity.ListingInfo
import br.com.jalrelix.imoveis.domain.ImovelBase
import br.com.jalrelix.imoveis.util.UUIDVendingMachine
import com.google.firebase.messaging.RemoteMessage
import com.jalderex.core.domain.interactor.account.LocalUserProfileInteractor
import com.salesforce.marketingcloud.MarketingCloudSdk
import com.salesforce.marketingcloud.events.EventManager
import com.salesforce.marketingcloud.messages.push.PushMessageManager
import com.salesforce.marketingcloud.sfmcsdk.SFMCSdk

/**
 * Push provider of Salesforce Marketing Cloud: shows its pushes, keeps its token and profile, and
 * tracks the listing events.
 */
class SalesForceNotificationProvider(
    val fingerprintRepository: UUIDVendingMachine,
    val getUserUseCase: LocalUserProfileInteractor
) : NotificationHandler {

    /**
     * Set only by initialize; the cancel methods throw if they run before it.
     */
    private lateinit var context: Context

    override fun initialize(context: Context) {
        // The application context is kept so that no activity is held by this shared provider.
        this.context = context.applicationContext
        SFMCSdk.requestSdk(ProfileIdReadyListener(this))
        SFMCSdk.requestSdk(FingerprintReadyListener(this))
    }

    /**
     * True only for Marketing Cloud pushes; any other message gets false.
     */
    override fun handlesMessage(message: RemoteMessage): Boolean =
        PushMessageManager.isMarketingCloudPush(message)

    override fun showMessage(remoteMessage: RemoteMessage) {
        MarketingCloudSdk.requestSdk { it.pushMessageManager.handleMessage(remoteMessage) }
    }

    override fun dismissAll() {
        // cancelAll removes every notification this app shows, not only Marketing Cloud ones;
        // clearNotifications does the same.
        NotificationManagerCompat.from(context).cancelAll()
    }

    override fun clearNotifications() {
        NotificationManagerCompat.from(context).cancelAll()
    }

    override fun showProperty(property: ImovelBase) {
        track("PropertyViewed", property.listingId)
    }

    override fun onPropertySaved(property: ImovelBase) {
        track("PropertySaved", property.listingId)
    }

    override fun openProperty(property: ImovelBase) {
        track("PropertyOpened", property.listingId)
    }

    override fun showListing(listingInfo: ListingInfo) {
        track("ListingViewed", listingInfo.listingId)
    }

    override fun saveToken(token: String) {
        MarketingCloudSdk.requestSdk { it.pushMessageManager.setPushToken(token) }
    }

    /**
     * A null listingId is sent as an empty string: track("PropertySaved", null) sends
     * {listingId=""}.
     */
    private fun track(name: String, listingId: String?) {
        val event = EventManager.customEvent(name, mapOf("listingId" to listingId.orEmpty()))
        MarketingCloudSdk.requestSdk { it.track(event) }
    }
}
