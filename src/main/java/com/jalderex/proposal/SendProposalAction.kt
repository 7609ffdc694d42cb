/*
 * Sends a proposal through the view model's repository, then moves the UI to the sent state,
 * records analytics and stores the tenant's contact details as user info with terms accepted.
 * Because it is suspend and runs step by step, a throw from sendProposal stops it before any later
 * step runs.
 */
package com.jalderex.proposal

import com.jalderex.proposal.model.ListingDetail
import com.jalderex.proposal.model.PageSource
import com.jalderex.rentalsscheduler.models.UserInfo
import proposal2.ProposalInfo
import proposal2.ProposalState
import app.proposal.ProposalViewModel

class SendProposalAction(
    private val viewModel: ProposalViewModel,
    private val listingDetail: ListingDetail,
    private val proposalInfo: ProposalInfo
) {

    suspend operator fun invoke() {
        // The id returned here becomes the negotiationId of the success state.
        val proposalId = viewModel.proposalRepository.sendProposal(listingDetail, proposalInfo)
        viewModel.uiState.value = ProposalState.SentProposalSuccess(
            proposalInfo = proposalInfo,
            negotiationId = proposalId
        )
        viewModel.analyticsRepository.trackProposalSent(PageSource.FORM)
        viewModel.tenantInfo = proposalInfo.tenantInfoData
        // Reads back the tenant info assigned just above, so the saved details come from this
        // proposal.
        with(viewModel.tenantInfo) {
            viewModel.userPreferencesRepository.saveUserInfo(
                UserInfo(
                    phoneNumber = phoneNumber,
                    cpf = document,
                    email = email,
                    isAcceptTerms = true
                )
            )
        }
        // No error message: the proposal was sent
        viewModel.analyticsRepository.trackSendProposalResult(null)
    }
}
