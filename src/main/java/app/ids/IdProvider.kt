/*
 * Yields a string id for a given time value.
 */
package app.ids

interface IdProvider {
    fun idAt(time: Long): String
}
