/*
 * Shows autocomplete suggestions. showSuggestions groups the results by type and builds a fresh
 * ConcatAdapter with one header adapter per group, each wrapping its own suggestions adapter, then
 * sets it on the recycler view. A click on any suggestion goes through finishWithResult. That call
 * returns the item and the last shown query to the activity as an OK result, then finishes the
 * activity. The config is read lazily from the fragment arguments.
 */
package com.jalderex.filter.autocomplete.legacyview.suggestions

import androidx.recyclerview.widget.ConcatAdapter
import android.app.Activity
import android.content.Intent
import androidx.fragment.app.Fragment
import com.jalderex.filter.autocomplete.domain.models.Config
import com.jalderex.filter.autocomplete.legacyview.suggestions.adapter.AutoCompleteHeaderFooterAdapter
import com.jalderex.filter.autocomplete.legacyview.suggestions.adapter.AutoCompleteHeaderFooterAdapter.Header
import com.jalderex.filter.autocomplete.legacyview.suggestions.adapter.AutoCompleteSuggestionsAdapter
import com.jalderex.filter.autocomplete.view.suggestions.SuggestionItem
import com.jalderex.filter.autocomplete.view.suggestions.SuggestionType
import com.jalderex.filter.autocomplete.view.suggestions.SuggestionsResourceProvider
import resources.R

class LegacySuggestionsFragment : Fragment(R.layout.fragment_auto_complete_suggestions) {

    /**
     * Read on first access; null when there are no arguments or no value under this key.
     */
    private val configLazy = lazy { arguments?.getParcelable<Config>("autocomplete_suggestion_key") }

    val config: Config? by configLazy

    /**
     * Captures the fragment's view at first access, so first use must come after the view exists.
     */
    private val resourceProviderLazy = lazy { SuggestionsResourceProvider(view) }
    private val resourceProvider: SuggestionsResourceProvider by resourceProviderLazy

    private var query = ""

    fun showSuggestions(
        results: List<SuggestionItem>,
        searchQuery: String?,
    ) {
        val concatAdapter = ConcatAdapter()
        // A null query is stored as empty, so the result extra is never null.
        query = searchQuery.orEmpty()

        // groupBy keeps first-appearance order, so sections follow the order in which types first
        // occur; for example, [CITY, STATE, CITY] gives a CITY section with two items, then a
        // STATE section.
        val groupedItemsByType = results.groupBy { it.type }
        groupedItemsByType.forEach { (type, items) ->
            val header = when (type) {
                SuggestionType.MAP -> Header.MAP
                SuggestionType.POIS -> Header.POIS
                SuggestionType.CONDOMINIUM -> Header.CONDOMINIUM
                SuggestionType.STREET -> Header.STREET
                SuggestionType.NEIGHBORHOOD -> Header.NEIGHBORHOOD
                SuggestionType.CITY -> Header.CITY
                SuggestionType.STATE -> Header.STATE
                SuggestionType.ACCOUNT -> Header.ACCOUNT
                else -> Header.NONE
            }
            val adapterItem = AutoCompleteSuggestionsAdapter(
                items,
                config,
                searchQuery,
                null,
                itemClickListener = { suggest -> finishWithResult(this, suggest) },
            ).also {
                // Without a config, the adapter keeps whatever page size it already has.
                config?.let { config ->
                    it.pageSize = config.limitForSuggestionsPagination
                }
            }
            val headerItem = AutoCompleteHeaderFooterAdapter(header, config).apply { setContentAdapter(adapterItem) }

            concatAdapter.addAdapter(headerItem)
        }

        // Replaces any previous adapter, so each call shows only the latest results.
        resourceProvider.recyclerView?.adapter = concatAdapter
    }

    companion object {
        @JvmStatic
        fun finishWithResult(fragment: LegacySuggestionsFragment, result: SuggestionItem) {
            fragment.activity?.setResult(Activity.RESULT_OK, Intent().also {
                it.putExtra("suggestion_selected", result)
                // The query from the most recent showSuggestions call, or empty if there has been
                // none.
                it.putExtra("query_search", fragment.query)
            })
            fragment.activity?.finish()
        }
    }
}
