/*
 * Builds one metadata map of session, app and event fields from the shared EventTracker config,
 * then sends it to the screen tracker and to each plugin. The providers list acts as an exclusion
 * list for both. removeProvider swaps in a filtered plugin list, which later calls read.
 */
package analytics3

import app.analytics.pageview.PageEvent
import app.analytics.pageview.PageViewEvent
import app.metrics.EventTracker
import app.user.data.NamedData
import com.jalderex.madmetrics.BlockedProviderFilter

import com.jalderex.analytics.Provider

class MadMetricsTracker(private val config: EventTracker) : AnalyticsTracker {
    override fun setUserId(userId: String) {
        config.session.userId = userId
    }

    override fun trackEvent(event: PageEvent, providers: List<Provider>?) {
        val thirdPartyPlugins = providers?.map { it.providerName }
        // Null providers give false, so the screen is never excluded in that case.
        val filterPageView = thirdPartyPlugins?.contains(config.screen.name) ?: false
        val timestamp = System.currentTimeMillis()

        // The session id comes from the cache at the same timestamp that is sent as
        // device_sent_timestamp.
        val metadata =
            mutableMapOf<String, Any?>(
                "anonymous_id" to (config.session.anonymousId ?: ""),
                "user_id" to (config.session.userId ?: ""),
                "application" to config.application.applicationName,
                "platform" to "ANDROID",
                "device_sent_timestamp" to timestamp,
                "session_id" to config.cache.idAt(timestamp)
            )

        metadata += mapOf(
            "name" to event.name,
            "type" to event.referrer,
            "event_version" to event.version.toString(),
            "page_category" to event.category.value,
            "page_url" to event.category.value,
            "referer_url" to event.category.value,
            "experiment_id" to "",
            "variation_name" to event.label
        )

        // Merges the collected variation names with the event's own one
        if (config.sentKeys.isNotEmpty()) {
            // Example: sent keys x and y with label z give "x,y,z", while an empty label gives
            // "x,y".
            val label = metadata["variation_name"] as? String
            metadata["variation_name"] = config.sentKeys
                .plus(
                    label?.takeUnless(String::isEmpty)
                        ?.let { listOf(label) }
                        .orEmpty()
                )
                .joinToString(",")
        }

        // Page views never reach the screen, and extras override params on equal keys.
        if (!filterPageView && event !is PageViewEvent) {
            val attributes = mutableMapOf<String, Any?>()
            event.params?.let { attributes.putAll(it) }
            event.extras?.let { attributes.putAll(it) }
            if (attributes.isNotEmpty()) {
                metadata["attributes"] = attributes
            }
            config.screen.track(
                NamedData(
                    name = event.name,
                    data = metadata
                )
            )
        }
        // Example: providers a with plugins a and b tracks only b, while null or empty providers
        // use all plugins.
        val plugins = thirdPartyPlugins?.takeIf { it.isNotEmpty() }?.let { names ->
            config.plugins?.asSequence()?.filterNot { plugin -> names.contains(plugin.name) }?.toList()
        } ?: config.plugins

        plugins?.forEach { plugin ->
            event.params?.let { params ->
                // Drops string parameters that match any configured matcher
                val filteredTags = params.filter { param ->
                    config.matchers.none { param.value is String && it.test(param.value as String) }
                }
                filteredTags.forEach {
                    // These keys are written into the shared map, so each later plugin in the loop
                    // gets them too.
                    metadata["attr_${it.key}"] = it.value
                }
            }
            plugin.track(
                NamedData(
                    name = event.name,
                    data = metadata
                )
            )
        }
    }

    /**
     * A null plugin list stays null.
     */
    override fun removeProvider(providerName: String) {
        // A removed provider gets no later event.
        config.plugins = config.plugins?.filterNot(BlockedProviderFilter(listOf(providerName)))
    }
}
