/*
 * currentValues is a plain call. fetchData suspends, so it must run inside a coroutine.
 */
package configprovider

import remoteconfig.RemoteConfigValues

/**
 * The remote configuration that the screens read: the values at hand, and a fetch that answers
 * null when it fails.
 */
interface RemoteConfigProvider {
    fun currentValues(): RemoteConfigValues

    suspend fun fetchData(): RemoteConfigValues?
}
