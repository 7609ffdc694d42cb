package app.listings

/**
 * Selected filter values.
 *
 * @property addresses Address-based filter selections
 * @property listingTypes Listing type-based filter selections
 */
data class FilterSelection(
    val addresses: List<String>,
    val listingTypes: List<String>,
)
