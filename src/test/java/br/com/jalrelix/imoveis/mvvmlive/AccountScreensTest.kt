package br.com.jalrelix.imoveis.mvvmlive

import analytics3.AnalyticsTracker
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import app.analytics.pageview.PageEvent
import app.login.LoginEmailViewModel
import app.social.login.RegisterViewModel
import account.confirm.ConfirmEmailViewModel
import app.provider.DefaultContextProvider
import br.com.jalrelix.aluguel.R
import br.com.jalrelix.imoveis.base.account.di.AccountModule
import br.com.jalrelix.imoveis.di.LegacyNetworkModule
import br.com.jalrelix.imoveis.internal.CoroutineContextProvider
import br.com.jalrelix.imoveis.mvvmlive.deleteaccount.DeleteAccountActivity
import br.com.jalrelix.imoveis.navigation.MainNavActivity
import br.com.jalrelix.imoveis.base.account.ui.login.email.LoginEmailFragment
import br.com.jalrelix.imoveis.base.account.ui.login.select.LoginSelectFragment
import br.com.jalrelix.imoveis.base.account.ui.password.change.change.PasswordChangeFragment
import br.com.jalrelix.imoveis.base.account.ui.password.change.success.PasswordChangeSuccessFragment
import androidx.navigation.fragment.findNavController
import br.com.jalrelix.imoveis.util.User
import android.app.Activity
import android.widget.TextView
import androidx.fragment.app.Fragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import com.facebook.FacebookSdk
import com.jalderex.analytics.Provider
import com.jalderex.core.CoreJobTestBase
import com.jalderex.core.domain.interactor.account.LoginInteractor
import deleteaccount.DeleteAccountViewModel
import io.reactivex.android.plugins.RxAndroidPlugins
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.koin.android.ext.koin.androidContext
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.context.loadKoinModules
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import storage.SharedPreferencesStore

/**
 * The account screens (activities and fragments) against the backend stand-in, with the modules
 * the app's start loads for them.
 */
class AccountScreensTest : CoreJobTestBase() {

    private val events = mutableListOf<String>()

