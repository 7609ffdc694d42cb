/*
 * Holds a listing's proposal card state and the last fetched negotiation. fetchProposal sets the
 * state to Loading and, for a logged-in user, loads the negotiation on the IO context. It then
 * picks HasProposal or NoProposal and hands the negotiation with the user info to the caller's
 * callback. A logged-out user gets NoProposal at once. onButtonProposalClicked reuses the cached
 * negotiation, or passes the context to the ReminderScheduler when nobody is logged in.
 */
package com.jalderex.proposal

import android.content.Context
import androidx.lifecycle.ViewModel
import com.jalderex.proposal.model.ListingDetail
import com.jalderex.proposal.model.Negotiation
import com.jalderex.proposal.model.ProposalCardState
import com.jalderex.rentalsscheduler.models.UserInfo
import com.jalderex.rentalsscheduler.ui.extension.launchWithCatching
import com.jalderex.rentalsscheduler.utils.CoroutineContextProvider
import kotlinx.coroutines.flow.MutableStateFlow
import proposal.ProposalRepository
import proposal.ReminderScheduler
import integration.UserPreferencesRepository

class ProposalCardViewModel(
    private val proposalRepository: ProposalRepository,
    private val userRepository: UserPreferencesRepository,
    private val navigationProvider: ReminderScheduler,
    private val coroutineProvider: CoroutineContextProvider,
    listingDetail: ListingDetail?
) : ViewModel() {

    /**
     * Last fetched negotiation, which is null until a fetch returns one and is read by
     * onButtonProposalClicked.
     */
    private var negotiation: Negotiation? = null
    var listingDetail: ListingDetail? = listingDetail
    val state: MutableStateFlow<ProposalCardState> = MutableStateFlow(ProposalCardState.Loading)

    /**
     * The default callback does nothing, so plain refreshes only update state.
     */
    fun fetchProposal(actionStartProposal: (Negotiation?, UserInfo) -> Unit = { _, _ -> }) {
        state.value = ProposalCardState.Loading
        if (userRepository.isLogged()) {
            launchWithCatching(
                { state.value = ProposalCardState.Error },
                {
                    negotiation = proposalRepository.getProposal(
                        listingDetail?.listingId.orEmpty(),
                        listingDetail?.accountId.orEmpty()
                    )

                    // A negotiation that exists but is not accepted still yields NoProposal.
                    state.value =
                        if (negotiation?.isAccepted() == true) ProposalCardState.HasProposal
                        else ProposalCardState.NoProposal

                    // Runs inside the fetching block after the state is set, so it is never called
                    // for a logged-out user.
                    actionStartProposal.invoke(negotiation, userRepository.getUserInfo())
                },
                coroutineProvider.ioContext
            )
        } else {
            state.value = ProposalCardState.NoProposal
        }
    }

    fun onButtonProposalClicked(
        context: Context,
        startProposalFlow: (Negotiation?, UserInfo) -> Unit
    ) {
        if (userRepository.isLogged()) {
            // Uses the negotiation cached by the last fetch, so a click before any fetch returns
            // passes null.
            startProposalFlow.invoke(negotiation, userRepository.getUserInfo())
        } else {
            navigationProvider.init(context)
        }
    }
}
