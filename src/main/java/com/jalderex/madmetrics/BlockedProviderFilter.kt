/*
 * Tests analytics trackers against a list of blocked names, matching the whole name
 * case-sensitively.
 */
package com.jalderex.madmetrics

import tracker.AnalyticsTracker

/**
 * Predicate for filters: true when the provider's name exactly matches a blockList entry. An empty
 * list blocks nothing.
 */
class BlockedProviderFilter(
    val blockList: List<String>
) : (AnalyticsTracker) -> Boolean {
    override operator fun invoke(it: AnalyticsTracker): Boolean = it.name in blockList
}
