package br.com.jalrelix.imoveis.base.account

import account.confirm.AccountState as ConfirmState
import account.confirm.ConfirmEmailViewModel
import analytics3.AnalyticsTracker
import android.os.Looper
import app.account.ResetPasswordState
import app.account.ResetPasswordViewModel
import app.analytics.pageview.PageEvent
import app.login.AccountState
import app.login.LoginEmailViewModel
import app.provider.DefaultContextProvider
import app.social.login.LoginState as RegisterState
import app.social.login.RegisterViewModel
import br.com.jalrelix.imoveis.base.account.common.AccountError
import br.com.jalrelix.imoveis.base.account.di.AccountModule
import br.com.jalrelix.imoveis.di.LegacyNetworkModule
import br.com.jalrelix.imoveis.util.User
import com.facebook.FacebookSdk
import com.jalderex.analytics.Provider
import com.jalderex.core.CoreJobTestBase
import com.jalderex.core.domain.exception.AccountException
import com.jalderex.core.domain.interactor.account.LoginInteractor
import com.jalderex.core.domain.entity.social.SocialProfile
import deleteaccount.DeleteAccountState
import login.LoginSelectViewModel
import login.LoginState as SelectState
import deleteaccount.DeleteAccountViewModel
import io.reactivex.android.plugins.RxAndroidPlugins
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.loadKoinModules
import org.koin.dsl.module
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import passwordchange.PasswordChangeState
import passwordchange.PasswordChangeViewModel
import storage.SharedPreferencesStore

/**
 * The account screens' view models as the app's modules build them, against the backend stand-in.
 */
class AccountViewModelsTest : CoreJobTestBase() {

    private val events = mutableListOf<String>()

    @Before
    fun loadAccountModules() {
        // The Facebook SDK's own start-up provider is not merged under Robolectric; the app runs it.
        FacebookSdk.setApplicationId("0")
        FacebookSdk.setClientToken("0")
        @Suppress("DEPRECATION")
        FacebookSdk.sdkInitialize(RuntimeEnvironment.getApplication())
        RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() }
        RxAndroidPlugins.setMainThreadSchedulerHandler { Schedulers.trampoline() }
        loadKoinModules(listOf(
            AccountModule(DefaultContextProvider()).module,
            LegacyNetworkModule.module,
            module {
                single { SharedPreferencesStore(androidContext()) }
                single<AnalyticsTracker> {
                    object : AnalyticsTracker {
                        override fun setUserId(userId: String) {}
                        override fun trackEvent(event: PageEvent, providers: List<Provider>?) { events += event.name }
                        override fun removeProvider(providerName: String) {}
                    }
                }
            }
        ))
    }

    @After
    fun resetSchedulers() {
        RxJavaPlugins.reset()
        RxAndroidPlugins.reset()
    }

    private fun logIn(email: String = "ana@example.com", password: String = "senha123"): LoginEmailViewModel =
        get<LoginEmailViewModel>().apply { login(email, password) }

    private fun signUpAndConfirm(name: String, email: String, password: String) {
        val register = get<RegisterViewModel>()
        register.signUp(name, email, password)
        assertEquals(RegisterState.CompletedState, register.state.value)

        val confirm = get<ConfirmEmailViewModel>()
        confirm.confirmEmail(backend.lastMailToken(email)!!)
        assertEquals(ConfirmState.Success, confirm.state.value)
    }

    @Test
    fun facebookProfileWithNoAccountGoesToSignUp() {
        // What the Facebook SDK would hand over: a token that no account is linked to yet.
        val profile = SocialProfile(accessToken = "fb-token-without-account")
        val select = get<LoginSelectViewModel>()

        select.checkFacebook(profile)

        assertEquals(SelectState.StateFacebookNotExists(profile), select.state.value)
    }

    @Test
    fun invalidEmailIsRefusedBeforeAnyRequestForAPasswordReset() {
        val reset = get<ResetPasswordViewModel>()
        reset.resetPassword("bruno@example")
        val error = (reset.state.value as ResetPasswordState.StateError).retryError.e
        assertTrue(error.toString(), error is AccountException.EmailInvalidException)
        assertNull(backend.lastMailToken("bruno@example"))
    }

}
