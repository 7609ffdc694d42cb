/*
 * Turns autocomplete view callbacks into analytics events, sent through an AnalyticsTracker that
 * is looked up from Koin on each call. When results arrive, the event carries the query, every
 * suggestion as a "title, subtitle" string and a page category taken from the constructor's screen
 * source. When a suggestion is picked, the event carries the query, one text and a subject, both
 * derived from the item's type. The two paths get their page category in different ways:
 * getPageCategory here, and AnalyticsMapper for picks.
 */
package br.com.jalrelix.imoveis.refactor.filters

import app.inject.KoinInjector
import analytics3.AnalyticsTracker
import br.com.jalrelix.imoveis.commons.enums.ScreenSource
import br.com.jalrelix.imoveis.npv.analytics.mappers.AnalyticsMapper
import com.jalderex.filter.autocomplete.domain.exceptions.AutoCompleteError
import com.jalderex.filter.autocomplete.legacyview.main.LegacyAutoCompleteView
import com.jalderex.filter.autocomplete.view.suggestions.SuggestionItem
import com.jalderex.filter.autocomplete.view.suggestions.SuggestionType
import com.jalderex.madmetrics.model.common.PageCategory
import com.jalderex.madmetrics.model.consumers.SuggestionSubject
import metrics.AutocompleteAnalyticsEvent

class AutoCompleteListener(private val screenSource: ScreenSource) :
    LegacyAutoCompleteView.Listener {

    override fun onSuggestionsLoaded(locations: List<SuggestionItem>) {
    }

    override fun onError(e: AutoCompleteError) {
    }

    override fun onSuggestionClicked(item: SuggestionItem) {
    }

    override fun onResultsReady(query: String, items: List<SuggestionItem>) {
        // The tracker is resolved on each callback rather than kept in a field, so the listener
        // holds no tracker reference between calls.
        val tracker = KoinInjector.lazyInject<AnalyticsTracker>(AnalyticsTracker::class.java).value
        // Example: title "Centro" and subtitle "Sao Paulo" become "Centro, Sao Paulo", joined by a
        // comma and a space; an empty items list sends an empty list.
        val mapTextsWithSeparator = items.map { item -> item.title + ", " + item.subtitle }

        tracker.trackEvent(
            AutocompleteAnalyticsEvent(
                query,
                mapTextsWithSeparator,
                null,
                getPageCategory()
            )
        )
    }

    @Suppress("ComplexMethod")
    override fun onSuggestionPicked(newItem: SuggestionItem, query: String) {
        val tracker = KoinInjector.lazyInject<AnalyticsTracker>(AnalyticsTracker::class.java).value
        // For picks, the page category comes from AnalyticsMapper, not from getPageCategory below.
        val pageCategory = AnalyticsMapper.getPageCategoryByScreenSource(screenSource)

        // Location and account types join title and subtitle with a bare comma, so the example
        // above becomes "Centro,Sao Paulo"; NONE sends an empty string, and every other type sends
        // only the title.
        val mappedText = when (newItem.type) {
            SuggestionType.STREET,
            SuggestionType.NEIGHBORHOOD,
            SuggestionType.CITY,
            SuggestionType.STATE,
            SuggestionType.ACCOUNT -> newItem.title + "," + newItem.subtitle
            SuggestionType.NONE -> ""
            else -> newItem.title
        }

        // Any type without its own branch here, NONE included, is reported as
        // SuggestionSubject.NONE.
        val mappedType = when (newItem.type) {
            SuggestionType.POIS -> SuggestionSubject.POINT_OF_INTEREST
            SuggestionType.STREET -> SuggestionSubject.STREET
            SuggestionType.NEIGHBORHOOD -> SuggestionSubject.NEIGHBORHOOD
            SuggestionType.CITY -> SuggestionSubject.CITY
            SuggestionType.STATE -> SuggestionSubject.STATE
            SuggestionType.ACCOUNT -> SuggestionSubject.ACCOUNT
            // My-location items are reported under the MY_LOCATION subject.
            SuggestionType.MY_LOCATION -> SuggestionSubject.MY_LOCATION
            SuggestionType.CONDOMINIUM -> SuggestionSubject.CONDOMINIUM
            else -> SuggestionSubject.NONE
        }

        tracker.trackEvent(
            AutocompleteAnalyticsEvent(
                pageCategory,
                query,
                mappedText,
                mappedType
            )
        )
    }

    /**
     * Only FILTER and ONBOARDING have their own categories; every other screen source maps to
     * PageCategory.NONE.
     */
    private fun getPageCategory(): PageCategory {
        return when (screenSource) {
            ScreenSource.FILTER -> PageCategory.FILTER_PAGE
            ScreenSource.ONBOARDING -> PageCategory.ONBOARDING_PAGE
            else -> PageCategory.NONE
        }
    }
}
