/*
 * One shared empty sequence whose take and drop return itself, because cutting an empty sequence
 * leaves it empty.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package sequence

import kotlin.collections.EmptyIterator

internal object EmptySequence : Sequence<Nothing>, SequenceModifier<Nothing> {

  override fun iterator(): Iterator<Nothing> {
      return EmptyIterator
  }

  override fun take(n: Int): Sequence<Nothing> {
      return EmptySequence
  }

  override fun drop(n: Int): Sequence<Nothing> {
      return EmptySequence
  }
}
