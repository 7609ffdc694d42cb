/*
 * Generic key-based event storage with bulk read, bounded peek, removal and trimming.
 */
package app.analytics.events

interface EventStorage<T> {

    val all: Map<String, T>
    fun write(item: T)
    fun peek(limit: Int): List<T>
    fun remove(key: String)
    fun trim(limit: Int)
}
