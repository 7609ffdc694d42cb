/*
 * Tests take the account through its screens: sign-up with e-mail confirmation, login, errors,
 * password recovery and change, Facebook, logout and deletion. openLoginRoute opens the login deep
 * link in a fresh MainNavActivity and closes the one before it, and screen() returns the nav
 * host's current destination. Helpers such as logIn, signUp, recovery and changePassword fill a
 * screen, click, then wait until the view model leaves its waiting states. Checks are made on
 * field errors, snackbars, the profile tab and the backend's requests and mail tokens.
 */
package br.com.jalrelix.imoveis

import account.confirm.ConfirmEmailViewModel
import android.app.Activity
import app.account.ResetPasswordState
import app.login.AccountState
import app.social.login.RegisterViewModel
import app.social.login.LoginState as RegisterState
import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.TextView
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
import br.com.jalrelix.imoveis.base.account.ui.register.email.confirm.RegisterConfirmEmailFragment
import passwordchange.PasswordChangeState
import br.com.jalrelix.imoveis.mvvmlive.deleteaccount.DeleteAccountActivity
import br.com.jalrelix.imoveis.navigation.MainNavActivity
import br.com.jalrelix.imoveis.ui.activities.MainActivity
import br.com.jalrelix.imoveis.util.User
import com.facebook.FacebookActivity
import com.jalderex.core.domain.interactor.account.LoginInteractor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf

/** The user's account, from the profile tab and the login route. */
class UserAccountTest : AppTest() {

    /** The profile tab of [main], opened anew from another tab (it reads the user when it is shown). */
    private fun profileTab(main: MainActivity): MainActivity {
        // Going to another tab and back makes the profile read the user again.
        main.findViewById<View>(R.id.nav_item_advertise).performClick()
        idle()
        main.findViewById<View>(R.id.nav_item_account).performClick()
        idle()
        return main
    }

    private fun shownName(main: MainActivity) = main.findViewById<TextView>(R.id.tv_user_name).text.toString()

    /**
     * Waits for the name, then returns the name shown, so a timeout still fails inside waitUntil.
     */
    private fun profileShows(main: MainActivity, name: String): String {
        waitUntil { shownName(main) == name }
        return shownName(main)
    }

    /**
     * The login route opened last. The next one closes it, as a user leaves one screen for the
     * next: the snackbar queue is one for the process, and it holds a waiting snackbar only weakly.
     */
    private var lastRoute: ActivityController<MainNavActivity>? = null

    /** The account flow as the app's login route opens it. */
    private fun openLoginRoute(): MainNavActivity {
        // The previous route goes through pause, stop and destroy in lifecycle order; on the first
        // call there is none.
        lastRoute?.pause()?.stop()?.destroy()
        val route = Intent(Intent.ACTION_VIEW, Uri.parse(application.getString(R.string.route_login)))
        // setup() resumes the new activity; the idle() below lets the nav graph show its start
        // screen.
        lastRoute = Robolectric.buildActivity(MainNavActivity::class.java, route).setup()
        return lastRoute!!.get().also { idle() }
    }

    /**
     * The nav host's primary navigation fragment is the destination on screen; !! fails when none
     * is shown.
     */
    private fun MainNavActivity.screen(): Fragment =
        supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!.childFragmentManager.primaryNavigationFragment!!

    /**
     * Null while no snackbar is showing in this activity's window.
     */
    private fun snackbar(activity: Activity): String? =
        activity.window.decorView.findViewById<TextView>(R.id.snack_message)?.text?.toString()

    /**
     * The terms box is ticked first. A successful login finishes the route activity; a failure
     * leaves the state outside Idle and Loading, so the wait covers both outcomes.
     */
    private fun MainNavActivity.logIn(email: String, password: String): MainNavActivity {
        val select = screen() as LoginSelectFragment
        select.binding.includePolicyAndTerms.termsCheckBox.isChecked = true
        select.binding.buttonLogin.performClick()
        idle()
        val login = screen() as LoginEmailFragment
        login.binding.editEmail.setText(email)
        login.binding.editPassword.setText(password)
        login.binding.buttonSigning.performClick()
        waitUntil { isFinishing || login.viewModel.state.value.let { it != AccountState.Idle && it != AccountState.Loading } }
        return this
    }

