/*
 * String config values with typed lookups by key.
 */
package remoteconfig

import br.com.jalrelix.imoveis.remoteconfig.RemoteConfig
import br.com.jalrelix.imoveis.remoteconfig.common.RemoteConfigKeys

class RemoteConfigValues(val values: Map<String, String>) {

    fun isEnabled(key: RemoteConfig.Key): Boolean = isEnabled(key.actualKey)

    fun isEnabled(key: RemoteConfigKeys): Boolean = isEnabled(key.actualKey)

    private fun isEnabled(actualKey: String): Boolean {
        // Only the exact strings "true" or "1" enable a key; a missing key, "TRUE" or "yes" all
        // read as disabled.
        return values[actualKey] == "true" || values[actualKey] == "1"
    }

    fun getInt(key: RemoteConfig.Key, defValue: Int): Int {
        // A missing or non-numeric value such as "abc" falls back to defValue.
        return values[key.actualKey]?.toIntOrNull() ?: defValue
    }
}
