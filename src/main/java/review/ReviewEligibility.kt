/*
 * True only on API 26 and later, where isInstantApp exists, and only when the package manager
 * reports an instant app.
 */
package review

import android.content.Context
import android.os.Build

/**
 * An app running as an instant app cannot be rated on the store, so it gets no rating prompt.
 */
object ReviewEligibility {
    @JvmStatic
    fun isEligible(context: Context): Boolean =
        Build.VERSION.SDK_INT >= 26 && context.packageManager.isInstantApp
}
