package app.proposal

import androidx.lifecycle.ViewModel
import com.jalderex.proposal.model.TenantInfoData
import com.jalderex.rentalsscheduler.utils.CoroutineContextProvider
import kotlinx.coroutines.flow.MutableStateFlow
import preferences.UserPreferencesRepository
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
    val _uiState = MutableStateFlow<ProposalState>(ProposalState.Idle)
    var isSubmitting = false

    /**
     * Both start at defaults: a default-built TenantInfoData and an empty string.
     */
    var tenantInfo = TenantInfoData()
    var currentText = ""
}
