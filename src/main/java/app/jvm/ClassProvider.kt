package app.jvm

import app.reflect.DeclarationContainer

/**
 * Declaration container backed by a Java class.
 */
internal interface ClassProvider : DeclarationContainer {
    /**
     * The Java class whose declarations this container exposes.
     */
    fun getJavaClass(): Class<*>
}
