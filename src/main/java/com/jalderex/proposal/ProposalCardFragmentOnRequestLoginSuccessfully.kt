/*
 * Wraps a ProposalCardFragment as a (Negotiation?, UserInfo) callback that reopens
 * ProposalActivity through the fragment's companion helper.
 */
package com.jalderex.proposal

import com.jalderex.proposal.model.Negotiation
import com.jalderex.rentalsscheduler.models.UserInfo

class ProposalCardFragmentOnRequestLoginSuccessfully(private val fragment: ProposalCardFragment): (Negotiation?, UserInfo) -> Unit {
    override fun invoke(negotiation: Negotiation?, userInfo: UserInfo) {
        ProposalCardFragment.startProposalActivity(fragment, negotiation, userInfo)
    }
}
