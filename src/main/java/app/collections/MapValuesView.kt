/*
 * Exposes the values of a MapBuilder as a mutable collection whose reads and removals act on the
 * backing builder, while add and addAll always throw.
 */
package app.collections

import kotlin.collections.builders.MapBuilder
import un.a_2

class MapValuesView<V>(private val builder: MapBuilder<*, V>) : a_2<V>() {
    override val size: Int
        get() = builder.size

    override fun isEmpty(): Boolean = builder.isEmpty()

    override fun contains(element: V): Boolean = builder.n(element) >= 0

    override fun iterator(): MutableIterator<V> = MapBuilder.e_2(builder)

    override fun add(element: V): Boolean = throw UnsupportedOperationException()

    override fun addAll(elements: Collection<V>): Boolean = throw UnsupportedOperationException()

    /**
     * i runs first, then n looks the value up. A negative index means no match, so nothing changes
     * and false is returned; otherwise that index is passed to w and true is returned.
     */
    override fun remove(element: V): Boolean {
        builder.i()
        val index = builder.n(element)
        if (index < 0) return false
        builder.w(index)
        return true
    }

    override fun clear() = builder.clear()
    override fun removeAll(elements: Collection<V>): Boolean {
        builder.i()
        return super.removeAll(elements)
    }

    override fun retainAll(elements: Collection<V>): Boolean {
        builder.i()
        return super.retainAll(elements)
    }
}
