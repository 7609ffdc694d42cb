/*
 * Value wrapping a plain string, with equality and hashing on that string and toString returning
 * it unchanged.
 */
package app.value

class StringValue(override val value: String) : Value {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is StringValue) return false
        if (value != other.value) return false
        return true
    }

    override fun hashCode(): Int {
        return value.hashCode()
    }

    override fun toString(): String {
        return value
    }
}
