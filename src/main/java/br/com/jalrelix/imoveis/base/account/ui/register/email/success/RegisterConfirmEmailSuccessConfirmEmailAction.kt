/*
 * Packs a view model and a token into a no-argument function that, when invoked, asks the view
 * model to confirm that token.
 */
package br.com.jalrelix.imoveis.base.account.ui.register.email.success

import account.confirm.ConfirmEmailViewModel

class RegisterConfirmEmailSuccessConfirmEmailAction(
    private val viewModel: ConfirmEmailViewModel,
    private val token: String
) : () -> Unit {

    override fun invoke() {
        viewModel.confirmEmail(token)
    }
}
