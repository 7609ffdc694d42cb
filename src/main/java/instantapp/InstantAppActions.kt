package instantapp

import android.app.Activity
import app.helpers.openInstantAppOrFallback
import app.resultpage.providers.InstantAppPromptProvider

class InstantAppActions : InstantAppPromptProvider {

  // The empty lambdas fill the branch that each call leaves unused.
  override fun showPrompt(activity: Activity, showPrompt: () -> Unit) {
    // showPrompt must stay the third argument.
    activity.openInstantAppOrFallback({}, showPrompt)
  }

  override fun launchInstantApp(activity: Activity, runIfAvailable: () -> Unit) {
    // runIfAvailable goes in the second argument, the slot showPrompt leaves empty.
    activity.openInstantAppOrFallback(runIfAvailable, {})
  }
}
