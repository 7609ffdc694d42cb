/*
 * Groups six optional, mutable string slots; two instances count as equal only when they are the
 * same object, whatever their values.
 */
package app.model

class StringFields {
    var value1: String? = null
    var value2: String? = null
    var value3: String? = null
    var value4: String? = null
    var value5: String? = null
    var value6: String? = null

    // Identity-based, consistent with the inherited equals.
    override fun hashCode(): Int {
        return System.identityHashCode(this)
    }
}
