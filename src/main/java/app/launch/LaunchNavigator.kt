/*
 * Both calls need the current activity to start the next screen. Only the main-screen route can
 * also carry an incoming intent.
 */
package app.launch

import android.content.Intent
import androidx.appcompat.app.AppCompatActivity

/**
 * Where the launcher goes once it knows: the main screen (with an optional url) or onboarding.
 */
interface LaunchNavigator {
    /**
     * The intent may be null, but the url is a required string.
     */
    fun redirectWithUrl(activity: AppCompatActivity, intent: Intent?, url: String)

    fun openOnBoarding(activity: AppCompatActivity)
}
