package sequence

/**
 * Abstract receiver that suspending producers use to emit single values or whole iterators.
 */
abstract class SequenceScope<in T> {
  abstract suspend fun yield(value: T)
  abstract suspend fun yieldAll(iterator: Iterator<T>)
}
