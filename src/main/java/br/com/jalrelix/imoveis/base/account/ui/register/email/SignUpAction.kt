/*
 * Holds name, email and password so that invoking this no-argument function calls signUp with them
 * in that order.
 */
package br.com.jalrelix.imoveis.base.account.ui.register.email

import app.social.login.RegisterViewModel

class SignUpAction(private val viewModel:RegisterViewModel ,private val name:String,private val email:String,private val password:String): () -> Unit {
    override fun invoke() {
        viewModel.signUp(name,email,password)
    }
}
