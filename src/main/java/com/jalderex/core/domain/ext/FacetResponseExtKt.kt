/*
 * Turns the amenity counts in a facets response into FacetItem entries labelled from the glossary.
 * Any key that has no glossary entry is dropped. A key's category is the first amenity category
 * that lists it, then the glossary category, and then the default label.
 */
package com.jalderex.core.domain.ext

import com.jalderex.core.data.datasource.cloud.entity.FacetsResponse
import com.jalderex.core.domain.entity.glossary.Glossary
import com.jalderex.core.domain.entity.listing.AmenityCategory
import com.jalderex.core.domain.entity.listing.FacetItem

fun FacetsResponse.withGlossary(
    glossary: Glossary,
    amenitiesCategories: List<AmenityCategory>,
    noCategoryDefaultLabel: String
): List<FacetItem> = facets.amenities.keySet().mapNotNull { key ->
    glossary.amenities?.get(key)?.let { amenityItem ->

        val singular = amenityItem.singular
        val category = amenityItem.category ?: noCategoryDefaultLabel
        val getCategoryId = getCategory(
            key,
            amenitiesCategories,
            category
        )

        // Reads from the same object whose keys are being iterated, so the key is present; asInt
        // needs the value to be numeric.
        val count = facets.amenities[key].asInt

        FacetItem(key, singular, getCategoryId, count)
    }
}

private fun getCategory(
    key: String,
    amenitiesCategories: List<AmenityCategory>,
    category: String
): String {
    // If several categories list the key, the first one in list order wins.
    val amenityCategory = amenitiesCategories.find { it.amenities.contains(key) }
    return amenityCategory?.name ?: category
}
