/*
 * Gives each thread its own java.util.Random, created on that thread's first access.
 */
package app.util.random

internal class ThreadLocalRandomImpl : BaseRandom() {
    private val implStorage = ThreadLocal.withInitial { java.util.Random() }
    override val impl: java.util.Random
        get() = implStorage.get()
}
