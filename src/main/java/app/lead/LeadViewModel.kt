/*
 * Android ViewModel for the lead screen. It holds the interactors, trackers, config and stores a
 * lead flow uses as public fields, and exposes loading, sent, error and screen-state events to
 * observers. It keeps RxJava subscriptions in a CompositeDisposable that is disposed when the
 * ViewModel is cleared.
 */
package app.lead

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import consent.LeadState
import notifications.NotificationProviders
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
    @JvmField val sendLeadInteractor: SendLeadInteractor,
    @JvmField val saveContactedListingsInteractor: SaveContactedListingInteractor,
    @JvmField val notificationProviders: NotificationProviders,
    @JvmField val analytics: AnalyticsTracker,
    @JvmField val leadTracker: LeadTracking,
    @JvmField val getCUIDInteractor: GetCUIDInteractor,
    @JvmField val remoteConfig: RemoteConfig,
    @JvmField val loadFilterParamsInteractor: LoadFilterParamsInteractor,
    @JvmField val lgpdConsentInteractor: SendLGPDConsentInteractor,
    @JvmField val user: User,
    @JvmField val sharedPreferences: SharedPreferencesStore
) : AndroidViewModel(application) {

    @JvmField val loading: SingleEvent<Boolean> = SingleEvent()
    /**
     * Void-typed events carry no payload; what counts is that they fire.
     */
    @JvmField val leadSentEvent: SingleEvent<Void> = SingleEvent()
    @JvmField val errorEvent: SingleEvent<Void> = SingleEvent()
    @JvmField val screenState: SingleEvent<LeadState> = SingleEvent()
    /**
     * Nullable and mutable so it can be replaced or dropped, which is why onCleared uses a safe
     * call.
     */
    @JvmField var disposables: io.reactivex.disposables.CompositeDisposable? = io.reactivex.disposables.CompositeDisposable()

    fun resetState() {
        // A reset here means the LGPD success state, not an initial or empty state.
        screenState.postValue(LeadState.LGPDLeadStateSuccess)
    }

    override fun onCleared() {
        // Disposing cancels every subscription added so far and makes the container dispose any
        // added later; this happens before super.onCleared().
        disposables?.dispose()
        super.onCleared()
    }
}
