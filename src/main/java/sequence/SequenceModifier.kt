package sequence

/**
 * A sequence that can supply its own take and drop results.
 */
internal interface SequenceModifier<T> : Sequence<T> {

  fun take(n: Int): Sequence<T>
  fun drop(n: Int): Sequence<T>
}
