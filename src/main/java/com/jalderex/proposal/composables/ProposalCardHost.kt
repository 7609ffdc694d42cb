package com.jalderex.proposal.composables

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import com.jalderex.proposal.ProposalCardViewModel
import com.jalderex.proposal.model.Negotiation
import com.jalderex.proposal.model.ProposalCardState
import com.jalderex.rentalsscheduler.models.UserInfo
import resources2.R

@Composable
public fun ProposalCardHost(
    viewModel: ProposalCardViewModel,
    actionStartProposal: (negotiation: Negotiation, me: UserInfo) -> Unit
) {
    // Recomposes on every state the view model emits, so the card switches between loading,
    // buttons and error with no other wiring.
    val state by viewModel.state.collectAsState()
    val context = LocalContext.current

    when (state) {
        ProposalCardState.UNKNOWN -> {
            ProposalCardLoading()
        }
        ProposalCardState.OWNER -> {
            ProposalCardWithButton(
                text = stringResource(R.string.transaction_proposal_see_proposal_info),
                onClick = { viewModel.onButtonProposalClicked(context, actionStartProposal) }
            )
        }
        ProposalCardState.GUEST -> {
            ProposalCardWithButton(
                text = stringResource(R.string.transaction_proposal_make_proposal),
                onClick = { viewModel.onButtonProposalClicked(context, actionStartProposal) }
            )
        }
        ProposalCardState.ERROR -> {
            // Retry refetches the proposal and the error card stays until the state changes.
            CardErrorScreen({
                viewModel.fetchProposal()
            })
        }
    }
}
