/*
 * Lets the feature ask for any type by its KClass without knowing the container.
 */
package store

import kotlin.reflect.KClass

/**
 * Where the listing detail feature takes the app's objects from (colours, providers, repositories).
 */
interface Store {
    fun <T : Any> get(type: KClass<T>): T
}
