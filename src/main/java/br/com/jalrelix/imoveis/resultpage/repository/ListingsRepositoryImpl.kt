/*
 * Loads one page of listing search results and turns it into a ResultState for the result page.
 * load reads the saved filter params and adds paging and result-page fields through
 * withPagination. It then runs either the plain search or, when DeduplicationData is given, the
 * expanded search for one source. getResultFromPaginatedSearch maps that page to cards with
 * favorite marks and builds the filter summary and business type. toDeduplicationData and
 * mapFavorites serve callers that expand a grouped listing or refresh favorite flags on lists
 * already loaded.
 */
package br.com.jalrelix.imoveis.resultpage.repository

import com.jalderex.core.domain.entity.LocationSuggestionType
import com.jalderex.core.domain.entity.filters.FilterParams
import com.jalderex.core.domain.entity.filters.extensions.listingType
import com.jalderex.core.domain.entity.listing.PaginatedSearch
import com.jalderex.core.domain.interactor.favorite.FavoriteInterestInteractor
import com.jalderex.core.domain.interactor.filters.LoadFilterParamsInteractor
import com.jalderex.core.domain.interactor.glossary.GetUnitTypeTranslationInteractor
import com.jalderex.core.domain.interactor.listing.GetExpandedListingsInteractor
import com.jalderex.core.domain.interactor.listing.GetListingsInteractor
import com.jallelin.resultpage.domain.BusinessType
import com.jallelin.resultpage.domain.DeduplicationData
import kotlinx.coroutines.flow.single
import syretix.ListingCardMapper
import app.listings.FilterSelection
import app.listings.ListingsData
import app.listings.ResultListing
import app.listings.ResultListings
import br.com.jalrelix.imoveis.remoteconfig.RemoteConfig
import repository.ListingsRepository
import retrofit2.HttpException
import app.listing.state.ResultState
import java.io.IOException

