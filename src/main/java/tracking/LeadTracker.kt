/*
 * Reports lead events to Adjust: trackLead marks an event as a Criteo transaction for one listing,
 * adds a hashed email when present, then sends it; trackDefaultEvent sends a bare event.
 */
package tracking

import br.com.jalrelix.imoveis.domain.LeadUser
import br.com.jalrelix.imoveis.util.events.MD5
import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustEvent
import com.adjust.sdk.criteo.AdjustCriteo
import com.adjust.sdk.criteo.CriteoProduct

internal class LeadTracker : LeadTracking {

    override fun trackLead(listingId: String, leadUser: LeadUser) {
        val event = AdjustEvent("cjm2d8")
        val products = listOf(CriteoProduct(1f, 1, listingId))
        // Joins the current milliseconds and the listing id, as in "<millis>-42", so leads on one
        // listing at different moments get distinct ids.
        val id = "${System.currentTimeMillis()}-$listingId"
        val prices = ""

        AdjustCriteo.injectTransactionConfirmedIntoEvent(event, products, id, prices)
        leadUser.email?.let {
            AdjustCriteo.injectHashedEmailIntoCriteoEvents(MD5.hash(it))
        }
        Adjust.trackEvent(event)
    }

    override fun trackDefaultEvent() {
        val event = AdjustEvent("gxjgei")
        Adjust.trackEvent(event)
    }
}
