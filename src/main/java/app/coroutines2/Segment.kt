/*
 * Base node of a doubly linked list in which each node counts its cleaned slots atomically. The
 * links are volatile so that other threads see updates. remove splices a node out by pointing its
 * neighbours at each other.
 */
package app.coroutines2

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater

/**
 * A node of a linked list of segments, each holding slotCount slots. Once every slot is cleaned,
 * a segment that is not the tail can be unlinked with remove.
 */
internal abstract class Segment<S : Segment<S>>(
    val id: Long,
    prev: S?,
    val pointers: Int,
) {
    @Volatile
    var prev: S? = prev

    @Volatile
    var next: S? = null

    // Counted through cleanedSlots.
    @Volatile
    @JvmField
    internal var cleaned = 0

    abstract val slotCount: Int

    val isTail: Boolean
        get() = next == null

    /**
     * Links prev and next to each other, leaving this segment out of the list.
     */
    fun remove() {
        val prev = prev
        val next = next
        prev?.next = next
        next?.prev = prev
    }

    companion object {
        /**
         * newUpdater finds the field named "cleaned" through reflection and requires a volatile
         * int. Renaming or retyping that field makes this throw when the class is first used.
         */
        val cleanedSlots: AtomicIntegerFieldUpdater<Segment<*>> =
            AtomicIntegerFieldUpdater.newUpdater(Segment::class.java, "cleaned")
    }
}
