/*
 * Immutable address model in which most text fields default to an empty string, so a caller can
 * build one by passing only point and number, the two parameters without defaults.
 */
package app.model.ldp

data class Address2(
    val city: String = "",
    val complement: String = "",
    val country: String = "",
    val district: String = "",
    val geoJson: String = "",
    val level: String = "",
    val locationId: String = "",
    val name: String = "",
    val neighborhood: String = "",
    val point: Coordinates2?,
    val precision: String = "",
    val source: String = "",
    val state: String = "",
    val stateAbbreviation: String = "",
    val street: String = "",
    val zipCode: String = "",
    val zone: String = "",
    val number: String?,
    val title: String = "",
    val subTitle: String = ""
) {
    /**
     * Prints under the LDPAddress label and lists all twenty properties in declaration order, so
     * an unset field shows as, for example, city= with nothing after it.
     */
    override fun toString(): String =
        "LDPAddress(city=$city, complement=$complement, country=$country, district=$district, " +
            "geoJson=$geoJson, level=$level, locationId=$locationId, name=$name, " +
            "neighborhood=$neighborhood, point=$point, precision=$precision, source=$source, " +
            "state=$state, stateAbbreviation=$stateAbbreviation, street=$street, zipCode=$zipCode, " +
            "zone=$zone, number=$number, title=$title, subTitle=$subTitle)"
}
