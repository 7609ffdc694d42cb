/*
 * Turns listing-search screen state into analytics events and hands each one to
 * AnalyticsTracker.trackEvent. The ranking senders build a Pagination from raw page numbers. Two
 * of them derive the search Filter from FilterParams and suggestions through
 * CollectionUtils.toSearchFilter. sendRankingRenderedEventBySuggestions works on a nullable
 * receiver: it reads the totals from Imoveis, delegates to sendRankingRenderedEvent, and returns
 * an exception on failure instead of throwing it. sendScheduleEvent turns a plain action string
 * into a ScheduleAction using the file-private constants at the bottom.
 */
package br.com.jalrelix.imoveis.npv

import br.com.jalrelix.imoveis.domain.Imoveis
import com.jalderex.analytics.exceptions.InvalidParamsException
import com.jalderex.core.domain.entity.filters.FilterParams
import com.jalderex.core.domain.entity.filters.Suggestion
import com.jalderex.madmetrics.model.consumers.ScheduleAction
import analytics.events.GalleryClickedEvent
import analytics.events.ListingRenderedEvent
import analytics.events.RankingDeduplicationRenderedEvent
import analytics.events.RankingRenderedEvent
import analytics.events.ScheduleClickedEvent
import config.Constants
import search.model.ExpandedResultsOnPage
import search.model.Filter
import search.model.Pagination
import analytics3.AnalyticsTracker
import app.json.CollectionUtils

/**
 * These two senders forward a prebuilt event unchanged; the caller builds the event.
 */
fun AnalyticsTracker.sendGalleryClickedEvent(galleryClickedEvent: GalleryClickedEvent) {
    trackEvent(galleryClickedEvent)
}

fun AnalyticsTracker.sendListingRenderedEvent(listingRenderedEvent: ListingRenderedEvent) {
    trackEvent(listingRenderedEvent)
}

/**
 * Unlike sendRankingRenderedEvent, this sends listingIds as given even when listingsCount is 0.
 */
fun AnalyticsTracker.sendRankingDeduplicationRenderedEvent(
    filterParams: FilterParams,
    listingsOnPage: Int,
    pagesCount: Int,
    currentPage: Int,
    listingsCount: Int,
    suggestions: List<Suggestion>,
    expandedResultsOnPage: List<ExpandedResultsOnPage>,
    listingIds: List<String>,
    expandedResultsAvailableTypes: List<String>
) {
    val filter = CollectionUtils.toSearchFilter(
        filterParams.toQueryMap(), suggestions
    )
    // Pagination receives listingsOnPage, currentPage, listingsCount, pagesCount in that order,
    // which is not the parameter order above; keep that order when editing.
    val pagination = Pagination(listingsOnPage, currentPage, listingsCount, pagesCount)
    trackEvent(
        RankingDeduplicationRenderedEvent(
            filter, listingIds, pagination, expandedResultsOnPage,
            expandedResultsAvailableTypes
        )
    )
}

fun AnalyticsTracker.sendRankingRenderedEvent(
    listingsOnPage: Int,
    pagesCount: Int,
    currentPage: Int,
    listingsCount: Int,
    listingsIds: List<String>,
    filter: Filter,
    expandedResults: List<ExpandedResultsOnPage>? = null,
    expandedResultsAvailableTypes: List<String>? = null
) {

    val pagination = Pagination(listingsOnPage, currentPage, listingsCount, pagesCount)
    // When listingsCount is 0 the event carries an empty ID list, whatever listingsIds holds.
    val rankingRenderedEvent = RankingRenderedEvent(
        filter,
        if (listingsCount == 0) emptyList() else listingsIds,
        pagination,
        expandedResults,
        expandedResultsAvailableTypes
    )
    trackEvent(rankingRenderedEvent)
}

/*
 * Returns null when the event was sent, the caught NullPointerException when reading the listing data failed,
 * or an InvalidParamsException when the params, their query map or the tracker are missing.
 */
fun AnalyticsTracker?.sendRankingRenderedEventBySuggestions(
    flag: Boolean,
    imoveis: Imoveis,
    currentPage: Int,
    suggestions: List<Suggestion>,
    params: FilterParams?,
): Exception? {
    params?.let { filterParams ->
        val queryMapFilter = filterParams.toQueryMap()
        queryMapFilter?.let { filter ->
            val searchFilter = CollectionUtils.toSearchFilter(filter, suggestions)
            // Only the page arithmetic and the tracker call are inside the try, so a
            // NullPointerException thrown by toQueryMap or toSearchFilter is not caught here.
            try {
                // This is integer division, so listings that do not fill a whole page are not
                // counted as a page.
                val listingTotalPages = imoveis.totalListing / Constants.LISTINGS_PER_PAGE.toInt()
                // totalListingPage goes in as the listings on the page and totalListing as the
                // listing count; the expanded-result arguments stay at their null defaults.
                this?.let { tracker ->
                    tracker.sendRankingRenderedEvent(
                        imoveis.totalListingPage,
                        listingTotalPages,
                        currentPage,
                        imoveis.totalListing,
                        imoveis.listingsIds,
                        searchFilter
                    )
                    return null
                }
            } catch (nullPointerException: NullPointerException) {
                return nullPointerException
            }
        }
    }
    return InvalidParamsException("RankingRendered")
}

fun AnalyticsTracker.sendScheduleEvent(
    listingId: String,
    advertisingId: String,
    action: String,
    errors: List<String>
) {
    // The action must match a constant exactly, including case; any other string is tracked as
    // OPEN_SCHEDULE_VISIT.
    val actionType = when (action) {
        OPEN_SCHEDULE_VISIT -> ScheduleAction.OPEN_SCHEDULE_VISIT
        FILL_DOCUMENT -> ScheduleAction.FILL_DOCUMENT
        SEND_VISIT_SCHEDULE -> ScheduleAction.SEND_VISIT_SCHEDULE
        FILL_PHONE -> ScheduleAction.FILL_PHONE
        SELECT_VISIT_DATE -> ScheduleAction.SELECT_VISIT_DATE
        SELECT_VISIT_TIME -> ScheduleAction.SELECT_VISIT_TIME
        CLOSE_SCHEDULE_VISIT -> ScheduleAction.CLOSE_SCHEDULE_VISIT
        else -> ScheduleAction.OPEN_SCHEDULE_VISIT
    }
    trackEvent(ScheduleClickedEvent(listingId, advertisingId, actionType, errors))
}

/**
 * Each constant's text equals the name of the ScheduleAction it selects in sendScheduleEvent.
 */
private const val FILL_DOCUMENT: String = "FILL_DOCUMENT"
private const val FILL_PHONE: String = "FILL_PHONE"
private const val OPEN_SCHEDULE_VISIT: String = "OPEN_SCHEDULE_VISIT"
private const val CLOSE_SCHEDULE_VISIT: String = "CLOSE_SCHEDULE_VISIT"
private const val SEND_VISIT_SCHEDULE: String = "SEND_VISIT_SCHEDULE"
private const val SELECT_VISIT_TIME: String = "SELECT_VISIT_TIME"
private const val SELECT_VISIT_DATE: String = "SELECT_VISIT_DATE"
