/*
 * Packs a view model and a social profile into a no-argument function that calls loginWithFacebook
 * with that profile when invoked.
 */
package br.com.jalrelix.imoveis.base.account.ui.register.email

import app.social.login.RegisterViewModel

import com.jalderex.core.domain.entity.social.SocialProfile

class LoginWithFacebookAction(private val viewModel:RegisterViewModel,private val socialProfile:SocialProfile): () -> Unit {
    override fun invoke() {
        viewModel.loginWithFacebook(socialProfile)
    }
}
