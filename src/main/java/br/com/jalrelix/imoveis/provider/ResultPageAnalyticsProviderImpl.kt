/*
 * Turns result-page events into analytics events: photo swipes, rendered rankings, detail opens,
 * favorite toggles and deduplication panel renders. Most methods first load the current filter
 * params and send nothing when that load returns null. The ranking methods group listings by
 * publication type into ExpandedResultsOnPage entries whose type comes from resolveTier. Saved
 * suggestions turn the filter query map into a search filter; they are loaded lazily and cached
 * for the provider's lifetime.
 */
package br.com.jalrelix.imoveis.provider

import analytics3.AnalyticsTracker
import br.com.jalrelix.imoveis.npv.sendGalleryClickedEvent
import br.com.jalrelix.imoveis.npv.sendRankingDeduplicationRenderedEvent
import br.com.jalrelix.imoveis.npv.sendRankingRenderedEvent
import com.jalderex.core.domain.entity.filters.Suggestion
import com.jalderex.core.domain.interactor.filters.LoadFilterParamsInteractor
import com.jalderex.core.domain.interactor.suggestions.v2.GetSavedSuggestionsInteractor
import com.jalderex.madmetrics.model.common.PageCategory
import com.jalderex.madmetrics.model.consumers.Action
import com.jalderex.madmetrics.model.consumers.GallerySubject
import com.jallelin.resultpage.domain.ActionType
import analytics.events.GalleryClickedEvent
import analytics.events.RankingClickedEvent
import favorites.sendFavoriteEvent
import app.listings.ResultListing
import resultpage.ResultPageAnalyticsProvider
import search.model.ExpandedResultsOnPage
import search.model.Pagination
import searchfilter.toSearchFilter

