/*
 * Gives the tracking base URL for an environment; the result may be null.
 */
package app.tracking

import com.jalderex.analytics.provider.config.source.Environment

interface TrackingUrlSource {
    fun getTrackingUrl(environment: Environment): String?
}
