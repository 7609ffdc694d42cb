/*
 * Holds lookup maps from keys to labelled entries, each of which may be unset. The helper methods
 * resolve keys or labels against these maps and return empty placeholder entries rather than null,
 * except for the amenity conversion.
 */
package com.jalderex.core.domain.entity.glossary

class Glossary {

    var states: Map<String, GenericItem>? = null

    var unitType: Map<String, GenericItem>? = null

    var unitSubType: Map<String, GenericItem>? = null

    var amenities: Map<String, AmenityItem>? = null

    var listingType: Map<String, GenericItem>? = null

    var listingStatus: Map<String, GenericItem>? = null

    var businessType: Map<String, GenericItem>? = null

    var categories: Map<String, GenericItem>? = null

    var displayAddress: Map<String, GenericItem>? = null

    var period: Map<String, GenericItem>? = null

    var constructionStatus: Map<String, GenericItem>? = null

    var publicationType: Map<String, GenericItem>? = null

    var propertyType: Map<String, GenericItem>? = null

    /**
     * Matches on the entry's singular label, not its key, and returns the first match. A null
     * state, an unset map or no match gives an empty key with a blank item.
     */
    fun getState(state: String?): Pair<String, GenericItem> {
        return state?.let { st ->
            this.states?.filter { it.value.singular.contentEquals(st) }?.toList()?.firstOrNull()
        }.run {
            this ?: Pair("", GenericItem())
        }
    }

    fun getUnitTypeTranslation(value: String): GenericItem {
        // Sub-types are consulted only when unitType is unset or lacks the key.
        return unitType?.let { it[value] } ?: unitSubType?.let { it[value] } ?: GenericItem()
    }

    fun toAmenityItems(values: List<String>): MutableList<AmenityItem>? {
        // Unknown keys are dropped; the result is null only when amenities is unset.
        return amenities?.let { map -> values.mapNotNull { map[it] }.toMutableList() }
    }

    /**
     * An unset map or missing key yields the fixed key "ConstructionStatus_NONE" instead of the
     * requested key.
     */
    fun getConstructionStatus(key: String): Pair<String, GenericItem> {
        return this.constructionStatus?.get(key)?.let {
            Pair(key, it)
        }.run {
            this ?: Pair("ConstructionStatus_NONE", GenericItem())
        }
    }

    /**
     * Same fallback as construction status, using "PublicationType_NONE".
     */
    fun getPublicationType(key: String): Pair<String, GenericItem> {
        return this.publicationType?.get(key)?.let {
            Pair(key, it)
        }.run {
            this ?: Pair("PublicationType_NONE", GenericItem())
        }
    }
}
