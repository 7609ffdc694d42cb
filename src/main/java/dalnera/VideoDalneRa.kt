/*
 * Supplies a plain and a bold description text as strings.
 */
package dalnera

interface VideoDalneRa {

    fun getDescription(): String
    fun getBoldDescription(): String
}
