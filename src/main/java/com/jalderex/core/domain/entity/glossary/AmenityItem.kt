/*
 * Amenity glossary entry that adds nullable flags, a category and an optional id.
 */
package com.jalderex.core.domain.entity.glossary

data class AmenityItem(
        var mustAppear: Boolean?,
        var propertyAmenity: Boolean?,
        var externalAmenity: Boolean?,
        var category: String?,
        var id: String? = null
) : GenericItem()
