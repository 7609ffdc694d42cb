/*
 * Holds one section header row and builds its SectionResourceProvider lazily, on first access
 * through sectionResources. HeaderClickListener is the callback the header adapter fires when the
 * clean button is tapped.
 */
package com.jalderex.filter.autocomplete.legacyview.suggestions.viewholder

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.jalderex.filter.autocomplete.domain.models.Config
import com.jalderex.filter.autocomplete.view.suggestions.adapters.providers.SectionResourceProvider

internal class LegacyHeaderViewHolder(view: View, val config: Config?): RecyclerView.ViewHolder(view) {
    val resources = lazy { SectionResourceProvider(itemView) }
    companion object {
        const val defaultValue = 0
    }

    interface HeaderClickListener {
        fun onClick()
    }

    val sectionResources: SectionResourceProvider
        get() = resources.value
}
