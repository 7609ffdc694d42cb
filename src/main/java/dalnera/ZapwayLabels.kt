/*
 * Supplies description, bold description and subtitle texts as plain strings.
 */
package dalnera

interface ZapwayLabels {

    fun getDescription(): String
    fun getBoldDescription(): String
    fun getSubtitle(): String
}
