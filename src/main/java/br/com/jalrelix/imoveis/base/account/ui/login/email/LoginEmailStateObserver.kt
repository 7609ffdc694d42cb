package br.com.jalrelix.imoveis.base.account.ui.login.email

import androidx.appcompat.content.res.AppCompatResources
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import app.login.AccountState
import app.login.ActionLoginEmailFragmentToRegisterConfirmEmailFragment
import app.login.ActionLoginEmailFragmentToTemporaryPasswordFragment
import app.util3.FragmentHelper
import br.com.jalrelix.imoveis.base.account.R
import logging.ErrorLogger
import snackbar.IconifiedSnackbar

/**
 * The e-mail login screen's reaction to each [AccountState] (the login-e-mail case of
 * app.observers.ObserverDispatcher).
 */
class LoginEmailStateObserver(private val fragment: LoginEmailFragment) : Observer<AccountState> {

    override fun onChanged(value: AccountState) {
        // The loading flag is applied before branching, so it follows every state.
        FragmentHelper.showLoadingDialog(fragment, value.isPending)
        val binding = fragment.binding
        when (value) {
            AccountState.Consenting -> binding.inputEmail.error = fragment.getString(R.string.invalid_email)
            AccountState.Completed -> binding.inputPassword.error = fragment.getString(R.string.invalid_password)
            AccountState.Dismissed -> fragment.findNavController()
                .navigate(ActionLoginEmailFragmentToTemporaryPasswordFragment(binding.editEmail.text.toString()))
            AccountState.Authenticating -> {
                // The snackbar needs a view. When there is none, only the field errors are set.
                fragment.view?.let {
                    IconifiedSnackbar.show(it, fragment.getString(R.string.login_email_error),
                        AppCompatResources.getDrawable(it.context, R.drawable.ic_warning))
                }
                // A single space puts both fields into error without repeating the snackbar text.
                binding.inputEmail.error = " "
                binding.inputPassword.error = " "
            }
            AccountState.Finished -> fragment.findNavController()
                .navigate(ActionLoginEmailFragmentToRegisterConfirmEmailFragment(binding.inputEmail.editText?.text.toString()))
            AccountState.Empty -> fragment.activity?.run {
                // Finishes with RESULT_OK.
                setResult(-1)
                finish()
            }
            is AccountState.StateError -> FragmentHelper.showErrorSnackbar(fragment, value.retryError)
            is AccountState.StateUserConsentError -> ErrorLogger.log(value.error)
            AccountState.Idle, AccountState.Loaded -> {}
        }
    }
}
