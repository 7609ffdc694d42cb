package app.proposal

import androidx.lifecycle.ViewModel
import com.jalderex.proposal.SendProposalAction
import com.jalderex.proposal.SendProposalErrorHandler
import com.jalderex.proposal.model.ListingDetail
import com.jalderex.rentalsscheduler.ui.extension.launchWithCatching
import proposal2.ProposalInfo
import com.jalderex.proposal.model.TenantInfoData
import com.jalderex.rentalsscheduler.utils.CoroutineContextProvider
import kotlinx.coroutines.flow.MutableStateFlow
import integration.UserPreferencesRepository
import proposal.ProposalRepository
import proposal.ProposalScreen
import proposal.ReminderScheduler
import proposal2.ProposalState

class ProposalViewModel(
    val proposalRepository: ProposalRepository,
    val navigationProvider: ReminderScheduler,
    val userPreferencesRepository: UserPreferencesRepository,
    val coroutineProvider: CoroutineContextProvider,
    val analyticsRepository: ProposalScreen,
) : ViewModel() {

    /**
     * The state starts as Idle until something updates it, and isSubmitting starts false.
     */
    val uiState = MutableStateFlow<ProposalState>(ProposalState.Idle)
    var isSubmitting = false

    /**
     * Both start at defaults: a default-built TenantInfoData and an empty string.
     */
    var tenantInfo = TenantInfoData()
    var currentText = ""

    /**
     * The requests typed on the customize screen, sent with the offer.
     */
    var tenantName = ""

    /**
     * Keeps what the form holds; the e-mail stays the one passed with the user.
     */
    fun setInfoData(tenantInfoData: TenantInfoData) {
        tenantInfo = tenantInfoData.copy(email = tenantInfo.email)
    }

    fun showCustomizeProposal() {
        uiState.value = ProposalState.Sending
    }

    fun setStateSetIdle() {
        uiState.value = ProposalState.Idle
    }

    /**
     * Sends the proposal on the IO context; SendProposalAction sets the sent state, and a failure
     * goes to SendProposalErrorHandler.
     */
    fun sendProposal(listingDetail: ListingDetail, proposalInfo: ProposalInfo) {
        val errorHandler = SendProposalErrorHandler(this)
        launchWithCatching(
            { errorHandler(it) },
            { SendProposalAction(this@ProposalViewModel, listingDetail, proposalInfo)() },
            coroutineProvider.ioContext
        )
    }
}
