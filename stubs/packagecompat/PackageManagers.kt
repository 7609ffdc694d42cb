// Stand-in for the Instant Apps support library (not served by any registry): hands out its
// package manager for the app's context.
package packagecompat

import android.content.Context
import instantapp.InstantAppPackageManager

object PackageManagers {
    @JvmStatic
    fun getPackageManagerCompat(context: Context): InstantAppPackageManager =
        InstantAppPackageManager(context.applicationContext ?: context)
}
