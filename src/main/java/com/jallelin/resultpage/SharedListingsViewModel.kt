/*
 * Loads paged listing results from a repository and publishes them to Compose through three
 * observable states: one for the whole list, one for appending pages, and one for favorites.
 * initialLoad starts again from page 1 in a coroutine on the provider's main context. It works out
 * the page count, filters and result info from the first response. loadNextPage must run in a
 * caller's coroutine after that; it appends each next page and rolls the page counter back on
 * failure. Both loads pass repository results through handleResult and report each non-empty page
 * to the analytics repository.
 */
package com.jallelin.resultpage

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.listing.state.ListingRefreshEvent
import app.listing.state.PageLoadEvent
import app.listing.state.ResultState
import app.listing.state.SimpleEvent
import app.listing.state.StateError
import app.listings.FilterSelectionData
import app.listings.ResultListings
import repository.AnalyticsListingsRepository
import repository.ListingsRepository
import com.jallelin.resultpage.domain.ActionType
import com.jallelin.resultpage.domain.DeduplicationData
import com.jallelin.resultpage.domain.EmptyResultException
import com.jallelin.resultpage.domain.ResultInfo
import com.jallelin.resultpage.provider.CoroutineContextProvider
import kotlinx.coroutines.launch
import kotlin.math.ceil

