/*
 * Accepts events as key-value maps and exposes a list of FilterSelector entries.
 */
package tracking2

import filters.FilterSelector

interface EventTracker {
    fun track(event: Map<String, Any>)
    fun getEvents(): List<FilterSelector>
}
