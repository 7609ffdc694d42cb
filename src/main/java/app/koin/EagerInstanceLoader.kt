/*
 * Runs a creation step on the Koin container's registry, then clears the collection it was given.
 * When debug logging is enabled, the same steps run inside measureDuration and the elapsed
 * milliseconds are logged.
 */
package app.koin

import org.koin.core.Koin
import org.koin.core.logger.Level

import timing.measureDuration

class EagerInstanceLoader {
    val koin = Koin()

    // Creates all eager instances, timing the work only when debug logging is enabled
    fun createEagerInstances() {
        val logger = koin.c

        logger.c("create eager instances ...")

        if (logger.d(Level.DEBUG)) {
            val resolverTime: Double = measureDuration {
                val registry = koin.b
                registry.h(registry.g)
                registry.g.clear()
            }
            logger.a("eager instances created in $resolverTime ms")
        } else {
            val registry = koin.b
            registry.h(registry.g)
            registry.g.clear()
        }
    }
}
