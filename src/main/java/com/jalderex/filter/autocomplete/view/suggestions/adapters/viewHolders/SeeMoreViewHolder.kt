/*
 * Wraps a see-more row as RecyclerView view type 1; resources is a Lazy object, so callers reach
 * the button provider through its value.
 */
package com.jalderex.filter.autocomplete.view.suggestions.adapters.viewHolders

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.jalderex.filter.autocomplete.view.suggestions.adapters.providers.SeeMoreResourceProvider

internal class SeeMoreViewHolder(
    view: View
) : RecyclerView.ViewHolder(view) {
    internal companion object {
        const val VIEW_TYPE = 1
    }

    val resources = lazy {
        SeeMoreResourceProvider(itemView)
    }
}
