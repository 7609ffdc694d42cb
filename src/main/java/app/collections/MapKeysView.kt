/*
 * Exposes the keys of a MapBuilder as a mutable set backed by that builder. size, isEmpty and
 * clear read or change the map directly, and add and addAll always throw.
 */
package app.collections

import kotlin.collections.builders.MapBuilder
import un.d_2

class MapKeysView<K>(
    private val builder: MapBuilder<K, *>
) : d_2<K>() {

    override fun add(element: K): Boolean = throw UnsupportedOperationException()
    override fun addAll(elements: Collection<K>): Boolean = throw UnsupportedOperationException()
    override fun clear() = builder.clear()
    /**
     * A non-negative result from v counts as a removed key and gives true; any negative result
     * gives false.
     */
    override fun remove(element: K): Boolean = builder.v(element) >= 0

    override val size: Int
        get() = builder.size

    override fun isEmpty(): Boolean = builder.isEmpty()

    override fun iterator(): MutableIterator<K> = MapBuilder.d_2(builder)

    override fun contains(element: K): Boolean = builder.m(element) >= 0

    override fun removeAll(elements: Collection<K>): Boolean {
        builder.i()
        return super.removeAll(elements)
    }

    override fun retainAll(elements: Collection<K>): Boolean {
        builder.i()
        return super.retainAll(elements)
    }
}
