package app.lead

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import app.lead.state.LeadState
import app.notification.NotificationProviders
import storage.SharedPreferencesStore
import app.viewmodel5.SingleEvent
import analytics3.AnalyticsTracker
import br.com.jalrelix.imoveis.remoteconfig.RemoteConfig
import br.com.jalrelix.imoveis.util.User
import com.jalderex.core.domain.interactor.account.SendLGPDConsentInteractor
import com.jalderex.core.domain.interactor.advertiser.SaveContactedListingInteractor
import com.jalderex.core.domain.interactor.common.GetCUIDInteractor
import com.jalderex.core.domain.interactor.events.SendLeadInteractor
import com.jalderex.core.domain.interactor.filters.LoadFilterParamsInteractor
import tracking.LeadTracking

class LeadViewModel(
    application: Application,
    val sendLeadInteractor: SendLeadInteractor,
    val saveContactedListingsInteractor: SaveContactedListingInteractor,
    val notificationProviders: NotificationProviders,
    val analytics: AnalyticsTracker,
    val leadTracker: LeadTracking,
    val getCUIDInteractor: GetCUIDInteractor,
    val remoteConfig: RemoteConfig,
    val loadFilterParamsInteractor: LoadFilterParamsInteractor,
    val lgpdConsentInteractor: SendLGPDConsentInteractor,
    val user: User,
    val sharedPreferences: SharedPreferencesStore
) : AndroidViewModel(application) {

    val loading: SingleEvent<Boolean> = SingleEvent()
    val leadSentEvent: SingleEvent<Void> = SingleEvent()
    val errorEvent: SingleEvent<Void> = SingleEvent()
    val screenState: SingleEvent<LeadState> = SingleEvent()
    /**
     * Nullable, so onCleared uses a safe call and skips disposal when null.
     */
    var disposables: io.reactivex.disposables.CompositeDisposable? = io.reactivex.disposables.CompositeDisposable()

    /**
     * Posts success as the screen state, returning the screen to its default.
     */
    fun resetState() {
        screenState.postValue(LeadState.LeadStateSuccess)
    }

    /**
     * Work held by disposables is disposed before the parent clears, so nothing tied to this
     * ViewModel keeps running after it is destroyed.
     */
    override fun onCleared() {
        disposables?.dispose()
        super.onCleared()
    }
}
