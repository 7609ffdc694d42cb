package br.com.jalrelix.imoveis

import account.confirm.ConfirmEmailViewModel
import android.app.Activity
import app.login.AccountState
import app.social.login.RegisterViewModel
import android.content.Intent
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.view.Choreographer
import android.view.View
import android.widget.TextView
import androidx.compose.ui.platform.AndroidUiDispatcher
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import br.com.jalrelix.aluguel.R
import br.com.jalrelix.imoveis.base.account.ui.login.email.LoginEmailFragment
import br.com.jalrelix.imoveis.base.account.ui.login.select.LoginSelectFragment
import br.com.jalrelix.imoveis.base.account.ui.password.change.change.PasswordChangeFragment
import br.com.jalrelix.imoveis.base.account.ui.password.change.success.PasswordChangeSuccessFragment
import br.com.jalrelix.imoveis.base.account.ui.password.recovery.recovery.PasswordRecoveryFragment
import br.com.jalrelix.imoveis.base.account.ui.password.reset.success.PasswordResetSuccessFragment
import br.com.jalrelix.imoveis.base.account.ui.register.email.RegisterFragment
import br.com.jalrelix.imoveis.mvvmlive.deleteaccount.DeleteAccountActivity
import br.com.jalrelix.imoveis.navigation.MainNavActivity
import br.com.jalrelix.imoveis.ui.activities.MainActivity
import br.com.jalrelix.imoveis.util.User
import com.facebook.FacebookSdk
import com.jalderex.core.domain.interactor.account.LoginInteractor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import kotlin.coroutines.ContinuationInterceptor

/** Issue 13: the user's account, from the profile tab and the login route. */
class UserAccountTest : AppTest() {

    /**
     * The Facebook SDK's own init provider (its AAR's manifest entry, with the app's Facebook id)
     * is not in the app's manifest; logout signs out of Facebook too, so the SDK is started here.
     */
    @Before
    fun startFacebookSdk() {
        FacebookSdk.setApplicationId("0")
        FacebookSdk.setClientToken("0")
        @Suppress("DEPRECATION")
        FacebookSdk.sdkInitialize(application)
    }

    /** The profile tab of [main], opened anew from another tab (it reads the user when it is shown). */
    private fun profileTab(main: MainActivity): MainActivity {
        main.findViewById<View>(R.id.nav_item_advertise).performClick()
        idle()
        main.findViewById<View>(R.id.nav_item_account).performClick()
        idle()
        return main
    }

    private fun shownName(main: MainActivity) = main.findViewById<TextView>(R.id.tv_user_name).text.toString()

    private fun profileShows(main: MainActivity, name: String): String {
        waitUntil { shownName(main) == name }
        return shownName(main)
    }

    /** The account flow as the app's login route opens it. */
    private fun openLoginRoute(): MainNavActivity {
        val route = Intent(Intent.ACTION_VIEW, Uri.parse(application.getString(R.string.route_login)))
        return Robolectric.buildActivity(MainNavActivity::class.java, route).setup().get().also { idle() }
    }

    private fun MainNavActivity.screen(): Fragment =
        supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!.childFragmentManager.primaryNavigationFragment!!

    private fun snackbar(activity: Activity): String? =
        activity.window.decorView.findViewById<TextView>(R.id.snack_message)?.text?.toString()

    private fun MainNavActivity.logIn(email: String, password: String): MainNavActivity {
        val select = screen() as LoginSelectFragment
        select.binding.includePolicyAndTerms.termsCheckBox.isChecked = true
        select.binding.buttonLogin.performClick()
        idle()
        val login = screen() as LoginEmailFragment
        login.binding.editEmail.setText(email)
        login.binding.editPassword.setText(password)
        login.binding.buttonSigning.performClick()
        waitUntil { isFinishing || (login.viewModel.state.value is AccountState.StateError && snackbar(this) != null) }
        return this
    }

    @Test
    fun signUpConfirmTheEmailLogInAndTheProfileShowsTheName() {
        val main = profileTab(startMain())
        assertEquals("", shownName(main))

        val flow = openLoginRoute()
        val select = flow.screen() as LoginSelectFragment
        select.binding.buttonSignup.performClick()
        idle()
        val register = flow.screen() as RegisterFragment
        register.binding.includePolicyAndTerms.termsCheckBox.isChecked = true
        register.binding.editName.setText("Carla Dias")
        register.binding.editEmail.setText("carla@example.com")
        register.binding.editPassword.setText("senha789")
        register.binding.buttonSigning.performClick()
        waitUntil { backend.lastMailToken("carla@example.com") != null }

        // The link of the e-mail opens the confirmation with its token; it goes back to the login choice.
        flow.screen().findNavController().navigate(R.id.registerConfirmEmailSuccessFragment,
            bundleOf("token" to backend.lastMailToken("carla@example.com")))
        waitUntil { flow.screen() is LoginSelectFragment }
        assertTrue(flow.logIn("carla@example.com", "senha789").isFinishing)

        assertEquals("Carla Dias", profileShows(profileTab(main), "Carla Dias"))
    }

