@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package sequence

import kotlin.sequences.ConstrainedOnceSequence

fun <T> Iterator<T>.asSequence(): Sequence<T> {
  val sequence: Sequence<T> = object : Sequence<T> {
    override fun iterator(): Iterator<T> {
      return this@asSequence
    }
  }
  // The iterator can be consumed only once, so the sequence is limited to a single iteration
  return if (sequence !is ConstrainedOnceSequence<T>) ConstrainedOnceSequence(sequence) else sequence
}

/**
 * With no elements, this returns the shared EmptySequence instead of wrapping an empty array.
 */
fun <T> sequenceOf(vararg elements: T): Sequence<T> = if (elements.isEmpty()) EmptySequence else elements.asSequence()
