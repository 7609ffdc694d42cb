/*
 * Holds an e-mail, its confirmation copy and a Facebook token; when invoked as a () -> Unit, it
 * passes all three unchanged to the view model's register.
 */
package br.com.jalrelix.imoveis.base.account.ui.register.facebook.email

import app.navigation.RegisterFacebookEmailViewModel

class RegisterFacebookEmailRegisterAction(
    private val viewModel: RegisterFacebookEmailViewModel,
    private val email: String,
    private val emailConfirm: String,
    private val facebookToken: String
) : () -> Unit {

    override fun invoke() {
        viewModel.register(email, emailConfirm, facebookToken)
    }
}