    @Test
    fun wrongPasswordShowsTheLoginErrorAndAnInvalidEmailIsRefused() {
        startMain()
        val flow = openLoginRoute().logIn("ana@example.com", "errada123")
        assertFalse(flow.isFinishing)
        assertEquals(flow.getString(R.string.generic_error), snackbar(flow))

        val invalid = openLoginRoute().logIn("ana-example.com", "senha123")
        assertFalse(invalid.isFinishing)
        assertFalse(inject<User>().isLogged())
    }

    @Test
    fun resetPasswordPostsTheEmailAndShowsSuccess() {
        startMain()
        val flow = openLoginRoute()
        (flow.screen() as LoginSelectFragment).apply {
            binding.includePolicyAndTerms.termsCheckBox.isChecked = true
            binding.buttonLogin.performClick()
        }
        idle()
        (flow.screen() as LoginEmailFragment).binding.buttonForgetPassword.performClick()
        idle()
        val recovery = flow.screen() as PasswordRecoveryFragment
        recovery.binding.editText1.setText("bruno@example.com")
        recovery.binding.button1.performClick()
        waitUntil { backend.lastMailToken("bruno@example.com") != null }

        assertTrue(flow.screen() is PasswordResetSuccessFragment)
        assertTrue(backend.lastMailToken("bruno@example.com")!!.isNotEmpty())
    }

    private fun changePassword(current: String, new: String): MainNavActivity {
        val flow = openLoginRoute()
        flow.screen().findNavController().navigate(R.id.passwordChangeFragment)
        idle()
        val change = flow.screen() as PasswordChangeFragment
        change.binding.editCurrentPassword.setText(current)
        change.binding.editNewPassword.setText(new)
        change.binding.editConfirmNewPassword.setText(new)
        change.binding.buttonSend.performClick()
        waitUntil { flow.screen() is PasswordChangeSuccessFragment || snackbar(flow) != null }
        return flow
    }

    @Test
    fun changePasswordSucceedsWithTheRightCurrentPasswordOnly() {
        startMain()
        assertTrue(openLoginRoute().logIn("bruno@example.com", "segredo456").isFinishing)

        val failed = changePassword("errada999", "novaSenha1")
        assertTrue(failed.screen() is PasswordChangeFragment)
        assertEquals(failed.getString(R.string.generic_error), snackbar(failed))

        assertTrue(changePassword("segredo456", "novaSenha1").screen() is PasswordChangeSuccessFragment)
        assertTrue(inject<LoginInteractor>().execute("bruno@example.com", "novaSenha1").blockingFirst().accessToken!!.isNotEmpty())
    }

    @Test
    fun logoutFromTheProfileClearsTheUser() {
        val main = startMain()
        assertTrue(openLoginRoute().logIn("ana@example.com", "senha123").isFinishing)
        assertEquals("Ana Souza", profileShows(profileTab(main), "Ana Souza"))

        main.findViewById<View>(R.id.tv_logout).performClick()

        assertEquals("", profileShows(main, ""))
        assertFalse(inject<User>().isLogged())
    }

    @Test
    fun deleteAccountFromTheProfileAnonymizesItOnTheServer() {
        val main = startMain()
        // An account of its own, so that the other tests' accounts stay on the server.
        inject<RegisterViewModel>().signUp("Dora Reis", "dora@example.com", "senha321")
        waitUntil { backend.lastMailToken("dora@example.com") != null }
        val confirm = inject<ConfirmEmailViewModel>().apply { confirmEmail(backend.lastMailToken("dora@example.com")!!) }
        waitUntil { confirm.state.value == account.confirm.AccountState.Success }
        assertTrue(openLoginRoute().logIn("dora@example.com", "senha321").isFinishing)
        profileTab(main).findViewById<View>(R.id.view_delete_account).performClick()

        val delete = startNext(DeleteAccountActivity::class.java)
        click(delete.window.decorView, delete.getString(R.string.delete_account).uppercase())
        val received = delete.getString(R.string.delete_account_received)
        waitUntil { texts(delete.window.decorView).contains(received) }

        assertTrue(texts(delete.window.decorView).contains(received))
        assertTrue(inject<LoginInteractor>().execute("dora@example.com", "senha321").test().await().errors().isNotEmpty())
    }

    /** Clicks the Compose node that shows [text]. */
    private fun click(view: View, text: String) =
        click(composeNodes(view).first { it.config.getOrNull(SemanticsProperties.Text)?.any { t -> t.text == text } == true })
}
