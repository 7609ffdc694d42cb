/*
 * Presents the entries of a MapBuilder as a mutable set view. Reads, clear and removals go
 * straight to the builder, so the view and the map never disagree. add and addAll always throw
 * UnsupportedOperationException.
 */
package app.collections

import kotlin.collections.builders.MapBuilder
import un.d_2

class MapEntriesView<K, V>(private val builder: MapBuilder<K, V>) :
    d_2<MutableMap.MutableEntry<K, V>>() {
    override fun add(element: MutableMap.MutableEntry<K, V>): Boolean =
        throw UnsupportedOperationException()

    override fun addAll(elements: Collection<MutableMap.MutableEntry<K, V>>): Boolean =
        throw UnsupportedOperationException()

    override fun clear() {
        builder.clear()
    }

    /**
     * Membership is decided by builder.k alone, not by walking the iterator.
     */
    override fun contains(element: MutableMap.MutableEntry<K, V>): Boolean =
        builder.k(element)

    override fun containsAll(elements: Collection<MutableMap.MutableEntry<K, V>>): Boolean =
        builder.j(elements)

    override val size: Int
        get() = builder.size

    override fun isEmpty(): Boolean =
        builder.isEmpty()

    override fun iterator(): MutableIterator<MutableMap.MutableEntry<K, V>> =
        MapBuilder.a_2(builder)

    override fun remove(element: MutableMap.MutableEntry<K, V>): Boolean =
        builder.u(element)

    /**
     * i runs on the builder before the inherited removeAll of d_2, in that order, even when
     * elements is empty; retainAll below follows the same order.
     */
    override fun removeAll(elements: Collection<MutableMap.MutableEntry<K, V>>): Boolean {
        builder.i()
        return super.removeAll(elements)
    }

    override fun retainAll(elements: Collection<MutableMap.MutableEntry<K, V>>): Boolean {
        builder.i()
        return super.retainAll(elements)
    }
}
