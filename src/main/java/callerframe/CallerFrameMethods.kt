/*
 * Holds reflected Method handles, any of which may be null, plus a shared cache slot.
 */
package callerframe

import java.lang.reflect.Method

internal object CallerFrameMethods {

    internal class MethodSet(
        @JvmField
        val getFrame: Method?,
        @JvmField
        val getCaller: Method?,
        @JvmField
        val getParent: Method?
    )

    // Method set with no methods
    @JvmField
    val EMPTY = MethodSet(null, null, null)

    /**
     * Null until some code stores a set here; shared by every user of this object.
     */
    @JvmField
    var cached: MethodSet? = null
}
