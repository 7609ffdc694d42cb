/*
 * Schema version of a tracked event, printed as major and minor joined by a dot.
 */
package app.common

/**
 * Version of an event's schema; "1.5" for Version(1, 5).
 */
data class Version(val major: Int, val minor: Int) {
    override fun toString(): String = "$major.$minor"
}
