/*
 * Shows suggestion rows one page at a time, adding a "see more" row after the visible rows while
 * results remain. getItemCount and getItemViewType both derive from pageSize and currentPage. A
 * see-more click increments currentPage and rebinds everything, which reveals one more page.
 * Clicks on result rows pass the bound item to onItemClick.
 */
package com.jalderex.filter.autocomplete.view.suggestions.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.resources.R
import com.jalderex.filter.autocomplete.view.suggestions.SuggestionItem
import com.jalderex.filter.autocomplete.view.suggestions.adapters.viewHolders.SeeMoreViewHolder
import com.jalderex.filter.autocomplete.view.suggestions.adapters.viewHolders.SuggestionViewHolder

internal open class AutoCompleteSuggestionsAdapter(
    protected val results: List<SuggestionItem>,
    private val query: String? = null,
    enabled: Boolean? = null,
    private val onItemClick: (SuggestionItem) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private var pageSize = 4
    private var currentPage = 0
    private val seeMoreViewType = 1
    protected val suggestionViewType = 2
    /**
     * True when results fill at least one whole page; evaluated on first access only.
     */
    private val hasPages = lazy { results.size / pageSize > 0 }

    /**
     * Example with 10 results and pageSize 4: page 0 gives 5 items with see more at 4, page 1
     * gives 9 with see more at 8, and page 2 gives all 10. With 8 results, page 1 shows all 8 and
     * no see more. With fewer than 4 results, all are shown.
     */
    override fun getItemCount(): Int = results.size.let { s ->
        val totalPages = s / pageSize
        if (totalPages <= 0) return results.size

        if (pageSize >= results.size || totalPages == currentPage) results.size
        // the extra slot holds the "see more" item
        else if (totalPages > currentPage + 1 || (totalPages > currentPage && pageSize * (currentPage + 1) < results.size)) (pageSize * currentPage) + 1 + pageSize
        else (pageSize * currentPage) + pageSize
    }

    override fun getItemViewType(position: Int): Int {
        // See more sits right after the last revealed page and appears only while that index is
        // still inside results.
        val viewMoreIndex = (pageSize * (currentPage + 1))
        val viewMoreIndexFound = viewMoreIndex == position
        return if (hasPages.value && viewMoreIndexFound && viewMoreIndex < results.size) seeMoreViewType
        else suggestionViewType
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            seeMoreViewType -> {
                SeeMoreViewHolder(
                    LayoutInflater.from(parent.context).inflate(
                        R.layout.view_autocomplete_see_more,
                        parent,
                        false
                    )
                )
            }
            else -> {
                SuggestionViewHolder(
                    LayoutInflater.from(parent.context).inflate(
                        R.layout.view_autocomplete_result_item,
                        parent,
                        false
                    ),
                    query
                )
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is SeeMoreViewHolder -> {
                holder.resources.value.button?.let {
                    it.setOnClickListener {
                        // Changing currentPage moves both the item count and the see-more
                        // position, so the whole list is rebound.
                        ++currentPage
                        notifyDataSetChanged()
                    }
                }
            }

            is SuggestionViewHolder -> {
                // The see-more slot is always the last position, so every earlier position maps
                // directly to the same index in results.
                if (position < results.size) {
                    holder.bind(results[position]) { onItemClick(results[position]) }
                } else {
                    holder.bind(results[position - 1]) { onItemClick(results[position - 1]) }
                }
            }
        }
    }
}
