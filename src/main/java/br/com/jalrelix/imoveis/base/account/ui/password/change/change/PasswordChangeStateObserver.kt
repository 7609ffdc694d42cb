package br.com.jalrelix.imoveis.base.account.ui.password.change.change

import androidx.appcompat.content.res.AppCompatResources
import androidx.lifecycle.Observer
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.fragment.findNavController
import app.util3.FragmentHelper
import br.com.jalrelix.imoveis.base.account.R
import passwordchange.PasswordChangeState
import snackbar.IconifiedSnackbar

/**
 * The change-password screen's reaction to each [PasswordChangeState] (the password-change case of
 * app.observers.ObserverDispatcher).
 */
class PasswordChangeStateObserver(private val fragment: PasswordChangeFragment) : Observer<PasswordChangeState> {

    override fun onChanged(value: PasswordChangeState) {
        FragmentHelper.showLoadingDialog(fragment, value.isButtonEnabled)
        when (value) {
            PasswordChangeState.Success -> warn(R.string.same_password)
            PasswordChangeState.Dismissed ->
                fragment.binding.inputNewPassword.error = fragment.getString(R.string.invalid_password)
            PasswordChangeState.Submitted ->
                fragment.binding.inputConfirmPassword.error = fragment.getString(R.string.new_password_not_matches)
            PasswordChangeState.Unknown -> {
                fragment.binding.inputCurrentPassword.error = fragment.getString(R.string.current_password_invalid)
                warn(R.string.verify_current_password_invalid)
            }
            PasswordChangeState.Finished -> fragment.findNavController()
                .navigate(ActionOnlyNavDirections(R.id.action_passwordChangeFragment_to_passwordChangeSuccessFragment))
            is PasswordChangeState.StateError -> warn(R.string.generic_error)
            PasswordChangeState.Idle, PasswordChangeState.Loading -> {}
        }
    }

    private fun warn(message: Int) {
        val view = fragment.view ?: return
        IconifiedSnackbar.show(view, fragment.getString(message), AppCompatResources.getDrawable(view.context, R.drawable.ic_warning))
    }
}
