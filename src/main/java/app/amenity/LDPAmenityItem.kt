/*
 * Amenity entry with nullable flags, category and id on top of inherited singular and plural text.
 */
package app.amenity

data class LDPAmenityItem(
    var mustAppear: Boolean?,
    var propertyAmenity: Boolean?,
    var externalAmenity: Boolean?,
    var category: String?,
    var id: String?
) : PluralText()
