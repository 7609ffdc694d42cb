package app.inject

import org.koin.core.context.GlobalContext
import org.koin.core.qualifier.Qualifier
import org.koin.core.parameter.ParametersHolder

/**
 * The Koin injector
 */
object KoinInjector {

    @JvmStatic
    fun <T> get(
        clazz: Class<out Any>,
        qualifier: Qualifier?,
        parameters: (() -> ParametersHolder)?
    ): T {

        val kClass = clazz.kotlin
        val koin = GlobalContext.getOrNull()

        // Throws IllegalStateException when Koin has not been started yet, so resolve only after
        // the Koin application has started.
        check(koin != null) { "KoinApplication has not been started" }

        return koin.get(kClass, qualifier, parameters)

    }

    /**
     * The lookup runs once, on first access, under a lock; later reads return that same instance.
     */
    @JvmStatic
    @JvmOverloads
    fun <T> lazyInject(
        clazz: Class<out Any>,
        qualifier: Qualifier? = null,
        parameters: (() -> ParametersHolder)? = null
    ): Lazy<T> = lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        get<T>(clazz, qualifier, parameters)
    }

}
