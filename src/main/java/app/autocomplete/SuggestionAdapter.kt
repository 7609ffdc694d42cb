/*
 * Feeds a RecyclerView with autocomplete suggestions, or with a single placeholder row when the
 * list is empty. getItemCount and getItemViewType both switch on whether items is empty,
 * onCreateViewHolder picks the holder from that view type, and onBindViewHolder fills it according
 * to the holder's class. Clicking any row calls onItemClicked, and the remove control on a
 * suggestion passes that item to onRemoveItemTouched. Text size and empty-state text come from the
 * optional config.
 */
package app.autocomplete

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import autocomplete.AutoCompleteItemHolder
import app.resources.R

import com.jalderex.filter.autocomplete.domain.models.Config
import com.jalderex.filter.autocomplete.legacyview.main.LegacyEmptyItemHolder
import com.jalderex.filter.autocomplete.view.item.AutoCompleteItemView
import com.jalderex.filter.autocomplete.view.suggestions.SuggestionItem

class SuggestionAdapter(
        var items: MutableList<SuggestionItem>,
        private val config: Config?,
        private val onItemClicked: () -> Unit,
        private val onRemoveItemTouched: (SuggestionItem) -> Unit
): RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Reports 1 for an empty list so the placeholder row has a slot, and that row never indexes
     * into items.
     */
    override fun getItemCount(): Int {
        if (items.isEmpty()) return 1
        return items.size
    }

    override fun getItemViewType(position: Int): Int {
        if (items.isEmpty()) return LEGACY_EMPTY_ITEM
        return ITEM
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is AutoCompleteItemHolder -> {
                // Valid only for positions below items.size; this holder type is created only
                // while items is non-empty.
                val item = items[position]
                holder.view.apply {
                    this.item = item
                    name = item.title
                    // The text size comes from the config stored in the holder and is converted to
                    // Int; a null config or size leaves the view's size unchanged.
                    holder.config?.itemListTextSize?.let { setTextSize(it.toInt()) }
                    setOnClickListener { onItemClicked() }
                    setOnRemoveItemClicked { onRemoveItemTouched(it) }
                }
            }
            is LegacyEmptyItemHolder -> {
                holder.view.setOnClickListener { onItemClicked() }
                // With no config, the placeholder keeps whatever text its layout supplies.
                config?.run { holder.textView.setText(emptyStateText) }
            }
        }
    }

    /**
     * Any view type other than LEGACY_EMPTY_ITEM gets a suggestion holder, and the inflated layout
     * root must be an AutoCompleteItemView or the cast throws.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder = when (viewType) {
        LEGACY_EMPTY_ITEM -> LegacyEmptyItemHolder(
                LayoutInflater.from(parent.context).inflate(R.layout.view_autocomplete_item_empty, parent, false)
        )
        else -> AutoCompleteItemHolder(
                LayoutInflater.from(parent.context).inflate(R.layout.view_autocomplete_item_holder, parent, false) as AutoCompleteItemView,
                config
        )
    }

    companion object {
        private const val ITEM = 2
        const val LEGACY_EMPTY_ITEM = 1
    }
}
