package store

import lookup.ScopeLookup
import kotlin.reflect.KClass

/**
 * A Store answered by the Koin scope behind the lookup.
 */
class StoreImpl(private val lookup: ScopeLookup) : Store {
    /**
     * Passes every request unchanged to ScopeLookup.find and keeps nothing between calls.
     */
    override fun <T : Any> get(type: KClass<T>): T = lookup.find(type)
}
