/*
 * A frame exposes its caller frame, or null when there is none.
 */
package callerframe

interface CallerFrame {
    fun getCallerFrame(): CallerFrame?
}