    @Before
    fun loadAccountModules() {
        FacebookSdk.setApplicationId("0")
        FacebookSdk.setClientToken("0")
        @Suppress("DEPRECATION")
        FacebookSdk.sdkInitialize(RuntimeEnvironment.getApplication())
        RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() }
        RxAndroidPlugins.setMainThreadSchedulerHandler { Schedulers.trampoline() }
        loadKoinModules(listOf(
            AccountModule(DefaultContextProvider()).module,
            LegacyNetworkModule.module,
            // The registrations of the start's LegacyModule that these screens use.
            module {
                single { SharedPreferencesStore(androidContext()) }
                factory { CoroutineContextProvider() }
                viewModel { DeleteAccountViewModel(get(), get(), get()) }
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

    private fun logIn(email: String, password: String) = get<LoginEmailViewModel>().login(email, password)

    private fun idleUntil(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        do {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(20)
        } while (System.currentTimeMillis() < deadline)
    }

    /** Opens the account flow, accepts the terms, goes to the e-mail login and signs in with these. */
    private fun logInThroughTheScreens(email: String, password: String): MainNavActivity {
        val activity = Robolectric.buildActivity(MainNavActivity::class.java).setup().get()
        val select = currentFragment(activity) as LoginSelectFragment
        select.binding.includePolicyAndTerms.termsCheckBox.isChecked = true
        select.binding.buttonLogin.performClick()
        shadowOf(Looper.getMainLooper()).idle()

        val login = currentFragment(activity) as LoginEmailFragment
        login.binding.editEmail.setText(email)
        login.binding.editPassword.setText(password)
        login.binding.buttonSigning.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        return activity
    }

    private fun currentFragment(activity: MainNavActivity): Fragment =
        activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!.childFragmentManager.primaryNavigationFragment!!

    private fun snackbarMessage(activity: Activity): String? =
        activity.window.decorView.findViewById<TextView>(R.id.snack_message)?.text?.toString()

    @Test
    fun logInByEmailFinishesTheAccountFlowLoggedIn() {
        val activity = logInThroughTheScreens("ana@example.com", "senha123")

        assertTrue(activity.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        assertTrue(get<User>().isLogged())
    }

    @Test
    fun wrongPasswordShowsTheErrorAndStaysOnTheLoginScreen() {
        val activity = logInThroughTheScreens("ana@example.com", "errada123")

        assertFalse(activity.isFinishing)
        assertTrue(currentFragment(activity) is LoginEmailFragment)
        assertEquals(activity.getString(R.string.generic_error), snackbarMessage(activity))
        assertFalse(get<User>().isLogged())
    }

    /** Opens the change-password screen of the account flow and sends these three passwords. */
    private fun changePasswordThroughTheScreen(current: String, new: String): MainNavActivity {
        val activity = Robolectric.buildActivity(MainNavActivity::class.java).setup().get()
        currentFragment(activity).findNavController().navigate(R.id.passwordChangeFragment)
        shadowOf(Looper.getMainLooper()).idle()
        val change = currentFragment(activity) as PasswordChangeFragment
        change.binding.editCurrentPassword.setText(current)
        change.binding.editNewPassword.setText(new)
        change.binding.editConfirmNewPassword.setText(new)
        assertTrue(change.binding.buttonSend.isEnabled)
        change.binding.buttonSend.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        return activity
    }

    @Test
    fun changePasswordWithTheWrongCurrentPasswordFailsAndWithTheRightOneSucceeds() {
        logIn("bruno@example.com", "segredo456")

        val failed = changePasswordThroughTheScreen("errada999", "novaSenha1")
        assertTrue(currentFragment(failed) is PasswordChangeFragment)
        assertEquals(failed.getString(R.string.generic_error), snackbarMessage(failed))

        val changed = changePasswordThroughTheScreen("segredo456", "novaSenha1")
        assertTrue(currentFragment(changed) is PasswordChangeSuccessFragment)
        assertTrue(get<LoginInteractor>().execute("bruno@example.com", "novaSenha1").blockingFirst().accessToken!!.isNotEmpty())
    }

    @Test
    fun deleteAccountScreenAnonymizesTheAccountOnTheServer() {
        // A new account, so that the other tests' accounts stay on the server.
        get<RegisterViewModel>().signUp("Dora Reis", "dora@example.com", "senha321")
        get<ConfirmEmailViewModel>().confirmEmail(backend.lastMailToken("dora@example.com")!!)
        logIn("dora@example.com", "senha321")
        val activity = Robolectric.buildActivity(DeleteAccountActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()

        click(activity.window.decorView, activity.getString(R.string.delete_account).uppercase())
        val received = activity.getString(R.string.delete_account_received)
        idleUntil { texts(activity.window.decorView).contains(received) }

        assertTrue(texts(activity.window.decorView).contains(received))
        assertTrue(get<SharedPreferencesStore>().preferences.getBoolean("is_account_deleted", false))
        assertTrue(get<LoginInteractor>().execute("dora@example.com", "senha321").test().await().errors().isNotEmpty())
    }

    private fun click(decorView: View, text: String) {
        val node = allNodes(decorView).first { texts(it).contains(text) }
        generateSequence(node) { it.parent }
            .first { it.config.getOrNull(SemanticsActions.OnClick) != null }
            .config[SemanticsActions.OnClick].action!!.invoke()
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun texts(decorView: View): List<String> = allNodes(decorView).flatMap { texts(it) }

    private fun allNodes(decorView: View): List<SemanticsNode> =
        allNodes(composeRoot(decorView).semanticsOwner.unmergedRootSemanticsNode)

    private fun composeRoot(view: View): RootForTest {
        if (view is RootForTest) return view
        if (view is ViewGroup) {
            for (i in 0 until view.childCount) {
                runCatching { composeRoot(view.getChildAt(i)) }.getOrNull()?.let { return it }
            }
        }
        throw NoSuchElementException("no Compose root")
    }

    private fun allNodes(node: SemanticsNode): List<SemanticsNode> =
        listOf(node) + node.children.flatMap { allNodes(it) }

    private fun texts(node: SemanticsNode): List<String> =
        node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text }
}