class ListingsRepositoryImpl(
  private val getListingsInteractor: GetListingsInteractor,
  private val getExpandedListingsInteractor: GetExpandedListingsInteractor,
  private val favoriteInterestInteractor: FavoriteInterestInteractor,
  private val filterParamsInteractor: LoadFilterParamsInteractor,
  private val unitTypeTranslationInteractor: GetUnitTypeTranslationInteractor,
  private val flavor: String,
  private val remoteConfig: RemoteConfig
) : ListingsRepository<ResultListing> {

  /**
   * Missing filter params, or a search or listings that come back null, give GenericError with
   * code 0. An IOException yields Empty, an HttpException keeps its HTTP code and message, and any
   * other exception gives GenericError with a null code.
   */
  override suspend fun load(pageIndex: Int, data: DeduplicationData?): ResultState {
    return try {
      if (data == null) {
        val filterParams = filterParamsInteractor.execute()
          ?: return ResultState.GenericError(code = 0, error = null)
        val builder = withPagination(filterParams, pageIndex)
        // For the "zapAluguel" flavor, business and listing type are set on the builder before
        // build, on top of the saved filters.
        if (flavor == "zapAluguel") {
          builder.withBusiness("RENTAL").withListingType("USED")
        }
        val params: FilterParams = builder.build()

        // single() takes the one value the flow emits and throws otherwise; the catch below turns
        // that into an error state.
        val paginatedSearch = getListingsInteractor.execute(params, withDeduplication = true).single()
        getResultFromPaginatedSearch(paginatedSearch, pageIndex, params)
          ?: ResultState.GenericError(code = 0, error = null)
      } else {
        val filterParams = filterParamsInteractor.execute()
          ?: return ResultState.GenericError(code = 0, error = null)
        // refListingId ties the expanded query to the grouped listing that was tapped, while
        // pagination works as in the plain search.
        val params: FilterParams = withPagination(filterParams, pageIndex)
          .withRefListingId(data.refListingId)
          .build()

        val paginatedSearch =
          getExpandedListingsInteractor.execute(data.sourceId, params).single()
        getResultFromPaginatedSearch(paginatedSearch, pageIndex, params)
          ?: ResultState.GenericError(code = 0, error = null)
      }
    } catch (ex: Exception) {
      when (ex) {
        is IOException -> ResultState.Empty
        is HttpException -> ResultState.GenericError(
          code = ex.code(),
          error = ex.message()
        )
        else -> ResultState.GenericError(
          code = null,
          error = ex.message
        )
      }
    }
  }

  override fun toDeduplicationData(listing: Any): DeduplicationData? {
    // The unchecked cast throws ClassCastException for anything but a ResultListing.
    val resultListing = listing as ResultListing
    val listingPositionCount = resultListing.listingsCount

    // Only a listing that stands for more than one ad gets deduplication data; a count of 1 or
    // less gives null, so load runs the plain search.
    return if (listingPositionCount > 1) {
      DeduplicationData(
        sourceId = resultListing.sourceId,
        refListingId = resultListing.refListingId,
        listingsCount = listingPositionCount
      )
    } else null
  }

  override suspend fun mapFavorites(
    listings: List<ResultListing>,
    listingsHighlighted: List<ResultListing>
  ): ResultListings {
    val favoriteIds = getFavoriteIds()

    val mappedListings = markFavorites(listings, favoriteIds)
    val mappedListingHighlighted = markFavorites(listingsHighlighted, favoriteIds)

    return ResultListings(mappedListings, mappedListingHighlighted)
  }

  /**
   * Sets isFavorite on the same objects in place and returns them, so the caller's input lists
   * change too.
   */
  fun markFavorites(listings: List<ResultListing>, favoriteIds: List<String>) =
    listings.map { resultListing ->
      resultListing.isFavorite = favoriteIds.contains(resultListing.id)
      resultListing
    }

  /**
   * Unlike the lookup in getResultFromPaginatedSearch, this call passes no flag and its failures
   * are not caught.
   */
  suspend fun getFavoriteIds() = favoriteInterestInteractor.execute().items.map { it.listing.id }

  fun withPagination(
    params: FilterParams,
    pageIndex: Int
  ): FilterParams.Builder {
    val pageValue = pageIndex
    val pageSize = 24
    // Page index is 1-based: page 1 gives from 0 and page 3 gives from 48, while 0 or a negative
    // index also gives 0.
    val from = if (pageValue <= 0) 0 else (pageValue - 1) * pageSize
    val size = pageSize

    return FilterParams.Builder(params)
      .withPage(pageValue)
      .withCategoryPage("RESULT")
      .withIncludeFields("search,fullUriFragments,developments,superPremium")
      .withDevelopmentsSize(3)
      .withSuperPremiumSize(3)
      .withFrom(from)
      .withSize(size)
  }

  suspend fun getResultFromPaginatedSearch(
    search: PaginatedSearch?,
    pageIndex: Int,
    params: FilterParams
  ): ResultState.Success? {
    if (search == null) return null
    val listings = search.listings ?: return null
    // A failing favorites lookup only drops the favorite marks; it does not fail the page.
    val favoriteIds = runCatching {
      favoriteInterestInteractor.execute(true).items.map { it.listing.id }
    }.getOrElse { emptyList() }
    val listingType = params.listingType() ?: ""

    val (developments, properties) = listings.partition {
      it.listingType == "DEVELOPMENT"
    }

    // On the first page developments are listed apart, unless the search itself is for developments
    val listingsDto = if (listingType != "DEVELOPMENT" && pageIndex == 1) {
      // Example: on page 1 of a non-development search, 20 properties and 3 developments give 20
      // cards in listings and 3 in highlights; page 2 puts all 23 in listings, properties first.
      ResultListings(
        listings = ListingCardMapper.mapToSyreTix(properties, favoriteIds),
        highlights = ListingCardMapper.mapToSyreTix(developments, favoriteIds)
      )
    } else {
      ResultListings(
        listings = ListingCardMapper.mapToSyreTix(properties + developments, favoriteIds),
        highlights = emptyList()
      )
    }
    // MAP-type suggestions are left out of the address summary, and the other titles keep their
    // order.
    val selectedLocations = params.suggestions.filter { it.type != LocationSuggestionType.MAP }.map { it.title }
    val selectedUnitTypes = params.filterRules.filter {
      it.unitType != "UnitType_NONE"
    }.map {
      // A unit type with no translation becomes an empty string rather than being dropped.
      unitTypeTranslationInteractor.execute(it.unitType.orEmpty())?.plural.orEmpty()
    }

    return ResultState.Success(
      ListingsData(
        totalCount = search.totalCount ?: 0,
        pageSize = 24,
        resultListings = listingsDto,
        businessType = if (flavor == "zapAluguel") {
          BusinessType.RENTAL
        } else {
          // A businessType that is null or not a BusinessType name falls back to SALE.
          params.businessType?.let {
            try {
              BusinessType.valueOf(it)
            } catch (e: IllegalArgumentException) {
              null
            }
          } ?: BusinessType.SALE
        },
        filterSelection = FilterSelection(
          addresses = selectedLocations,
          listingTypes = selectedUnitTypes
        )
      )
    )
  }
}
