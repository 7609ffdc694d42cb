/*
 * Implements ProposalScreen only to report analytics for one listing. Every callback except
 * trackSendProposalResult has an empty body.
 */
package proposalcard

import analytics2.ListingEvent
import analytics3.AnalyticsTracker
import com.jalderex.madmetrics.model.consumers.NegotiationClickedAction
import com.jalderex.proposal.model.PageSource
import org.koin.java.KoinJavaComponent.inject
import proposal.ProposalScreen

/**
 * The proposal's analytics for one listing: sending a proposal reports NegotiationClicked with the
 * listing and its advertiser, and the error when the send failed. The other moments of the flow
 * have no event of their own.
 */
class ProposalListing(private val listingId: String, private val advertiserId: String) : ProposalScreen {

    /**
     * The inject delegate resolves the tracker from Koin on first use, so building the object
     * needs no tracker yet.
     */
    private val tracker: AnalyticsTracker by inject(AnalyticsTracker::class.java)

    override fun bindSource(source: PageSource) {}

    override fun show() {}

    override fun dismiss() {}

    override fun showError(message: String) {}

    override fun track(source: PageSource) {}

    override fun trackProposalSent(source: PageSource) {}

    /**
     * A null error gives an empty error list, so a success and a failure differ only in that list.
     * For example, "timeout" yields ["timeout"].
     */
    override fun trackSendProposalResult(errorMessage: String?) {
        tracker.trackEvent(
            ListingEvent(listingId, advertiserId, NegotiationClickedAction.SEND_NEGOTIATION, listOfNotNull(errorMessage))
        )
    }

    override fun trackFollowProposal() {}
}
