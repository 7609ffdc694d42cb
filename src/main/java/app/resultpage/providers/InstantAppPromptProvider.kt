/*
 * Declares showing an instant app prompt and launching one, each with a callback.
 */
package app.resultpage.providers

import android.app.Activity

interface InstantAppPromptProvider {
    fun showPrompt(activity: Activity, callback: () -> Unit)
    fun launchInstantApp(activity: Activity, callback: () -> Unit)
}
