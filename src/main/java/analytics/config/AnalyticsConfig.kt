/*
 * Holds the settings an analytics setup needs: stored-event and concurrency limits, build number,
 * environment, tracking URL source, API key and app id.
 */
package analytics.config

import app.tracking.TrackingUrlSource
import com.jalderex.analytics.provider.config.source.Environment

class AnalyticsConfig(
    val maxStoredEvents: Int,
    val concurrencyLevel: Int,
    val buildNumber: Int,
    debugBuild: Boolean,
    externalStorageGranted: Boolean,
    val environment: Environment,
    val source: TrackingUrlSource,
    val apiKey: String,
    val appId: String
)
