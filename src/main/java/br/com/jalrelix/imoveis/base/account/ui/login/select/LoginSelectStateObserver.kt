package br.com.jalrelix.imoveis.base.account.ui.login.select

import android.content.Intent
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import app.util3.FragmentHelper
import br.com.jalrelix.imoveis.base.account.common.AccountError
import logging.ErrorLogger
import login.LoginState
import login.RegisterFacebookAction
import login.RegisterFacebookEmailAction

/**
 * The login choice screen's reaction to each [LoginState] (the login-select case of
 * app.observers.ObserverDispatcher).
 */
class LoginSelectStateObserver(private val fragment: LoginSelectFragment) : Observer<LoginState> {

    override fun onChanged(value: LoginState) {
        FragmentHelper.showLoadingDialog(fragment, value.loading)
        when (value) {
            is LoginState.StateError -> FragmentHelper.showErrorSnackbar(fragment, value.retryError)
            is LoginState.StateUserConsentError -> ErrorLogger.log(value.error)
            is LoginState.StateFacebookSuccess -> {
                val socialProfile = value.socialProfile
                // A null or blank e-mail counts as missing and leads to the screen that asks for one.
                if (socialProfile.email.isNullOrBlank()) {
                    fragment.findNavController().navigate(RegisterFacebookEmailAction(socialProfile))
                } else {
                    fragment.viewModel.checkFacebook(socialProfile)
                }
            }
            is LoginState.StateGoogleSuccess -> fragment.viewModel.loginWithGoogle(value.socialProfile)
            // Facebook errors show the error with no retry attached.
            is LoginState.StateFacebookError -> FragmentHelper.showErrorSnackbar(fragment, AccountError())
            is LoginState.StateFacebookEmailVerified -> fragment.viewModel.loginWithFacebook(value.socialProfile)
            is LoginState.StateFacebookNotExists ->
                fragment.findNavController().navigate(RegisterFacebookAction(value.socialProfile))
            is LoginState.StateFacebookEmailNotVerified ->
                fragment.findNavController().navigate(RegisterFacebookAction(value.socialProfile))
            LoginState.Done -> fragment.activity?.run {
                // The LOGIN_TAG extra of the launching intent is echoed back in the result.
                val tag = intent.extras?.get("LOGIN_TAG") as String?
                setResult(-1, Intent().putExtra("LOGIN_TAG", tag))
                finish()
            }
            LoginState.Initial, LoginState.Loading, LoginState.Cancelled -> {}
        }
    }
}
