/*
 * Zero-argument function object: when invoked, it passes the stored social profile to the
 * ViewModel's checkFacebook.
 */
package br.com.jalrelix.imoveis.base.account.ui.login.select

import com.jalderex.core.domain.entity.social.SocialProfile
import login.LoginSelectViewModel

class CheckFacebookCallback(private val viewModel: LoginSelectViewModel, private val socialProfile: SocialProfile) : () -> Unit {
    override fun invoke() {
        viewModel.checkFacebook(socialProfile)
    }
}
