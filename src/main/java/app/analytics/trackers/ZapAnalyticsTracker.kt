/*
 * Forwards event data to a clickstream AnalyticsCore configured for production with the ZAP
 * tracking URL. The whole pipeline is built during construction, on the calling thread, and name
 * reports the clickstream provider.
 */
package app.analytics.trackers

import android.content.Context
import analytics.config.AnalyticsConfig
import app.tracking.TrackingUrlProvider
import app.user.data.NamedData
import com.jalderex.analytics.Provider
import com.jalderex.analytics.provider.config.source.Environment
import com.jalderex.analytics.provider.config.source.Product
import app.analytics.events.EventStoreImpl
import app.coroutine.CoroutineScopeHolder
import app.store.FileStore
import com.jalderex.analytics.provider.core.AnalyticsCore
import com.jalderex.analytics.provider.data.repository.ClickstreamDataSource
import com.jalderex.analytics.provider.data.service.RetrofitClient
import io.paperdb.Paper
import tracker.AnalyticsTracker
import java.util.Locale

class ZapAnalyticsTracker(context: Context, appName: String) : AnalyticsTracker {

    override val name: String
        get() = providerName

    private val providerName: String = Provider.CLICKSTREAM_PROVIDER.providerName

    /**
     * Both name parts are lowercased with the root locale, so the device locale can't change them,
     * and spaces become hyphens; for example, an appName of "My App" becomes "my-app".
     */
    private val analytics = analyticsCore(
        context,
        AnalyticsConfig(
            1000,
            10,
            15,
            false,
            false,
            Environment.PROD,
            TrackingUrlProvider(Product.ZAP),
            "acme".lowercase(Locale.ROOT).replace(" ", "-"),
            appName.lowercase(Locale.ROOT).replace(" ", "-")
        )
    )

    override fun track(event: NamedData) {
        // Only event.data is passed; this call does no clipping or string conversion.
        analytics.track(eventProps = event.data)
    }

    /**
     * Builds the pipeline at once: Paper is initialised first, the event store lives under the
     * app's files directory, and the clickstream source posts what the core hands it.
     */
    private fun analyticsCore(context: Context, config: AnalyticsConfig): AnalyticsCore {
        Paper.init(context)
        // The data source and the core share this one eventStore instance.
        val eventStore = EventStoreImpl(FileStore(context.filesDir.path))
        val source = ClickstreamDataSource(RetrofitClient(config).apiService, eventStore, config)
        return AnalyticsCore(source, eventStore, config, CoroutineScopeHolder())
    }
}
