/*
 * Asks the remote config for the flag on every call, so the answer follows the current config.
 */
package remoteconfig

import br.com.jalrelix.imoveis.remoteconfig.RemoteConfig

/**
 * Tells whether location search goes through the legacy (grouped) autocomplete API.
 */
class FilterRemoteConfigRepository(private val remoteConfig: RemoteConfig) {
    fun isEnabled(): Boolean =
        remoteConfig.config.isEnabled(RemoteConfig.Key.AUTOCOMPLETE_LEGACY_API_ENABLED)
}
