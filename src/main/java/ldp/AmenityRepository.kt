/*
 * getAmenityNames maps a nullable id list to a nullable list of names. The unit type and sub type
 * lookups each collapse a list into one string.
 */
package ldp

/**
 * Names of a listing's amenities and unit types, as the LDP shows them.
 */
interface AmenityRepository {
    fun getAmenityNames(amenityIds: List<String>?): List<String>?
    fun getUnitTypeName(rawUnitTypes: List<String>): String
    fun getUnitSubTypeName(rawUnitSubTypes: List<String>): String
}
