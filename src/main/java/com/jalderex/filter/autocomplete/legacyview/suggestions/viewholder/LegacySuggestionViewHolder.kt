/*
 * Binds one suggestion row. Any config colors and fonts are applied first, then the icon, title,
 * subtitle and click listener. Last, when a query was given, the title is replaced by a
 * highlighted version of its text. Row views are found through a SuggestionResourceProvider that
 * is built once per holder, on first access.
 */
package com.jalderex.filter.autocomplete.legacyview.suggestions.viewholder

import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.jalderex.filter.autocomplete.domain.models.Config
import com.jalderex.filter.autocomplete.view.suggestions.SuggestionItem
import com.jalderex.filter.autocomplete.view.suggestions.adapters.providers.SuggestionResourceProvider
import app.json.CollectionUtils
import span.highlightText

internal class LegacySuggestionViewHolder(
    view: View,
    val config: Config?,
    private val query: String? = null
) : RecyclerView.ViewHolder(view) {

    private val resources = lazy { SuggestionResourceProvider(itemView) }

    fun bind(
        item: SuggestionItem,
        listener: (item: SuggestionItem) -> Unit
    ) {
        // Each color and font is applied only when its config value is non-null; otherwise the
        // view keeps whatever styling it already has.
        config?.let {
            if (config.titleTextColor != null) {
                suggestionResources.titleTextView?.setTextColor(config.titleTextColor.toInt())
            }

            if (config.captionTextColor != null) {
                suggestionResources.captionTextView?.setTextColor(config.captionTextColor.toInt())
            }

            if (config.titleFontFamilyPath != null) {
                suggestionResources.titleTextView?.let { CollectionUtils.setFontFromAsset(it, itemView.context.assets, config.titleFontFamilyPath) }
            }

            if (config.captionFontFamilyPath != null) {
                suggestionResources.captionTextView?.let { CollectionUtils.setFontFromAsset(it, itemView.context.assets, config.captionFontFamilyPath) }
            }
        }

        // The icon is set only when the item has one; without one, the image view is left
        // unchanged.
        item.iconResId?.let {
            suggestionResources.iconImageView?.setImageResource(it.toInt())
        }

        with(suggestionResources) {
            titleTextView?.text = item.title
            captionTextView?.text = item.subtitle
            // The click hands back the item bound in this call.
            this@LegacySuggestionViewHolder.itemView.setOnClickListener { listener(item) }
        }

        // With a query, the title shows its own text with the query highlighted, unless that is blank
        query?.let {
            // Must run after the title is set above, because the title's current text is what
            // gets highlighted.
            val emContent = suggestionResources.titleTextView?.text?.toString().orEmpty().highlightText(it)

            if (!emContent.isBlank()) {
                suggestionResources.titleTextView?.text = emContent
            }
        }
    }

    /**
     * Every access returns the same provider, created when it is first read.
     */
    val suggestionResources: SuggestionResourceProvider
        get() = resources.value
}
