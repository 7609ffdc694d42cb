/*
 * Builds the ListingDetail that the proposal card takes from a core Listing and an optional logged
 * user. All three prices come from the listing's first rental pricing entry.
 */
package proposalcard

import com.jalderex.core.Portal
import com.jalderex.core.domain.entity.account.response.UserResponse
import com.jalderex.core.domain.entity.listing.Listing
import com.jalderex.proposal.model.ListingDetail

object ListingDetailMapper {
    /**
     * The proposal's view of [listing] for the logged user [profile] (empty account without one):
     * its rental price, yearly IPTU and monthly condo fee, 0 where missing.
     */
    @JvmStatic
    fun map(profile: UserResponse?, listing: Listing): ListingDetail {
        // Only the first entry whose businessType is exactly "RENTAL" counts. With none, all three
        // prices fall to 0.0.
        val rental = listing.pricingInfos.firstOrNull { it.businessType == "RENTAL" }
        // Each price string is parsed as a double, so "2500" gives 2500.0 and "abc" gives 0.0.
        // newProposalPrice always starts at 0.0.
        return ListingDetail(
            listingId = listing.id,
            accountId = profile?.uuid.orEmpty(),
            advertiserId = listing.advertiserId,
            externalId = listing.externalId,
            listingOrigin = Portal.ZAP.source.uppercase(),
            rentalPrice = rental?.price?.toDoubleOrNull() ?: 0.0,
            iptuPrice = rental?.yearlyIptu?.toDoubleOrNull() ?: 0.0,
            condominiumPrice = rental?.monthlyCondoFee?.toDoubleOrNull() ?: 0.0,
            newProposalPrice = 0.0,
        )
    }
}
