/*
 * Gates actions behind the user's consent, driven by a remote config flag. Both entry points fetch
 * remote config first and pass the values to an inner function object. When the flag is on, that
 * object loads the user on Rx schedulers, maps the result through a consent check, and replaces
 * load errors through an error function. It then adds the subscription to the shared
 * CompositeDisposable. When the flag is off, the action runs at once or consent is reported as
 * true.
 */
package br.com.jalrelix.imoveis.lgpd

import br.com.jalrelix.imoveis.remoteconfig.RemoteConfig
import br.com.jalrelix.imoveis.util.User
import app.account.TaskResultConsumer
import app.callbacks2.ConsentErrorFunction
import app.callbacks2.ConsentCheckFunction
import app.callbacks2.DispatchConsumer
import app.rx.addTo
import app.rx.applySchedulers
import app.viewmodel5.SingleEvent
import remoteconfig.RemoteConfigValues
import storage.SharedPreferencesStore
import timber.log.Timber

class LGPDActionRunner(
    private val remoteConfig: RemoteConfig, @JvmField val consentPolicy: SharedPreferencesStore,
    @JvmField val user: User
) {

    @JvmField
    val disposables = io.reactivex.disposables.CompositeDisposable()
    @JvmField
    val userConsentRequestedEvent = SingleEvent<() -> Unit>()
    @JvmField
    val userConsentStatus = SingleEvent<Boolean>()

    /**
     * Each call starts a new remote config fetch, so two quick calls lead to two independent
     * consent checks.
     */
    fun runIfUserConsented(callback: () -> Unit) {
        remoteConfig.fetch(RunIfUserConsentedFunction(callback), RunIfUserConsentedError)
    }

    /**
     * Posts the user's consent status to userConsentStatus once remote config is fetched.
     */
    fun loadUserConsented() {
        remoteConfig.fetch(LoadUserConsentedFunction(), LoadUserConsentedError)
    }

    fun clear() {
        // CompositeDisposable.clear disposes pending loads but keeps the container usable, so the
        // runner can start new checks afterwards.
        disposables.clear()
    }

    private inner class RunIfUserConsentedFunction(private val callback: () -> Unit) :
        (RemoteConfigValues) -> Unit {

        override fun invoke(remoteConfigValues: RemoteConfigValues) {
            val isActiveRemoteConfig = remoteConfigValues.isEnabled(RemoteConfig.Key.LEAD_USER_CONSENT_ACTIVE)
            if (isActiveRemoteConfig) {
                if (!userConsentRequestedEvent.hasActiveObservers()) {
                    // This is checked only when the flag is on, so a missing observer goes
                    // unnoticed while consent is disabled remotely.
                    throw NotImplementedError("You must observe `userConsentRequestedEvent` before call runWithUserConsent")
                }
                // The expiry days go to the error function, so onErrorReturn turns a failed user
                // load into a normal item instead of an error.
                val daysToExpire = remoteConfigValues.getInt(RemoteConfig.Key.USER_CONSENT_DAYS_TO_EXPIRE, 10)
                user.load()
                    .applySchedulers()
                    .map(ConsentCheckFunction(this@LGPDActionRunner, 1))
                    .onErrorReturn(ConsentErrorFunction(this@LGPDActionRunner, daysToExpire, 1))
                    .subscribe(TaskResultConsumer(callback, this@LGPDActionRunner))
                    .addTo(disposables)
            } else {
                // With the flag off, the callback runs straight from the fetch result without
                // loading the user.
                callback()
            }
        }

    }

    inner class LoadUserConsentedFunction : (RemoteConfigValues) -> Unit {

        override fun invoke(remoteConfigValues: RemoteConfigValues) {
            val isActiveRemoteConfig = remoteConfigValues.isEnabled(RemoteConfig.Key.LEAD_USER_CONSENT_ACTIVE)
            if (isActiveRemoteConfig) {
                val daysToExpire = remoteConfigValues.getInt(RemoteConfig.Key.USER_CONSENT_DAYS_TO_EXPIRE, 10)
                user.load()
                    .applySchedulers()
                    .map(ConsentCheckFunction(this@LGPDActionRunner, 0))
                    .onErrorReturn(ConsentErrorFunction(this@LGPDActionRunner, daysToExpire, 0))
                    .subscribe(DispatchConsumer(this@LGPDActionRunner))
                    .addTo(disposables)
            } else {
                // With the flag off, consent is reported as granted without loading the user.
                userConsentStatus.postValue(true)
            }
        }

    }

    // Runs the consented action again once the user has answered the consent request
    inner class RunIfUserConsentedRetry(private val callback: () -> Unit) : () -> Unit {
        override fun invoke() {
            // This goes through runIfUserConsented again, so remote config is fetched afresh and
            // the flag and expiry days are read again.
            this@LGPDActionRunner.runIfUserConsented(callback)
        }
    }

    /**
     * Errors are only passed to Timber.e, and no status is posted.
     */
    object LoadUserConsentedError : (Exception) -> Unit {
        override fun invoke(error: Exception) {
            Timber.e(error)
        }
    }

    /**
     * A failed fetch is only passed to Timber.e, and the callback is never run.
     */
    private object RunIfUserConsentedError : (Exception) -> Unit {
        override fun invoke(error: Exception) {
            Timber.e(error)
        }
    }

}
