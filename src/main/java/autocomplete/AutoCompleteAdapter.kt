/*
 * Feeds a RecyclerView with suggestion rows, or with one placeholder row when showEmptyItem is set
 * and there are no items. The count and view type decide which holder onCreateViewHolder inflates.
 * onBindViewHolder then picks by holder class: suggestion rows get the remove callback, and the
 * placeholder gets the click callback.
 */
package autocomplete

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.resources.R
import com.jalderex.filter.autocomplete.view.item.AutoCompleteItemView
import com.jalderex.filter.autocomplete.view.main.EmptyItemHolder
import com.jalderex.filter.autocomplete.view.suggestions.SuggestionItem

internal class AutoCompleteAdapter(
    var items: MutableList<SuggestionItem>,
    private val onItemClicked: () -> Unit,
    private val onRemoveItemTouched: (SuggestionItem) -> Unit,
    private val showEmptyItem: Boolean
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun getItemCount(): Int {
        return if (showEmptyItem) {
            // With showEmptyItem set, an empty list still counts 1, for the placeholder; three
            // items count 3.
            if (items.isNotEmpty()) items.size else 1
        } else {
            items.size
        }
    }

    /**
     * Every position gets the same type: 1 when the placeholder is showing, otherwise 2.
     */
    override fun getItemViewType(position: Int): Int =
        if (showEmptyItem && items.isEmpty()) 1 else 2

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is AutoCompleteItemHolder -> holder.bind(items[position], onRemoveItemTouched)
            is EmptyItemHolder -> holder.bind(onItemClicked)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        if (viewType == 1) {
            val view = LayoutInflater.from(parent.context).inflate(
                R.layout.view_autocomplete_item_empty,
                parent,
                false
            )
            return EmptyItemHolder(view)
        }
        // The root of this layout must be an AutoCompleteItemView, or the cast throws
        // ClassCastException.
        val view = LayoutInflater.from(parent.context).inflate(
            R.layout.view_autocomplete_item_holder,
            parent,
            false
        ) as AutoCompleteItemView
        return AutoCompleteItemHolder(view)
    }
}
