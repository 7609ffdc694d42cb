/*
 * Contract for recording a lead on a listing and a default event.
 */
package tracking

import br.com.jalrelix.imoveis.domain.LeadUser

interface LeadTracking {
    fun trackLead(listingId: String, leadUser: LeadUser)
    fun trackDefaultEvent()
}
