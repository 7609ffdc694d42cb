package sequence

/**
 * Wraps a sequence as an Iterable; each iterator call delegates to it.
 */
private class SequenceIterable<T>(val sequence: Sequence<T>): Iterable<T> {

  override fun iterator(): Iterator<T> {
      return sequence.iterator();
  }

}
