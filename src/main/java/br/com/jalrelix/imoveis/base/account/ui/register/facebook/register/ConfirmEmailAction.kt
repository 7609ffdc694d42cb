package br.com.jalrelix.imoveis.base.account.ui.register.facebook.register

import com.jalderex.core.domain.entity.social.SocialProfile
import registerfacebook.RegisterFacebookViewModel

/**
 * Bundles the view model and profile so a click listener can trigger the save.
 */
class ConfirmEmailAction(
    private val viewModel: RegisterFacebookViewModel,
    private val socialProfile: SocialProfile
) : () -> Unit {

  override fun invoke() {
    viewModel.saveProfile(socialProfile)
  }
}
