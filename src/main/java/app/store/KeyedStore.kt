/*
 * String-keyed store contract for adding, listing, mapping, counting and removing entries.
 */
package app.store

internal interface KeyedStore<T> {
    fun put(key: String, entry: T)
    fun values(): List<T>
    fun asMap(): Map<String, T>
    fun count(): Int
    fun remove(key: String)
}
