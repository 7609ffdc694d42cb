/*
 * Gathers the search criteria into one immutable value and turns it into a nested map with
 * snake_case keys for reporting. toMap stores businessType as its value property and calls toMap
 * on each Address and NormalizedAddress, so nested models become nested maps.
 */
package search.model

import com.jalderex.madmetrics.model.consumers.BusinessType

/**
 * businessType, listingTypes and addresses have no default and must be given, while every other
 * field defaults to null.
 */
data class Filter(
    val businessType: BusinessType,
    val listingTypes: List<String>,
    val unitTypes: List<String>? = null,
    val metadata: List<String>? = null,
    val addresses: List<Address?>,
    val normalizedAddresses: List<NormalizedAddress?>? = null,
    val advertiserId: String? = null,
    val rankingType: String? = null,
    val constructionStatuses: List<String>? = null,
    val fromPrice: Long? = null,
    val toPrice: Long? = null,
    val fromArea: Int? = null,
    val toArea: Int? = null,
    val parkingSpaces: List<Int>? = null,
    val bedrooms: List<Int>? = null,
    val bathrooms: List<Int>? = null,
    val suites: List<Int>? = null,
    val amenities: List<String>? = null,
    val searchTerms: List<String>? = null,
    val filterCategories: List<String>? = null,
    val sort: String? = null,
    val campaign: String? = null,
    val warranties: List<String>? = null
) {
    fun toMap(): Map<String, Any?> {
        // A null entry in addresses stays null in the mapped list, and a null normalizedAddresses
        // gives a null value; for example addresses = [Address(city = "X"), null] maps to
        // [{zone=null, city=X, …}, null].
        return mapOf(
            "business_type" to businessType.value,
            "listing_types" to listingTypes,
            "unit_types" to unitTypes,
            "metadata" to metadata,
            "addresses" to addresses.map { it?.toMap() },
            "normalized_addresses" to normalizedAddresses?.map { it?.toMap() },
            "advertiser_id" to advertiserId,
            "ranking_type" to rankingType,
            "construction_statuses" to constructionStatuses,
            "from_price" to fromPrice,
            "to_price" to toPrice,
            "from_area" to fromArea,
            "to_area" to toArea,
            "parking_spaces" to parkingSpaces,
            "bedrooms" to bedrooms,
            "bathrooms" to bathrooms,
            "suites" to suites,
            "amenities" to amenities,
            "search_terms" to searchTerms,
            "filter_categories" to filterCategories,
            "sort" to sort,
            "campaign" to campaign,
            "warranties" to warranties
        )
    }
}
