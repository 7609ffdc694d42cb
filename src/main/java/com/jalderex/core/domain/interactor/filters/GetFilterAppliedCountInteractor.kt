/*
 * Reads the stored FilterParams from the local repository and counts how many of seven filter
 * groups have a value, each group adding at most one. With no stored params the count is 0.
 */
package com.jalderex.core.domain.interactor.filters

import com.jalderex.core.data.datasource.local.LocalStoreRepository
import com.jalderex.core.domain.entity.filters.FilterParams
import com.jalderex.core.domain.entity.filters.extensions.amenities
import com.jalderex.core.domain.entity.filters.extensions.bathrooms
import com.jalderex.core.domain.entity.filters.extensions.bedrooms
import com.jalderex.core.domain.entity.filters.extensions.hasVideosOrVirtualTour
import com.jalderex.core.domain.entity.filters.extensions.listingType
import com.jalderex.core.domain.entity.filters.extensions.parkingSpaces
import com.jalderex.core.domain.entity.filters.extensions.priceMax
import com.jalderex.core.domain.entity.filters.extensions.priceMin
import com.jalderex.core.domain.entity.filters.extensions.query
import com.jalderex.core.domain.entity.filters.extensions.usableAreasMax
import com.jalderex.core.domain.entity.filters.extensions.usableAreasMin

private const val HAS_COUNT_VALUE = 1
private const val HAS_NOT_COUNT_VALUE = 0

class GetFilterAppliedCountInteractor(private val localRepository: LocalStoreRepository<FilterParams>) {

  /**
   * Turns a predicate into 1 when true and 0 when false, so group flags can be summed.
   */
  private fun getFilterItemCount(predicate: () -> Boolean): Int = predicate()
    .let { if (it) HAS_COUNT_VALUE else HAS_NOT_COUNT_VALUE }

  fun execute(): Int {
    var selectedItemsCount = HAS_NOT_COUNT_VALUE
    // A null response skips the block, leaving the count at 0.
    localRepository.getResponse()?.let { filterParams ->
      val isVideoTourChecked = getFilterItemCount { filterParams.hasVideosOrVirtualTour() }
      val isSuggestionSelected = getFilterItemCount { filterParams.suggestions.isNotEmpty() }
      // Adds 1 when the listing type is non-null and non-empty.
      val isListingTypeEmpty = getFilterItemCount { filterParams.listingType().isNullOrEmpty().not() }
      // A range counts once whether its min, max or both are above zero; e.g. priceMin 1000 with
      // priceMax 0 gives 1.
      val priceHasValue = getFilterItemCount { filterParams.priceMax() > 0 || filterParams.priceMin() > 0 }
      val usableAreaHasValue = getFilterItemCount { filterParams.usableAreasMax() > 0 || filterParams.usableAreasMin() > 0 }
      // Amenities and the text query share one group, so having both still adds only 1.
      val amenitiesHasValue = getFilterItemCount { !filterParams.amenities().isNullOrEmpty() || !filterParams.query().isNullOrEmpty() }
      // Bedrooms, bathrooms and parking spaces form one group: any of them above zero adds 1.
      val ralviRexHasValue = getFilterItemCount { filterParams.bedrooms() > 0 || filterParams.bathrooms() > 0 || filterParams.parkingSpaces() > 0 }

      // The result ranges from 0 to 7; e.g. only a price range and two bedrooms set gives 1 + 1 =
      // 2.
      selectedItemsCount = ralviRexHasValue + amenitiesHasValue + priceHasValue + usableAreaHasValue + isSuggestionSelected + isVideoTourChecked + isListingTypeEmpty
    }
    return selectedItemsCount
  }
}
