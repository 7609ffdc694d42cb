/*
 * Analytics event storage backed by a keyed store, where each event is saved under its id. Writing
 * goes straight to the store, and trim makes room by keeping only the newest events, ordered by
 * timestamp.
 */
package app.analytics.events

import app.analytics.data.EventData
import app.logging3.AppLog
import app.store.KeyedStore

internal class EventStoreImpl(private val store: KeyedStore<EventData>) : EventStorage<EventData> {

    /**
     * A null map from the store becomes an empty map.
     */
    override val all: Map<String, EventData>
        get() = store.asMap() ?: mapOf()

    private fun count(): Int {
        return store.count()
    }

    override fun write(item: EventData) {
        store.put(item.id, item)
    }

    /**
     * When the store holds at least limit events, it keeps the limit - 1 newest so one more write
     * reaches the limit; for example, limit 5 with 7 stored keeps 4 and removes 3, and a limit of
     * 0 or below removes every event.
     */
    override fun trim(limit: Int) {
        if (count() >= limit) {
            AppLog.tag("Analytics-Provider").debug(
                arrayOf(
                    "The database has reached the max stored events configured.",
                    "DB events count: ${count()}",
                    "The configured limit in Config instance is $limit",
                    "This new event will be saved, the oldest one will be droped"
                ).joinToString(
                    separator = System.lineSeparator(),
                    prefix = "AnalyticsProvider" + System.lineSeparator()
                )
            )

            // peek(0) returns every stored event, so the sort covers the whole store.
            peek(0).sortedWith(NewestFirstComparator())
                .filterIndexed { index, event -> index >= limit - 1 }
                .forEach {
                    remove(it.id)
                }
        }
    }

    override fun remove(key: String) {
        AppLog.tag("Analytics-Provider").debug("Removing event $key")
        store.remove(key)
    }

    /**
     * A limit of 0 means all events; otherwise at most min(limit, count) are taken in the store's
     * value order, and a null value list gives an empty list.
     */
    override fun peek(limit: Int): List<EventData> {
        return (store.values()?.take(if (limit != 0) minOf(limit, count()) else count()))
            .orEmpty()
    }

    /**
     * Orders by descending timestamp, so the newest event comes first.
     */
    private class NewestFirstComparator : Comparator<EventData> {

        override fun compare(left: EventData, right: EventData): Int =
            compareValues(right.timestamp, left.timestamp)
    }
}
