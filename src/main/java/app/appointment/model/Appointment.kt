/*
 * Data model of a scheduled listing visit, joining the listing, publisher, account, pricing,
 * address, media, participants and status; every field may be null.
 */
package app.appointment.model

import com.jalderex.core.domain.entity.listing.Address
import com.jalderex.core.domain.entity.listing.Media
import com.jalderex.core.domain.entity.listing.PricingInfo
import com.jalderex.scheduler.data.model.StatusType

data class Appointment(
    val id: String?,
    val listingId: String?,
    val externalId: String?,
    val publisherId: String?,
    val datetime: String?,
    val account: UserAccount?,
    val pricingInfos: List<PricingInfo>?,
    val address: Address?,
    val medias: List<Media>?,
    val participants: List<Participant>?,
    val status: StatusType?
)
