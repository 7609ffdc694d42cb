/*
 * Reads both values from the package manager on each call.
 */
package tracking

import analytics3.AppInfoProvider
import android.content.Context

/**
 * The application's label and version name, as the analytics providers report them.
 */
class AnalyticsProvidersResources(private val context: Context) : AppInfoProvider {
    override fun getApplicationName(): String =
        context.applicationInfo.loadLabel(context.packageManager).toString()

    /**
     * Flags 0 asks for no extra package details. A null versionName becomes an empty string.
     */
    override fun getVersion(): String =
        context.packageManager.getPackageInfo(context.packageName, 0).versionName.orEmpty()
}
