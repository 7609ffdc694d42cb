/*
 * Checks that the account login view model, built by the app's dependency modules, reports a
 * Facebook profile with no linked account as not existing. Before each test, Rx's io and
 * main-thread schedulers are made synchronous and the account, network and test modules are
 * loaded, so the view model resolved afterwards is wired to these definitions. After each test,
 * the scheduler hooks are reset. The single test resolves the view model, feeds it a profile and
 * reads its state right after the call returns.
 */
package br.com.jalrelix.imoveis.base.account

import analytics3.AnalyticsTracker
import app.analytics.pageview.PageEvent
import app.provider.DefaultContextProvider
import br.com.jalrelix.imoveis.base.account.di.AccountModule
import br.com.jalrelix.imoveis.di.LegacyNetworkModule
import com.jalderex.analytics.Provider
import com.jalderex.core.CoreJobTestBase
import com.jalderex.core.domain.entity.social.SocialProfile
import login.LoginSelectViewModel
import login.LoginState as SelectState
import io.reactivex.android.plugins.RxAndroidPlugins
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.loadKoinModules
import org.koin.dsl.module
import storage.SharedPreferencesStore

/**
 * The account screens' view models as the app's modules build them, against the backend stand-in.
 */
class AccountViewModelsTest : CoreJobTestBase() {

    /**
     * Collects the name of every page event sent to the tracker defined in the test module, in the
     * order they were tracked.
     */
    private val events = mutableListOf<String>()

    @Before
    fun loadAccountModules() {
        // The trampoline scheduler runs work on the calling thread, so checkFacebook has set its
        // state by the time it returns and the assertion needs no wait.
        RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() }
        // The main-thread handler is replaced as well, so that anything observed on the main
        // thread also runs on the calling thread.
        RxAndroidPlugins.setMainThreadSchedulerHandler { Schedulers.trampoline() }
        // These modules must load before get is called, or the view model would be built without
        // them.
        loadKoinModules(listOf(
            AccountModule(DefaultContextProvider()).module,
            LegacyNetworkModule.module,
            module {
                // The store gets the Android context that the Koin container was started with.
                single { SharedPreferencesStore(androidContext()) }
                // The tracker only records event names; the user id and provider removal calls do
                // nothing.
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
        // Restores the default schedulers so that later tests in the same process don't inherit
        // the synchronous ones.
        RxJavaPlugins.reset()
        RxAndroidPlugins.reset()
    }

    @Test
    fun facebookProfileWithNoAccountGoesToSignUp() {
        // What the Facebook SDK would hand over: a token that no account is linked to yet.
        val profile = SocialProfile(accessToken = "fb-token-without-account")
        // Resolved after the modules have loaded, so its dependencies come from them.
        val select = get<LoginSelectViewModel>()

        select.checkFacebook(profile)

        // The expected state carries the same profile that was passed in, so a match also shows
        // that the profile was handed through unchanged.
        assertEquals(SelectState.StateFacebookNotExists(profile), select.state.value)
    }

}
