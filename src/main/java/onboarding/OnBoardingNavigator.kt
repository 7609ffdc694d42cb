/*
 * Routes app launch either to the main screen, optionally carrying a deep-link URL, or to the
 * onboarding screen.
 */
package onboarding

import android.content.Intent
import android.net.Uri
import androidx.appcompat.app.AppCompatActivity
import app.launch.LaunchNavigator
import br.com.jalrelix.imoveis.onboarding.OnBoardingActivity
import br.com.jalrelix.imoveis.util.AppNavigation

class OnBoardingNavigator(
  private val appNavigation: AppNavigation
) : LaunchNavigator {

  override fun redirectWithUrl(activity: AppCompatActivity, intent: Intent?, url: String) {
    // A non-empty URL turns the incoming intent into a VIEW intent for that URI. With no intent or
    // an empty URL, the intent is forwarded unchanged, even if it is null.
    if (url.isNotEmpty() && intent != null) {
      val uri = Uri.parse(url)
      with(intent) {
        data = uri
        action = Intent.ACTION_VIEW
      }
    }
    appNavigation.redirectToMain(activity, intent)
  }

  override fun openOnBoarding(activity: AppCompatActivity) {
    activity.startActivity(Intent(activity, OnBoardingActivity::class.java))
    // Finishing the launching activity keeps it off the back stack, so Back from onboarding does
    // not return to it.
    activity.finish()
  }

}
