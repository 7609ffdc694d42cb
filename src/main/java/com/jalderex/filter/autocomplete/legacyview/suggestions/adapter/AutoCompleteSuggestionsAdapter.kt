/*
 * Shows suggestions one page at a time, with a see-more row after the visible part while more
 * items remain. Each tap on see-more raises pageIndex by one and refreshes the whole list, so
 * pageSize more rows appear. getItemCount, getItemViewType and onBindViewHolder all derive their
 * positions from the same pageIndex and pageSize. Config styles the rows, and query is passed on
 * for title highlighting.
 */
package com.jalderex.filter.autocomplete.legacyview.suggestions.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.resources.R
import com.jalderex.filter.autocomplete.domain.models.Config
import com.jalderex.filter.autocomplete.legacyview.suggestions.viewholder.LegacySeeMoreViewHolder
import com.jalderex.filter.autocomplete.legacyview.suggestions.viewholder.LegacySuggestionViewHolder
import com.jalderex.filter.autocomplete.view.suggestions.SuggestionItem

internal open class AutoCompleteSuggestionsAdapter(
    protected val results: List<SuggestionItem>,
    private val config: Config?,
    private val query: String? = null,
    flag: Boolean? = null,
    val itemClickListener: (SuggestionItem) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Counts the see-more taps so far; it only grows, and each step adds pageSize visible rows.
     */
    private var pageIndex = 0
    var pageSize = 4

    private val seeMoreViewType = 1
    protected val suggestionViewType = 2

    /**
     * Evaluated once, on first read, so a later change to pageSize does not update it.
     */
    private val hasPages = lazy {
        results.size / pageSize > 0
    }

    /**
     * Example with 10 results and pageSize 4: pageIndex 0 gives 5 rows (4 items plus see-more), 1
     * gives 9, and 2 gives all 10. With 8 results, pageIndex 1 gives exactly 8 and no see-more
     * row; with 4 or fewer results, all are shown.
     */
    override fun getItemCount() : Int {
        with(results.size) {
            if (this / pageSize > 0) {
                val index = pageIndex * pageSize + pageSize
                val totalPages = this / pageSize
                val nextPage = pageIndex + 1

                return if (pageSize < results.size && totalPages != pageIndex) {
                    if (totalPages <= nextPage && (totalPages <= pageIndex || nextPage * pageSize >= results.size)) {
                        index
                    } else {
                        index + 1
                    }
                } else {
                    this
                }
            }

            return this
        }
    }

    /**
     * The see-more row sits right after the last visible item and only while items remain. With 10
     * results and pageSize 4, that is position 4, then position 8, then no row at all.
     */
    override fun getItemViewType(position: Int): Int {
        val isSeeMore = pageSize * (pageIndex + 1) == position && pageSize * (pageIndex+1) < results.size

        return if (hasPages.value && isSeeMore) {
            seeMoreViewType
        } else {
            suggestionViewType
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is LegacySeeMoreViewHolder) {
            // notifyDataSetChanged makes the list re-read the item count and view types for the
            // new pageIndex.
            val itemClick = {
                ++pageIndex
                notifyDataSetChanged()
            }

            val seeMoreConfig = holder.config

            seeMoreConfig?.seeMoreButtonColor?.let {
                seeMoreColor -> holder.resources.value.button?.setTextColor(seeMoreColor.toInt())
            }

            holder.resources.value.button?.setOnClickListener { itemClick() }
        } else if (holder is LegacySuggestionViewHolder) {
            // A position at or beyond the end of results binds the item before it instead.
            if (position < results.size) {
                holder.bind(results[position]) {
                    itemClickListener.invoke(this.results[position])
                }
            } else {
                holder.bind(results[position -1]) {
                    itemClickListener.invoke(this.results[position -1])
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Only seeMoreViewType gets the see-more layout; any other type becomes a suggestion row.
        if (viewType == seeMoreViewType) {
            return LayoutInflater.from(parent.context)
                .inflate(R.layout.view_autocomplete_see_more, parent, false)
                .let {
                    view -> LegacySeeMoreViewHolder(view, config)
                }
        }

        return LayoutInflater.from(parent.context)
            .inflate(R.layout.view_autocomplete_result_item, parent, false)
            .let {
                view -> LegacySuggestionViewHolder(view, config, query)
            }
    }
}
