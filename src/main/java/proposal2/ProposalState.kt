/*
 * Proposal lifecycle states; only a successful send carries data, the sent proposal and its
 * negotiation id.
 */
package proposal2

sealed class ProposalState {
    object Idle : ProposalState()
    object Loading : ProposalState()
    object Sending : ProposalState()
    object Cancelled : ProposalState()
    object Failure : ProposalState()
    object Timeout : ProposalState()
    data class SentProposalSuccess(val proposalInfo: ProposalInfo, val negotiationId: Long) :
        ProposalState()

    object Dismissed : ProposalState()
}