    /**
     * The wait ends on any state other than IdleState and LoggedInState.
     */
    private fun MainNavActivity.signUp(name: String, email: String, password: String): RegisterFragment {
        (screen() as LoginSelectFragment).binding.buttonSignup.performClick()
        idle()
        val register = screen() as RegisterFragment
        register.binding.includePolicyAndTerms.termsCheckBox.isChecked = true
        register.binding.editName.setText(name)
        register.binding.editEmail.setText(email)
        register.binding.editPassword.setText(password)
        register.binding.buttonSigning.performClick()
        waitUntil { register.viewModel.state.value.let { it != RegisterState.IdleState && it != RegisterState.LoggedInState } }
        return register
    }

    /**
     * The leading space matches the path right after the method in a request line such as "POST
     * /oauth/token".
     */
    private fun sent(path: String) = backend.requests().count { it.contains(" $path") }

    @Test
    fun signUpConfirmTheEmailLogInAndTheProfileShowsTheName() {
        val main = profileTab(startMain())
        // No one is logged in, so the profile shows an empty name.
        assertEquals("", shownName(main))

        val flow = openLoginRoute()
        flow.signUp("Carla Dias", "carla@example.com", "senha789")
        waitUntil { flow.screen() is RegisterConfirmEmailFragment }
        assertTrue(backend.lastMailToken("carla@example.com") != null)

        // The link of the e-mail opens the confirmation with its token; it goes back to the login choice.
        flow.screen().findNavController().navigate(R.id.registerConfirmEmailSuccessFragment,
            bundleOf("token" to backend.lastMailToken("carla@example.com")))
        waitUntil { flow.screen() is LoginSelectFragment }
        assertTrue(flow.logIn("carla@example.com", "senha789").isFinishing)

        assertEquals("Carla Dias", profileShows(profileTab(main), "Carla Dias"))
    }

    @Test
    fun eachAccountErrorShowsOnItsScreen() {
        startMain()
        // Log in: wrong password, invalid e-mail (nothing sent), e-mail not confirmed.
        val wrong = openLoginRoute().logIn("ana@example.com", "errada123")
        waitUntil { snackbar(wrong) == wrong.getString(R.string.login_email_error) }
        (wrong.screen() as LoginEmailFragment).binding.run {
            // A wrong password marks both fields with an error of a single space, while the
            // snackbar carries the message.
            assertEquals(" ", inputEmail.error)
            assertEquals(" ", inputPassword.error)
        }
        val tokens = sent("/oauth/token")
        val invalid = openLoginRoute().logIn("ana-example.com", "senha123")
        assertEquals(invalid.getString(R.string.invalid_email), (invalid.screen() as LoginEmailFragment).binding.inputEmail.error)
        // A malformed e-mail is stopped on the device: no token request goes out.
        assertEquals(tokens, sent("/oauth/token"))

        // Sign up: invalid e-mail (nothing sent), e-mail taken; a new account must confirm its e-mail.
        val signUps = sent("/api/accounts?")
        val badEmail = openLoginRoute().apply { signUp("Eva Lima", "eva-example.com", "senha654") }
        assertTrue(badEmail.screen() is RegisterFragment)
        assertEquals(badEmail.getString(R.string.invalid_email), (badEmail.screen() as RegisterFragment).binding.inputEmail.error)
        // The malformed e-mail fails on its field before any sign-up request.
        assertEquals(signUps, sent("/api/accounts?"))
        val taken = openLoginRoute().apply { signUp("Ana Souza", "ana@example.com", "senha654") }
        waitUntil { snackbar(taken) == taken.getString(R.string.register_email_already_exists_label) }
        assertTrue(taken.screen() is RegisterFragment)
        openLoginRoute().signUp("Eva Lima", "eva@example.com", "senha654")
        waitUntil { backend.lastMailToken("eva@example.com") != null }
        // Logging in before the e-mail is confirmed lands on the confirm-email screen.
        assertTrue(openLoginRoute().logIn("eva@example.com", "senha654").screen() is RegisterConfirmEmailFragment)

        // Password recovery: an invalid e-mail shows on its field and sends nothing.
        val recovery = openLoginRoute().recovery("bruno@example")
        assertEquals(application.getString(R.string.invalid_email), recovery.binding.inputLayout1.error)
        // No mail token exists for the malformed address, so recovery sent nothing.
        assertTrue(backend.lastMailToken("bruno@example") == null)

        // Password change: wrong current password, confirmation that does not match.
        assertTrue(openLoginRoute().logIn("ana@example.com", "senha123").isFinishing)
        val current = (changePassword("errada999", "novaSenha1").screen() as PasswordChangeFragment).binding
        assertEquals(application.getString(R.string.current_password_invalid), current.inputCurrentPassword.error)
        // The confirmation differs from the new password, so the error goes to the confirmation
        // field.
        val mismatch = (changePassword("senha123", "novaSenha1", "outraSenha1").screen() as PasswordChangeFragment).binding
        assertEquals(application.getString(R.string.new_password_not_matches), mismatch.inputConfirmPassword.error)
    }

