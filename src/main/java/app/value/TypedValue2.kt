/*
 * Value naming a Kotlin class by the result of cachedClassName, computed once at construction.
 * Equality and hashing use only that name, so different classes with the same cached name count as
 * equal.
 */
package app.value

import kotlin.reflect.KClass
import typecache.cachedClassName

class TypedValue2(key: KClass<*>) : Value {

    /**
     * Uses the constructor parameter, not the property, which is only assigned later in init.
     */
    override val value: String = key.cachedClassName()
    val key: KClass<*>

    init {
        this.key = key
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TypedValue2) return false
        if (value != other.value) return false
        return true
    }

    override fun hashCode(): Int {
        return value.hashCode()
    }

    override fun toString(): String {
        val sb = StringBuilder()
        // Inside with, toString() resolves to the StringBuilder's, so a value of Foo yields
        // q:'Foo'.
        with(sb) {
            append("q:'")
            append(value)
            append('\'')
            return toString()
        }
    }
}
