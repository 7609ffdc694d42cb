/*
 * Renders the proposal flow for one listing by choosing a screen from the view model's UI state,
 * which it observes as Compose state so each new state recomposes it. Every branch updates the
 * host toolbar through changeToolbarValues before drawing its screen. A price remembered here is
 * passed to the info, customize and sent screens, so a price entered on one screen is still there
 * after the state moves on. Callbacks from the sent screen write Timeout into the view model's
 * state, and the Timeout branch then ends the flow through finishProposalFlow.
 */
package com.jalderex.proposal.composables

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.res.stringResource
import com.jalderex.proposal.model.ListingDetail
import com.jalderex.proposal.model.Negotiation
import com.jalderex.rentalsscheduler.composables.ErrorScreen
import com.jalderex.rentalsscheduler.composables.LoadingScreen
import proposal.ProposalUi
import resources2.R.string as StringResources
import proposal2.ProposalState
import proposal2.UserSummary
import app.proposal.ProposalViewModel

@Composable
fun ProposalNavHost(
    viewModel: ProposalViewModel,
    listingDetail: ListingDetail?,
    negotiation: Negotiation?,
    transactionComposableResourceProvider: ProposalUi,
    changeToolbarValues: (String, Boolean, Boolean) -> Unit,
    finishProposalFlow: () -> Unit
) {
    // The by delegate reads the current value on each composition, and any later emission triggers
    // a recomposition.
    val uiState by viewModel.uiState.collectAsState()
    // Starts at 0.0, which ProposalPrices treats as no proposed price yet; remember keeps the
    // value across recompositions and state changes.
    val newProposalPrice = remember { mutableStateOf(0.0) }

    if (listingDetail != null) {
        // Binding the state to a local value lets the branches below smart-cast it and read
        // proposalInfo and negotiationId, which the delegated property alone would not allow.
        when (val currentState = uiState) {
            is ProposalState.Loading,
            ProposalState.Cancelled -> {
                // This call runs on every composition of the branch, not only when the state first
                // arrives.
                changeToolbarValues(stringResource(StringResources.transaction_proposal_toolbar), true, false)
                ProposalInfoScreen(
                    listingDetail = listingDetail,
                    newRentalValue = newProposalPrice,
                    transactionComposableResourceProvider = transactionComposableResourceProvider,
                    viewModel = viewModel
                )
            }
            is ProposalState.Sending -> {
                changeToolbarValues(stringResource(StringResources.transaction_proposal_customize_toolbar),
                    false,
                    false)
                CustomizeProposalScreen(
                    rentalValue = listingDetail.rentalPrice,
                    newRentalValue = newProposalPrice,
                    viewModel = viewModel
                )
            }
            is ProposalState.SentProposalSuccess -> {
                changeToolbarValues(stringResource(StringResources.transaction_proposal_toolbar), true, true)
                ProposalSent(
                    listingDetail,
                    with(currentState.proposalInfo.tenantInfoData) {
                        UserSummary(this.liveWith, this.hasPet, this.moreInfo)
                    },
                    newProposalPrice,
                    currentState.negotiationId
                ) {
                    // Setting Timeout here makes the next composition take the Timeout branch,
                    // which ends the flow.
                    viewModel.uiState.value = ProposalState.Timeout
                }
            }
            is ProposalState.Failure -> {
                // On failure the sent screen is built from the existing negotiation instead; when
                // negotiation is null this branch draws nothing and leaves the toolbar as it was.
                negotiation?.run {
                    changeToolbarValues(stringResource(StringResources.transaction_proposal_toolbar), true, true)
                    ProposalSent(
                        listingDetail,
                        with(this.tenantInfoData) {
                            UserSummary(this.liveWith, this.hasPet, this.moreInfo)
                        },
                        newProposalPrice,
                        this.id
                    ) {
                        viewModel.uiState.value = ProposalState.Timeout
                    }
                }
            }
            is ProposalState.Idle -> {
                // Idle shows only a loading indicator and does not touch the toolbar.
                LoadingScreen()
            }
            is ProposalState.Dismissed -> {
                val errorMessage = stringResource(StringResources.transaction_unable_complete_proposal)
                ErrorScreen(errorMessage) { finishProposalFlow() }
            }
            is ProposalState.Timeout -> {
                // Called directly during composition, so it runs again on any recomposition while
                // the state stays Timeout.
                finishProposalFlow()
            }
        }
    } else {
        // Without a listing no proposal screen can be drawn, so the error screen is shown whatever
        // the UI state is.
        val errorMessage = stringResource(StringResources.transaction_unable_complete_proposal)
        ErrorScreen(errorMessage) { finishProposalFlow() }
    }
}
