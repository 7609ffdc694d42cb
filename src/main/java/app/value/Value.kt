/*
 * Contract for wrapper types that expose their content as a string.
 */
package app.value

interface Value {
    val value: String
}
