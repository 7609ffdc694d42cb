/*
 * Zero-argument function object: invoking it calls the ViewModel's loginWithGoogleSdk with the
 * fragment given at construction.
 */
package br.com.jalrelix.imoveis.base.account.ui.login.select

import androidx.fragment.app.Fragment
import login.LoginSelectViewModel

class SocialGoogleCallback(
        private val viewModel: LoginSelectViewModel,
        private val fragment: Fragment
) : () -> Unit {
    override fun invoke() {
        viewModel.loginWithGoogleSdk(fragment)
    }
}
