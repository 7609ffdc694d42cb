/*
 * Fills a view type 2 suggestion row from an item: the icon only when the item has an id, then the
 * title and caption, and a click listener that passes the item to l. A non-null query is then
 * highlighted within the title.
 */
package com.jalderex.filter.autocomplete.view.suggestions.adapters.viewHolders

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.jalderex.filter.autocomplete.view.suggestions.SuggestionItem
import com.jalderex.filter.autocomplete.view.suggestions.adapters.providers.SuggestionResourceProvider
import span.highlightText

internal class SuggestionViewHolder(
    view: View,
    private val query: String?
) : RecyclerView.ViewHolder(view) {
    internal companion object {
        const val VIEW_TYPE = 2
    }

    val provider by lazy {
        SuggestionResourceProvider(itemView)
    }

    fun bind(item: SuggestionItem, l: (SuggestionItem) -> Unit) {
        item.iconResId?.let { res -> provider.iconImageView?.setImageResource(res) }
        provider.titleTextView?.text = item.title
        provider.captionTextView?.text = item.subtitle

        itemView.setOnClickListener { l(item) }

        // The title is read back from the view; if highlighting returns an empty result, the plain
        // title stays.
        query?.let {
            val title = provider.titleTextView?.text?.toString()
            val td = title.orEmpty().highlightText(it)
            if (td.isNotEmpty()) {
                provider.titleTextView?.text = td
            }
        }
    }
}