    @Test
    fun facebookButtonStartsTheSdkLogin() {
        startMain()
        val select = openLoginRoute().screen() as LoginSelectFragment
        select.binding.includePolicyAndTerms.termsCheckBox.isChecked = true
        select.binding.buttonFacebook.performClick()
        idle()
        assertEquals(FacebookActivity::class.java.name, shadowOf(application).nextStartedActivity.component!!.className)
    }

    /** The password recovery screen, from the login choice and the e-mail login, sent for [email]. */
    private fun MainNavActivity.recovery(email: String): PasswordRecoveryFragment {
        (screen() as LoginSelectFragment).apply {
            binding.includePolicyAndTerms.termsCheckBox.isChecked = true
            binding.buttonLogin.performClick()
        }
        idle()
        (screen() as LoginEmailFragment).binding.buttonForgetPassword.performClick()
        idle()
        val recovery = screen() as PasswordRecoveryFragment
        recovery.binding.editText1.setText(email)
        recovery.binding.button1.performClick()
        waitUntil { recovery.viewModel.state.value.let { it != ResetPasswordState.Idle && it != ResetPasswordState.Success } }
        return recovery
    }

    @Test
    fun resetPasswordPostsTheEmailAndShowsSuccess() {
        startMain()
        val flow = openLoginRoute()
        flow.recovery("bruno@example.com")
        idle()

        assertTrue(flow.screen() is PasswordResetSuccessFragment)
        // Success shows its screen, and the backend holds a non-empty token for the address.
        assertTrue(backend.lastMailToken("bruno@example.com")!!.isNotEmpty())
    }

    /**
     * Goes straight to the change screen through navigation; [confirm] is [new] unless a test
     * passes a different value.
     */
    private fun changePassword(current: String, new: String, confirm: String = new): MainNavActivity {
        val flow = openLoginRoute()
        flow.screen().findNavController().navigate(R.id.passwordChangeFragment)
        idle()
        val change = flow.screen() as PasswordChangeFragment
        change.binding.editCurrentPassword.setText(current)
        change.binding.editNewPassword.setText(new)
        change.binding.editConfirmNewPassword.setText(confirm)
        change.binding.buttonSend.performClick()
        // The extra idle() after the wait lets a navigation to the success screen finish.
        waitUntil { change.viewModel.state.value.let { it != PasswordChangeState.Idle && it != PasswordChangeState.Loading } }
        idle()
        return flow
    }

    @Test
    fun changePasswordShowsTheSuccessScreen() {
        startMain()
        assertTrue(openLoginRoute().logIn("bruno@example.com", "segredo456").isFinishing)

        assertTrue(changePassword("segredo456", "novaSenha1").screen() is PasswordChangeSuccessFragment)
        // A fresh login with the new password returns an access token.
        assertTrue(inject<LoginInteractor>().execute("bruno@example.com", "novaSenha1").blockingFirst().accessToken!!.isNotEmpty())
    }

    @Test
    fun logoutFromTheProfileClearsTheUser() {
        val main = startMain()
        assertTrue(openLoginRoute().logIn("ana@example.com", "senha123").isFinishing)
        assertEquals("Ana Souza", profileShows(profileTab(main), "Ana Souza"))

        main.findViewById<View>(R.id.tv_logout).performClick()

        // Logout empties the name on the profile and leaves no logged user.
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
        // The button's label is compared in upper case, so the text matched here is the uppercased
        // string.
        click(delete.window.decorView, delete.getString(R.string.delete_account).uppercase())
        val received = delete.getString(R.string.delete_account_received)
        waitUntil { texts(delete.window.decorView).contains(received) }

        assertTrue(texts(delete.window.decorView).contains(received))
        // Once deletion is received, login with the same account fails: await() waits for the call
        // and the error list is not empty.
        assertTrue(inject<LoginInteractor>().execute("dora@example.com", "senha321").test().await().errors().isNotEmpty())
    }

    /** Clicks the Compose node that shows [text]. */
    private fun click(view: View, text: String) =
        click(composeNodes(view).first { it.config.getOrNull(SemanticsProperties.Text)?.any { t -> t.text == text } == true })
}