class ResultPageAnalyticsProviderImpl(
    private val analytics: AnalyticsTracker,
    private val loadFilterParamsInteractor: LoadFilterParamsInteractor,
    private val getSavedSuggestionsInteractor: GetSavedSuggestionsInteractor
) : ResultPageAnalyticsProvider {

    /**
     * Fetched on first access by sendRankingRendered or sendSeeDetails and reused after that, so
     * suggestions saved later are not picked up by this instance.
     */
    private val suggestions: List<Suggestion> by lazy { getSavedSuggestionsInteractor.execute() }

    override fun onPhotoSwiped(photoPosition: Int, listingId: String, galleryMediaCount: Int) {
        analytics.sendGalleryClickedEvent(
            GalleryClickedEvent(
                photoPosition = photoPosition,
                listingId = listingId,
                photosCount = galleryMediaCount,
                subject = GallerySubject.PHOTO,
                action = Action.SWIPE,
                category = PageCategory.RESULT_PAGE
            )
        )
    }

    override fun sendRankingRendered(
        page: Int,
        pageCount: Int,
        totalCount: Int,
        pageSize: Int,
        listingIds: List<String>?,
        deduplicationListingsType: List<ResultListing>,
        defaultListingsType: List<ResultListing>
    ) {
        // A null filter result sends no event at all.
        loadFilterParamsInteractor.execute()?.let { filterParams ->
            val rankingSchemes: MutableList<ExpandedResultsOnPage> = mutableListOf()
            // Each publication type becomes one entry typed DEDUPLICATION_TIER, so two
            // deduplicated types (PREMIUM and SUPER_PREMIUM) give two entries with the same type
            // label; these entries come before the default ones.
            deduplicationListingsType
                .groupBy { it.publicationType }
                .forEach {
                    rankingSchemes.add(createRankingGroup(it, true))
                }

            // groupBy keeps first-seen order: [a PREMIUM, b X, c PREMIUM] gives PREMIUM with ids
            // [a, c] and count 2, then DEFAULT_TIER with [b] and count 1.
            defaultListingsType
                .groupBy { it.publicationType }
                .forEach { rankingSchemes.add(createRankingGroup(it, false)) }

            val abTestGroups = ArrayList<String>()
            // Adds the resolved tier name of each default listing, in list order and each only
            // once.
            abTestGroups.addAll(defaultListingsType.map { resolveTier(it.publicationType, false) }.distinct())
            if (deduplicationListingsType.isNotEmpty()) {
                // Deduplicated listings resolve to their normal tier, not DEDUPLICATION_TIER, and
                // distinct runs per list, so PREMIUM in both lists yields "PREMIUM" twice.
                abTestGroups.addAll(deduplicationListingsType.map { resolveTier(it.publicationType, false) }.distinct())
            }

            analytics.sendRankingRenderedEvent(
                currentPage = page,
                pagesCount = pageCount,
                listingsCount = totalCount,
                listingsOnPage = pageSize,
                listingsIds = listingIds.orEmpty(),
                filter = filterParams.toQueryMap().toSearchFilter(suggestions),
                expandedResults = rankingSchemes,
                expandedResultsAvailableTypes = abTestGroups
            )
        }
    }

    /**
     * Ids come from sourceId here, while sendDeduplicationRendered uses id.
     */
    private fun createRankingGroup(
        entry: Map.Entry<String, List<ResultListing>>,
        isHighlightedCase: Boolean
    ) = ExpandedResultsOnPage(
        type = resolveTier(entry.key, isHighlightedCase),
        expandedListingsCount = entry.value.size,
        expandedListingIds = entry.value.map { it.sourceId }
    )

    /**
     * The highlighted flag wins over the tier. Otherwise the raw value "SUPER_PREMIUM" maps to
     * "SUPER PREMIUM", "PREMIUM" stays "PREMIUM", and any other value becomes DEFAULT_TIER.
     */
    private fun resolveTier(listingTier: String, isHighlightedCase: Boolean) =
        when {
            isHighlightedCase -> DEDUPLICATION_TIER
            listingTier == PREMIUM -> PREMIUM_TIER
            listingTier == SUPER_PREMIUM -> SUPER_PREMIUM_TIER
            else -> DEFAULT_TIER
        }

    override fun sendSeeDetails(
        listingId: String?,
        positionOnList: Int,
        page: Int,
        pageLength: Int,
        pageCount: Int,
        totalCount: Int?
    ) {
        // A null listingId is sent as an empty string and a null totalCount as 0.
        loadFilterParamsInteractor.execute()?.let { filterParams ->
            analytics.trackEvent(
                RankingClickedEvent(
                    action = Action.SEE_DETAILS,
                    listingId = listingId.orEmpty(),
                    listingPosition = positionOnList,
                    pagination = Pagination(
                        currentPage = page,
                        pagesCount = pageCount,
                        pageResults = pageLength,
                        listingsCount = totalCount ?: 0
                    ),
                    filter = filterParams
                        .toQueryMap()
                        .toSearchFilter(suggestions)
                ),
                null
            )
        }
    }

    override fun sendListingInteraction(isAdding: Boolean, listingId: String) {
        // The business type falls back to filterParams.business when businessType is null, and the
        // event is always tagged with the "listScreen" origin.
        loadFilterParamsInteractor.execute()?.let { filterParams ->
            analytics.sendFavoriteEvent(
                isAdding,
                listingId,
                filterParams.businessType ?: filterParams.business,
                "listScreen"
            )
        }
    }

    override fun sendDeduplicationRendered(
        page: Int,
        pageCount: Int,
        totalCount: Int,
        pageLength: Int,
        listings: List<ResultListing>,
        type: ActionType
    ) {
        // A single entry describes the whole deduplication panel, whatever publication types its
        // listings have.
        loadFilterParamsInteractor.execute()?.let { filterParams ->
            val deduplicationRankingScheme: MutableList<ExpandedResultsOnPage> = mutableListOf()
            deduplicationRankingScheme.add(
                ExpandedResultsOnPage(
                    type = when (type) {
                        // The when is used as an expression, so adding an ActionType value breaks
                        // compilation until it is mapped here.
                        ActionType.OPEN -> DEDUPLICATE_SHOW
                        ActionType.CLOSE -> DEDUPLICATE_HIDE
                    },
                    expandedListingsCount = listings.size,
                    expandedListingIds = listings.map { it.id }
                )
            )
            // Suggestions are fetched again on every call here instead of using the cached
            // property. The available types are made distinct by raw publication type before
            // mapping, so two unknown types both appear as DEFAULT_TIER.
            analytics.sendRankingDeduplicationRenderedEvent(
                filterParams = filterParams,
                currentPage = page,
                pagesCount = pageCount,
                listingsCount = totalCount,
                listingsOnPage = pageLength,
                suggestions = getSavedSuggestionsInteractor.execute(),
                listingIds = listings.map { it.id },
                expandedResultsOnPage = deduplicationRankingScheme,
                expandedResultsAvailableTypes = listings.distinctBy { it.publicationType }
                    .map { resolveTier(it.publicationType, false) }
            )
        }
    }

    /**
     * PREMIUM and SUPER_PREMIUM match incoming publicationType values; the *_TIER constants are
     * the labels sent in events.
     */
    companion object {
        private const val PREMIUM = "PREMIUM"
        private const val SUPER_PREMIUM = "SUPER_PREMIUM"
        private const val PREMIUM_TIER = "PREMIUM"
        private const val SUPER_PREMIUM_TIER = "SUPER PREMIUM"
        private const val DEDUPLICATION_TIER = "LISTINGS DEDUPLICATION"
        private const val DEFAULT_TIER = ""
        private const val DEDUPLICATE_SHOW = "EXPANSION DEDUPLICATION OPEN"
        private const val DEDUPLICATE_HIDE = "EXPANSION DEDUPLICATION CLOSE"
    }
}
