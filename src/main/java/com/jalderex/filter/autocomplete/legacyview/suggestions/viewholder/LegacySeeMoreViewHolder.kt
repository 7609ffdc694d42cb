/*
 * Holds the see-more row, with its resource provider built lazily on first use; the suggestions
 * adapter reads config from it to color the button.
 */
package com.jalderex.filter.autocomplete.legacyview.suggestions.viewholder

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.jalderex.filter.autocomplete.domain.models.Config
import com.jalderex.filter.autocomplete.view.suggestions.adapters.providers.SeeMoreResourceProvider

internal class LegacySeeMoreViewHolder(view: View,val config: Config?) : RecyclerView.ViewHolder(view) {
    val resources = lazy { SeeMoreResourceProvider(itemView) }
    companion object {
        const val defaultValue = 0
    }
}
