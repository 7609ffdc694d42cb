/*
 * Suspending calls that send a listing proposal, returning a Long, and fetch an account's
 * negotiation, which may be null.
 */
package proposal

import com.jalderex.proposal.model.ListingDetail
import com.jalderex.proposal.model.Negotiation
import proposal2.ProposalInfo

interface ProposalRepository {
    suspend fun sendProposal(
        listingDetail: ListingDetail,
        proposalInfo: ProposalInfo
    ): Long

    suspend fun getProposal(
        listingId: String,
        accountId: String
    ): Negotiation?
}
