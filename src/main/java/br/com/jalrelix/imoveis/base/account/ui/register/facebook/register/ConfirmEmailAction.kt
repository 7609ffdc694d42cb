/*
 * Wraps one confirmEmail call as a no-argument function: invoking it hands the stored social
 * profile to the view model.
 */
package br.com.jalrelix.imoveis.base.account.ui.register.facebook.register

import com.jalderex.core.domain.entity.social.SocialProfile
import confirmfacebookemail.ConfirmFacebookEmailViewModel

class ConfirmEmailAction(
    private val viewModel: ConfirmFacebookEmailViewModel,
    private val socialProfile: SocialProfile
) : () -> Unit {

  override fun invoke() {
    viewModel.confirmEmail(socialProfile)
  }
}
