/*
 * Reacts to the startup view model by sending the launcher to its next screen or refreshing the
 * remote config.
 */
package startup

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Observer
import org.koin.android.ext.android.get
import splash.SplashDependency

/**
 * The launcher's two observers: kind 0 follows StartupViewModel.state (where to go), kind 1
 * follows StartupViewModel.navigation (the start has settled: the fetched config is activated).
 */
class SplashObserver(
    private val activity: AppCompatActivity,
    private val kind: Int,
) : Observer<Any?> {

    override fun onChanged(value: Any?) {
        // Fetched from Koin on every change rather than kept, so the observer holds only the
        // activity.
        val dependency: SplashDependency = activity.get()
        when (kind) {
            // With kind 0, values that are neither Main nor Empty are ignored. Any other kind
            // refreshes the config only when the value is StartupState.Idle.
            0 -> when (value) {
                is NavigationEvent.Main ->
                    dependency.navigator.redirectWithUrl(activity, activity.intent, value.url)
                is NavigationEvent.Empty -> dependency.navigator.openOnBoarding(activity)
            }
            else -> if (value is StartupState.Idle) dependency.configRefresher.refresh()
        }
    }
}
