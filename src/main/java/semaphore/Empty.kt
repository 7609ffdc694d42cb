/*
 * Wraps a single value, which prints as Empty[value].
 */
package semaphore

private class Empty(
    val value: Any?
) {
    override fun toString() = "Empty[$value]"
}
