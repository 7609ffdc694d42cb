/*
 * Has the same fields and toMap keys as Address, and Filter.toMap calls toMap on each non-null
 * entry of normalizedAddresses.
 */
package search.model

data class NormalizedAddress(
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
        // mapOf keeps insertion order, so iteration yields the keys in the listed order, with null
        // values kept.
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
