/*
 * Launches a coroutine on the shared dispatcher's scope from the init block, so this happens as
 * soon as an instance is constructed.
 */
package banner

import app.banner.CoreState
import app.config.BannerConfig
import app.coroutines.CoroutineScopes
import app.dispatchers.DispatcherProvider
import kotlinx.coroutines.launch

class BannerEventCollector(
    val config: BannerConfig
) : BannerCore {
    /**
     * Reading coreState before it is assigned throws UninitializedPropertyAccessException.
     */
    private lateinit var coreState: CoreState

    init {
        startCollectingEvents()
    }

    private fun startCollectingEvents() {
        // dispatchers() must return a DispatcherProvider, or construction fails with
        // ClassCastException.
        CoroutineScopes.scopeOf((CoroutineScopes.dispatchers() as DispatcherProvider).dispatcher).launch {
        }
    }
}
