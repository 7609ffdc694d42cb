/*
 * Holds a latitude/longitude pair; toString renders only "latitude,longitude" and leaves out
 * source.
 */
package app.model.ldp

data class Coordinates2(
    val latitude: Double,
    val longitude: Double,
    val source: String = ""
) {
    override fun toString(): String {
        return "$latitude,$longitude"
    }
}
