/*
 * Carries the page position and counts as a snake_case map, in which pagesCount is the only
 * optional field and may be null.
 */
package search.model

data class Pagination(
    val pageResults: Int,
    val currentPage: Int,
    val listingsCount: Int,
    val pagesCount: Int? = null
) {
    fun toMap(): Map<String, Any?> {
        return mapOf(
            "page_results" to pageResults,
            "current_page" to currentPage,
            "listings_count" to listingsCount,
            "pages_count" to pagesCount
        )
    }
}
