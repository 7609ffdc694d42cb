/*
 * Pairs the result list's listings with its separate highlights data.
 */
package app.listings

data class ResultListings(
    val listings: List<JVMListing>,
    val highlights: List<HighlightsData>
)
