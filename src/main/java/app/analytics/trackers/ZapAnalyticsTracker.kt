package app.analytics.trackers

import android.content.Context
import analytics.config.AnalyticsConfig
import app.tracking.TrackingUrlProvider
import app.user.data.NamedData
import com.jalderex.analytics.Provider
import com.jalderex.analytics.provider.config.source.Environment
import com.jalderex.analytics.provider.config.source.Product
import lifecycle.DispatchTask
import tracker.AnalyticsTracker
import java.util.Locale

class ZapAnalyticsTracker(context: Context, appName: String) : AnalyticsTracker {

    override val name: String
        get() = providerName

    /**
     * This reports the clickstream provider name.
     */
    private val providerName: String = Provider.CLICKSTREAM_PROVIDER.providerName

    /**
     * Names are lowercased with Locale.ROOT so the result does not depend on the device locale,
     * and spaces become hyphens: "My App" becomes "my-app".
     */
    private val analytics = DispatchTask(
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
            appName.lowercase(Locale.ROOT).replace(" ", "-"),
            null
        )
    )

    override fun track(event: NamedData) {
        // Only the event properties are sent. The event name is not passed.
        analytics.track(eventProps = event.data)
    }
}
