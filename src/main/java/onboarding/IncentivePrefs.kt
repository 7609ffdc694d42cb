/*
 * Records whether onboarding is done as the boolean preference incentiveFirstAccess, read and
 * written through PrefsUtil.
 */
package onboarding

import app.onboarding.OnboardingState
import br.com.jalrelix.imoveis.util.PrefsUtil

class IncentivePrefs : OnboardingState {

  override fun isOnboardingDone(): Boolean {
    return PrefsUtil.lerBoolean("incentiveFirstAccess")
  }

  override fun markOnboardingDone() {
    PrefsUtil.gravar("incentiveFirstAccess", true)
  }
}
