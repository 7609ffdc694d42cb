/*
 * Wraps one Koin Scope. The constructor is private, so instances are built only through lookup,
 * and find resolves a type through scope.get.
 */
package lookup

import org.koin.core.scope.Scope
import kotlin.reflect.KClass

/**
 * Finds instances in the Koin scope it was made for.
 */
class ScopeLookup private constructor(private val scope: Scope) {

    fun <T : Any> find(type: KClass<T>): T = scope.get(type)

    companion object {
        fun lookup(scope: Scope): ScopeLookup = ScopeLookup(scope)
    }
}
