/*
 * Zero-argument function object: when invoked, it hands the stored social profile to the
 * ViewModel's loginWithFacebook.
 */
package br.com.jalrelix.imoveis.base.account.ui.login.select

import com.jalderex.core.domain.entity.social.SocialProfile
import login.LoginSelectViewModel

internal class LoginWithFacebookCallback(private val viewModel: LoginSelectViewModel, private val socialProfile:
SocialProfile) : () -> Unit {
    override fun invoke() {
        viewModel.loginWithFacebook(socialProfile)
    }
}
