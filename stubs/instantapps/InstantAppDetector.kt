// Stand-in for the Instant Apps library's detector (not served by any registry): whether this app
// runs as an instant app. API 26+ asks the platform; older devices have no instant-apps service
// here, so the app is never instant there.
package instantapps

import android.content.Context
import android.os.Build

object InstantAppDetector {
    @JvmStatic
    fun isInstantApp(context: Context): Boolean =
        Build.VERSION.SDK_INT >= 26 && context.packageManager.isInstantApp
}
