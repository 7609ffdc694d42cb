/*
 * Bundles one page of result listings with the total count, page size and filters.
 */
package app.listings

import com.jallelin.resultpage.domain.BusinessType

data class ListingsData(
    val totalCount: Int,
    val pageSize: Int,
    val resultListings: ResultListings,
    val businessType: BusinessType?,
    val filterSelection: FilterSelection?
)
