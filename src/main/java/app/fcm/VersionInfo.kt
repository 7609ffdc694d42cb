/*
 * Reports a fixed version name and version code as AppInfoProvider strings.
 */
package app.fcm

import analytics3.AppInfoProvider

class VersionInfo : AppInfoProvider {
    override fun getVersion(): String {
        return "6.334.1"
    }

    override fun getVersionCode(): String {
        return "20559"
    }
}
