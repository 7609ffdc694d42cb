/*
 * Wraps a header row for a RecyclerView as view type 0 and declares an action-click callback;
 * resources is a Lazy, not a delegate, so callers unwrap it with value.
 */
package com.jalderex.filter.autocomplete.view.suggestions.adapters.viewHolders

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.jalderex.filter.autocomplete.view.suggestions.adapters.providers.SectionResourceProvider

class HeaderViewHolder(
    view: View
) : RecyclerView.ViewHolder(view) {
    internal companion object {
        const val VIEW_TYPE = 0
    }

    interface ActionListener {
        fun onActionClick()
    }

    val resources = lazy {
        SectionResourceProvider(itemView)
    }
}
