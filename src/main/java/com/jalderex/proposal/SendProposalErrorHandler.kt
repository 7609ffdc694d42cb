/*
 * Handles a failed send by dismissing the proposal UI and reporting the error's message, which may
 * be null, to analytics.
 */
package com.jalderex.proposal

import proposal2.ProposalState
import app.proposal.ProposalViewModel

class SendProposalErrorHandler(
    private val viewModel: ProposalViewModel,
) : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        val errorMessage = error.message
        viewModel.uiState.value = ProposalState.Dismissed
        viewModel.analyticsRepository.trackSendProposalResult(errorMessage)
    }
}
