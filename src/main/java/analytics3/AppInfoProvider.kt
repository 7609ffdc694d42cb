/*
 * Contract supplying the application's name and version as strings.
 */
package analytics3

interface AppInfoProvider {
    fun getApplicationName(): String
    fun getVersion(): String
}
