package app.lgpd

import androidx.lifecycle.ViewModel
import br.com.jalrelix.imoveis.util.User
import com.jalderex.core.domain.interactor.account.SendLGPDConsentInteractor
import q2.LeadState
import storage.SharedPreferencesStore
import app.viewmodel5.SingleEvent

/**
 * Holds the consent interactor, a preferences store and the user, and exposes outcomes through two
 * event holders.
 */
class LgpdConsentViewModel(

    private val consentInteractor: SendLGPDConsentInteractor,

    private val tracker: SharedPreferencesStore,

    private val user: User

) : ViewModel() {

    /**
     * Receives failures; consentResult receives the resulting lead state.
     */
    internal val errors = SingleEvent<Throwable>()

    internal val consentResult = SingleEvent<LeadState>()

}
