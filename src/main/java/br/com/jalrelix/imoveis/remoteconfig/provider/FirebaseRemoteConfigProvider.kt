/*
 * Serves Firebase Remote Config values through the RemoteConfigProvider interface. fetchData signs
 * in anonymously, applies fetch settings and XML defaults, then fetches and activates and copies
 * the active values into a cache. Once the cache is filled, later fetchData calls return it
 * without network work. currentValues bypasses the cache and reads Firebase's current state.
 */
package br.com.jalrelix.imoveis.remoteconfig.provider

import br.com.jalrelix.imoveis.remoteconfig.extensions.awaitCatching
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import configprovider.RemoteConfigProvider
import configresources.R
import kotlinx.coroutines.tasks.await
import remoteconfig.RemoteConfigValues

class FirebaseRemoteConfigProvider(
    private val firebaseRemoteConfig: FirebaseRemoteConfig,
    private val firebaseAuth: FirebaseAuth,
    private val debugMode: Boolean
) : RemoteConfigProvider {
    /**
     * Filled only after fetchAndActivate succeeds; while it is empty, each fetchData call repeats
     * sign-in and fetch.
     */
    private val values: MutableMap<String, String> = mutableMapOf()

    override fun currentValues(): RemoteConfigValues {
        return RemoteConfigValues(snapshotValues())
    }

    override suspend fun fetchData(): RemoteConfigValues? {
        return when {
            values.isNotEmpty() -> RemoteConfigValues(values)
            // If sign-in fails, this returns null before any settings are applied.
            firebaseAuth.signInAnonymously().awaitCatching() == null -> {
                null
            }
            else -> {
                configureFirebaseRemoteConfig()

                // fetchAndActivate yields a Boolean, so false (nothing new activated) is still
                // non-null and refills the cache too; only an exception gives null.
                return firebaseRemoteConfig.fetchAndActivate().awaitCatching(
                    onSuccess = {
                        values.clear()
                        values.putAll(snapshotValues())
                    },
                )?.run { RemoteConfigValues(values) }
            }
        }
    }

    /**
     * These awaits aren't wrapped by awaitCatching, so a failure here propagates out of fetchData
     * instead of becoming null.
     */
    private suspend fun configureFirebaseRemoteConfig() {
        firebaseRemoteConfig.setConfigSettingsAsync(
            FirebaseRemoteConfigSettings.Builder().apply {
                // Fetch on every call in debug mode, otherwise at most every 12 hours
                minimumFetchIntervalInSeconds = if (debugMode) {
                    0L
                } else {
                    43200L
                }
            }.build()
        ).await()

        firebaseRemoteConfig.setDefaultsAsync(R.xml.remote_config_default_values).await()
    }

    private fun snapshotValues(): Map<String, String> {
        return firebaseRemoteConfig.all.mapValues { it.value.asString() }
    }
}
