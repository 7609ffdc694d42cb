package com.jalderex.filter.autocomplete.legacyview.suggestions.viewholder

import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import app.util.FavoriteService
import com.jalderex.filter.autocomplete.domain.models.Config
import com.jalderex.filter.autocomplete.view.suggestions.SuggestionItem
import com.jalderex.filter.autocomplete.view.suggestions.adapters.providers.SuggestionResourceProvider
import fonts.setFontFromAsset

internal class LegacySuggestionViewHolder(
    view: View,
    val config: Config?,
    private val query: String? = null
) : RecyclerView.ViewHolder(view) {

    private val resources = lazy { SuggestionResourceProvider(itemView) }

    /**
     * Styles and text are applied on every bind, so a recycled holder shows the new item's values.
     */
    fun bind(
        item: SuggestionItem,
        listener: (item: SuggestionItem) -> Unit
    ) {
        config?.let {
            if (config.titleTextColor != null) {
                suggestionResources.title?.setTextColor(config.titleTextColor.toInt())
            }

            if (config.captionTextColor != null) {
                suggestionResources.caption?.setTextColor(config.captionTextColor.toInt())
            }

            if (config.titleFontFamilyPath != null) {
                suggestionResources.title?.setFontFromAsset(itemView.context.assets, config.titleFontFamilyPath)
            }

            if (config.captionFontFamilyPath != null) {
                suggestionResources.caption?.setFontFromAsset(itemView.context.assets, config.captionFontFamilyPath)
            }
        }

        item.iconResId?.let {
            (suggestionResources.icon.value as ImageView?)?.setImageResource(it.toInt())
        }

        with(suggestionResources) {
            title?.text = item.title
            caption?.text = item.subtitle
            // Replacing the listener on each bind makes a tap report the item now shown, not one
            // from an earlier bind.
            this@LegacySuggestionViewHolder.itemView.setOnClickListener { listener(item) }
        }

        // With a query, the title shows the caption text built together with the query, unless that is blank
        query?.let {
            // Must run after the caption is set above, because the caption's current text is what
            // gets highlighted.
            val emContent = FavoriteService.highlight(suggestionResources.caption?.text?.toString(), it)

            if (!emContent.isBlank()) {
                suggestionResources.title?.text = emContent
            }
        }
    }

    val suggestionResources: SuggestionResourceProvider
        get() = resources.value
}
