/*
 * Screen contract for a proposal: bind a page source, show or dismiss, report errors, and send
 * tracking events.
 */
package proposal

import com.jalderex.proposal.model.PageSource

interface ProposalScreen {
    fun bindSource(source: PageSource)

    fun show()

    fun dismiss()

    fun showError(message: String)

    fun track(source: PageSource)

    fun trackProposalSent(source: PageSource)

    fun trackSendProposalResult(errorMessage: String?)

    fun trackFollowProposal()
}
