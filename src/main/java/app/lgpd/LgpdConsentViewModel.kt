/*
 * ViewModel that turns a consent answer into a LeadState or an error, each published once as a
 * SingleEvent. Both request chains share one CompositeDisposable, which is cleared along with the
 * ViewModel.
 */
package app.lgpd

import androidx.lifecycle.ViewModel
import br.com.jalrelix.imoveis.util.User
import com.jalderex.core.domain.entity.account.response.UserResponse
import com.jalderex.core.domain.interactor.account.SendLGPDConsentInteractor
import consent.LeadState
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Function
import storage.SharedPreferencesStore
import app.viewmodel5.SingleEvent

class LgpdConsentViewModel(

    private val consentInteractor: SendLGPDConsentInteractor,

    @JvmField val tracker: SharedPreferencesStore,

    @JvmField val user: User

) : ViewModel() {

    @JvmField
    internal val errors = SingleEvent<Throwable>()

    @JvmField
    internal val consentResult = SingleEvent<LeadState>()

    private val disposables = CompositeDisposable()

    /**
     * A logged-in user's acceptance is sent to the server and the reloaded profile decides the
     * result; otherwise the answer is kept in the local preferences and decides it.
     */
    @Suppress("UNCHECKED_CAST")
    fun sendConsent(consent: Boolean) {
        // Both conditions are needed: a logged-in user who declines takes the local branch, like a
        // logged-out user.
        val request = if (user.isLogged() && consent) {
            // The same consumer class handles success and error here, told apart by the 1 or 0
            // argument.
            consentInteractor.execute()
                .flatMap(ResponseMapper(this) as Function<Unit, Observable<UserResponse>>)
                .doOnComplete(DeferredAction(this, consent))
                .subscribe(ConsentResultConsumer(this, 1), ConsentResultConsumer(this, 0))
        } else {
            // fromCallable defers ConsentCallable until subscription, and its failure goes to the
            // same error consumer as the server branch.
            Observable.fromCallable(ConsentCallable(this, consent))
                .subscribe(FilterRulesConsumer(this, consent), ConsentResultConsumer(this, 0))
        }
        // Keeping the subscription lets onCleared dispose a request still in flight.
        disposables.add(request)
    }

    override fun onCleared() {
        // Clearing first stops pending chains from posting results to a ViewModel that is being
        // torn down.
        disposables.clear()
        super.onCleared()
    }
}
