// Stand-in for the Instant Apps support library (not served by any registry): whether this app
// runs as an instant app, the check its launcher makes before offering the install. API 26+
// answers through the platform; older devices ask the instant-apps service, which
// InstantAppServiceCaller finds (never, here).
package instantsupport

import android.content.Context
import android.os.Build
import instantapp.InstantAppServiceCaller

object InstantAppSupport {
    @JvmStatic
    fun isSupported(context: Context): Boolean =
        if (Build.VERSION.SDK_INT >= 26) context.packageManager.isInstantApp
        else InstantAppServiceCaller.forContext(context) != null
}
