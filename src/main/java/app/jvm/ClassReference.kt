/*
 * Reference backed by a Java class; its equality, hash code and text depend only on the wrapped
 * class.
 */
package app.jvm

internal class ClassReference(private val jClass: Class<*>, moduleName: String) : ClassProvider {

    override fun getJavaClass(): Class<*> = jClass

    override fun equals(other: Any?): Boolean {
        return other is ClassReference && jClass == other.jClass
    }

    override fun hashCode(): Int = jClass.hashCode()

    override fun toString(): String = "$jClass (Kotlin reflection is not available)"
}
