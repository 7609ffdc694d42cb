package app.inject

import app.koin2.KoinHolder

/**
 * The Koin injector
 */
object KoinInjector {

    @JvmStatic
    fun <T> get(
        clazz: Class<out Any>,
        qualifier: aq.a_2?,
        parameters: (() -> zp.a_2)?
    ): T {

        val kClass = clazz.kotlin
        val koin = KoinHolder.koin

        // Throws IllegalStateException when KoinHolder has no instance yet, so resolve only after
        // the Koin application has started.
        check(koin != null) { "KoinApplication has not been started" }

        return koin.a_5.d.b(kClass, qualifier, parameters)

    }

    /**
     * The lookup runs once, on first access, under a lock; later reads return that same instance.
     */
    @JvmStatic
    @JvmOverloads
    fun <T> lazyInject(
        clazz: Class<out Any>,
        qualifier: aq.a_2? = null,
        parameters: (() -> zp.a_2)? = null
    ): Lazy<T> = lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        get<T>(clazz, qualifier, parameters)
    }

}
