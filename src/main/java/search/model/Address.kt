/*
 * Holds optional address parts and turns them into a map with snake_case keys, which Filter.toMap
 * calls for each non-null entry of its addresses list.
 */
package search.model

data class Address(
    val zone: String? = null,
    val city: String? = null,
    val state: String? = null,
    val street: String? = null,
    val country: String? = null,
    val valueZone: String? = null,
    val neighborhood: String? = null,
    val streetNumber: String? = null
) {
    fun toMap(): Map<String, Any?> {
        // Every key is present even when its value is null, so a reader finds a null entry, not a
        // missing key.
        return mapOf(
            "zone" to zone,
            "city" to city,
            "state" to state,
            "street" to street,
            "country" to country,
            "value_zone" to valueZone,
            "neighborhood" to neighborhood,
            "street_number" to streetNumber
        )
    }
}
