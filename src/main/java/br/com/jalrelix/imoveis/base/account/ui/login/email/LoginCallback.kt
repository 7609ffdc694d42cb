package br.com.jalrelix.imoveis.base.account.ui.login.email

import app.login.LoginEmailViewModel

// Runs the login again with the same credentials
class LoginCallback(
        private val viewModel: LoginEmailViewModel,
        private val email: String,
        private val password: String
) : () -> Unit {

    /**
     * Each call starts a fresh login with the stored email and password.
     */
    override fun invoke() {
        viewModel.login(email, password)
    }
}
