/*
 * Describes the expanded listings on a page and turns them into a snake_case map, keeping null
 * fields as null entries.
 */
package search.model

data class ExpandedResultsOnPage(
    val type: String? = null,
    val expandedListingsCount: Int? = null,
    val expandedListingIds: List<String>? = null
) {
    fun toMap(): Map<String, Any?> {
        return mapOf(
            "type" to type,
            "expanded_listings_count" to expandedListingsCount,
            "expanded_listing_ids" to expandedListingIds
        )
    }
}
