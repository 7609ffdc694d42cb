/*
 * Adds the main search total to the optional developments and super-premium search totals of a
 * listings response.
 */
package com.jalderex.core.domain.interactor.listing.ext

import com.jalderex.core.data.datasource.cloud.entity.ListingsResponse

internal fun ListingsResponse.totalCount(): Int {
    val totalCount =  search.totalCount
    // A missing developments or super-premium block, or a missing search inside it, counts as
    // zero, so main 40 with super-premium 5 gives 45.
    val totalCountDevelopments =  developments?.search?.totalCount ?: 0
    val totalCountSuperPremium = superPremium?.search?.totalCount ?: 0

    return totalCount + totalCountDevelopments + totalCountSuperPremium
}