class SharedListingsViewModel(
    val repository: ListingsRepository<Any>,
    val analyticsRepository: AnalyticsListingsRepository<Any>,
    val contextProvider: CoroutineContextProvider,
) : ViewModel() {

    /**
     * Starts as Idle; every OnListingRefreshed carries the full list collected so far, not only
     * the newest page.
     */
    val listingsState = mutableStateOf<ListingRefreshEvent>(ListingRefreshEvent.Idle)
    /**
     * Starts as OnNextPageLoadDone, meaning no page load is in flight.
     */
    val paginationState = mutableStateOf<PageLoadEvent>(PageLoadEvent.OnNextPageLoadDone)
    /**
     * loadNextPage proceeds only while this is Dismissed; nothing in this class sets it.
     */
    var favoritesState = mutableStateOf<SimpleEvent>(SimpleEvent.Dismissed)

    var filterSelection: FilterSelectionData? = null
    var resultInfo: ResultInfo? = null
    /**
     * Stays 0 until a first load succeeds, so loadNextPage returns early before then because 0 <=
     * currentPage.
     */
    var totalPages = 0

    var listings: List<Any> = emptyList()
    var favoriteIds: List<Any> = emptyList()
    var currentPage = 1

    fun initialLoad(
        deduplicationData: DeduplicationData? = null,
    ) {
        // Set before the coroutine starts, so observers leave any earlier success or error state
        // at once.
        listingsState.value = ListingRefreshEvent.Idle

        viewModelScope.launch(contextProvider.main) {
            try {
                // Resetting here makes a fresh load restart pagination, even after later pages
                // were appended.
                currentPage = 1
                val result = repository.load(
                    pageIndex = 1,
                    data = deduplicationData
                )

                result.handleResult(
                    onSuccess = {
                        val data = (result as ResultState.Success).data
                        if (data.resultListings.listings.isNotEmpty()) {
                            // Update pagination state
                            totalPages =
                                if (data.pageSize > 0)
                                    // For example, totalCount 45 and pageSize 20 give 2.25,
                                    // rounded up to 3 pages; a pageSize of 0 yields 0 pages
                                    // instead of dividing by zero.
                                    ceil((data.totalCount.toDouble() / data.pageSize)).toInt()
                                else
                                    0

                            // Update UI state
                            this@SharedListingsViewModel.filterSelection = FilterSelectionData(
                                addresses = data.filterSelection?.addresses ?: emptyList(),
                                listTypes = data.filterSelection?.listingTypes ?: emptyList(),
                                businessType = data.businessType
                            )
                            resultInfo = ResultInfo(
                                pageSize = data.pageSize,
                                totalCount = data.totalCount
                            )
                            listings = data.resultListings.listings
                            // Stored so that loadNextPage can reuse these highlights for every
                            // appended page.
                            favoriteIds = data.resultListings.highlights.toList()
                            listingsState.value =
                                ListingRefreshEvent.OnListingRefreshed(data.resultListings)

                            // Track analytics
                            if (deduplicationData != null) {
                                // A load with deduplication data is reported as an OPEN action; a
                                // plain load is reported as a view.
                                analyticsRepository.trackListingsAction(
                                    listings = data.resultListings.listings,
                                    currentPage = currentPage,
                                    totalCount = data.totalCount,
                                    actionType = ActionType.OPEN
                                )
                            } else {
                                analyticsRepository.trackListingsView(
                                    resultListings = data.resultListings,
                                    currentPage = currentPage,
                                    totalCount = data.totalCount
                                )
                            }
                        } else {
                            // A success with no listings counts as an error; totalPages, listings
                            // and the other fields keep their earlier values.
                            listingsState.value = ListingRefreshEvent.OnListingRefreshedError(
                                stateError = StateError(
                                    exception = EmptyResultException()
                                )
                            )
                        }
                    },
                    onError =  { error, code ->
                        listingsState.value = ListingRefreshEvent.OnListingRefreshedError(
                            stateError = StateError(
                                message = error,
                                code = code,
                                exception = null,
                            )
                        )
                    }
                )
            } catch (e: Exception) {
                // Any exception from the repository or analytics calls ends in the same error
                // state, with no message or code.
                listingsState.value =
                    ListingRefreshEvent.OnListingRefreshedError(
                        stateError = StateError(
                            exception = e
                        )
                    )
            }
        }
    }

    suspend fun loadNextPage() {
        // With totalPages 3 and currentPage 3, nothing more is loaded; loading is also blocked
        // while favoritesState is not Dismissed.
        if (totalPages <= currentPage) return
        else if (favoritesState.value != SimpleEvent.Dismissed) return

        try {
            // Incremented before the request so it asks for the next page; both error paths
            // decrement it again, so a retry asks for the same page.
            currentPage++
            paginationState.value = PageLoadEvent.OnNextPageLoadIdle

            val result = repository.load(
                pageIndex = currentPage,
                data = null,
            )

            result.handleResult(
                onSuccess = {
                    val data = (result as ResultState.Success).data
                    listings = listings + (data.resultListings.listings)
                    resultInfo = ResultInfo(
                        pageSize = data.pageSize,
                        totalCount = data.totalCount
                    )
                    listingsState.value = ListingRefreshEvent.OnListingRefreshed(
                        ResultListings(
                            listings = listings,
                            highlights = favoriteIds
                        )
                    )

                    paginationState.value = PageLoadEvent.OnNextPageLoadDone

                    // Track analytics
                    analyticsRepository.trackListingsView(
                        resultListings = data.resultListings,
                        currentPage = currentPage,
                        totalCount = data.totalCount
                    )
                },
                onError = { error, code ->
                    // Keep current pagination params when error occurs
                    currentPage--
                    paginationState.value = PageLoadEvent.OnNextPageLoadError(
                        stateError = StateError(
                            message = error,
                            code = code,
                            exception = null,
                        )
                    )
                }
            )
        } catch (e: Exception) {
            // An exception after the increment, including one from analytics, also undoes the page
            // advance.
            currentPage--
            paginationState.value = PageLoadEvent.OnNextPageLoadError(
                stateError = StateError(
                    exception = e,
                )
            )
        }
    }

    /**
     * Empty is reported through onError with a null message and code; onSuccess gets no data, so
     * its callers cast the result to Success themselves.
     */
    fun ResultState.handleResult(
        onSuccess: () -> Unit,
        onError: (String?, Int?) -> Unit
    ) {
        when (this) {
            is ResultState.Success -> onSuccess()
            is ResultState.Empty -> onError(null, null)
            is ResultState.GenericError -> onError(this.error, this.code)
        }
    }

    fun refreshFavorites() {
        // Runs on viewModelScope's default dispatcher rather than on the context provider.
        viewModelScope.launch {
            // This is to refresh the "favorite" state of the listings
            val currentState = listingsState.value
            // Skips the refresh unless a list is currently shown, so loading or error states are
            // left alone.
            if (currentState !is ListingRefreshEvent.OnListingRefreshed) return@launch

            // Works from the stored listings and favoriteIds and publishes the mapped result
            // directly; the listings field itself is not reassigned.
            val updatedListings = repository.mapFavorites(
                listings = listings,
                listingsHighlighted = favoriteIds
            )

            listingsState.value = ListingRefreshEvent.OnListingRefreshed(updatedListings)
        }
    }

}
