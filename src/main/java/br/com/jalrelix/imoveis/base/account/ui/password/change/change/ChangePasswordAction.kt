/*
 * Wraps a password-change request as a no-argument function: the three strings are captured when
 * it is built and passed unchanged to the view model's changePassword on each invoke.
 */
package br.com.jalrelix.imoveis.base.account.ui.password.change.change

import passwordchange.PasswordChangeViewModel

class ChangePasswordAction(
    private val viewModel: PasswordChangeViewModel,
    private val currentPassword: String,
    private val newPassword: String,
    private val confirmPassword: String
) : () -> Unit {

    override fun invoke() {
        viewModel.changePassword(currentPassword, newPassword, confirmPassword)
    }
}
