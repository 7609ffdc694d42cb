/*
 * Zero-argument function object: when invoked, it hands the stored social profile to the
 * ViewModel's loginWithGoogle.
 */
package br.com.jalrelix.imoveis.base.account.ui.login.select

import com.jalderex.core.domain.entity.social.SocialProfile
import login.LoginSelectViewModel

class LoginWithGoogleCallback(private val viewModel: LoginSelectViewModel, private val socialProfile: SocialProfile) : () -> Unit {
    override fun invoke() {
        viewModel.loginWithGoogle(socialProfile)
    }
}
