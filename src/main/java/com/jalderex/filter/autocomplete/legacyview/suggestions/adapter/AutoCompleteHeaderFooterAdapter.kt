/*
 * Labels one section of autocomplete results with a single header row and no footer rows. The
 * Header value chosen at construction gives the title text, and an optional Config, when present,
 * supplies the title color and font. Only the recent-search header also shows a clean button,
 * styled with the config's clear color and wired to the optional click listener. Header rows are
 * built from the section header layout as LegacyHeaderViewHolder and then bound here.
 */
package com.jalderex.filter.autocomplete.legacyview.suggestions.adapter

import androidx.annotation.StringRes
import androidx.recyclerview.widget.RecyclerView
import app.resources.R
import adapters.HeaderFooterAdapter
import com.jalderex.filter.autocomplete.domain.models.Config
import com.jalderex.filter.autocomplete.legacyview.suggestions.viewholder.LegacyHeaderViewHolder
import app.json.CollectionUtils
import recycler.CardViewHolder
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

internal class AutoCompleteHeaderFooterAdapter(
    val header: Header,
    val config: Config?,
    val clickListener: LegacyHeaderViewHolder.HeaderClickListener? = null
) : HeaderFooterAdapter() {

    /**
     * Each section kind carries the string resource used as its header title, NONE included.
     */
    enum class Header (@StringRes val stringResId: Int) {
        RECENT_SEARCH(R.string.filter_recent_search),
        STREET(R.string.filter_streets),
        CITY(R.string.filter_cities),
        NEIGHBORHOOD(R.string.filter_neighborhoods),
        POIS(R.string.filter_pois),
        STATE(R.string.filter_states),
        ACCOUNT(R.string.filter_accounts),
        MAP(R.string.filter_map),
        CONDOMINIUM(R.string.filter_condominium),
        NONE(R.string.filter_none)
    }

    /**
     * Exactly one header row is reported, so every section gets one title row above its items.
     */
    override fun getHeaderCount(): Int = 1

    override fun getFooterCount(): Int = 0

    override fun onBindFooterViewHolder(holder: RecyclerView.ViewHolder, position: Int) {}

    override fun onBindHeaderViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        with(holder as LegacyHeaderViewHolder) {
            // Only RECENT_SEARCH reveals the clean button and gives it a click handler; for every
            // other header the button is not touched here.
            if (header == Header.RECENT_SEARCH) {
                sectionResources.clean?.let {
                    // The clear color is applied only when the config defines one; otherwise the
                    // button keeps its layout color.
                    config?.clearButtonColor?.let {
                        color -> sectionResources.clean?.setTextColor(color.toInt())
                    }
                    it.visibility = View.VISIBLE
                    it.setOnClickListener { clickListener?.onClick() }
                }
            }
            sectionResources.title?.setText(header.stringResId)

            config?.sectionTextColor?.let {
                color -> sectionResources.title?.setTextColor(color.toInt())
            }

            // When a font path is given, the font is loaded from the app assets and applied to the
            // title.
            config?.sectionFontFamilyPath?.let {
                path -> sectionResources.title?.let { CollectionUtils.setFontFromAsset(it, itemView.context.assets, path) }
            }
        }
    }

    /**
     * Footer rows are plain CardViewHolder instances built from the footer layout.
     */
    override fun onCreateFooterViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        LayoutInflater.from(parent.context)
                .inflate(R.layout.view_autocomplete_footer, parent, false)
                .let { view -> CardViewHolder(view) }

    override fun onCreateHeaderViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return LayoutInflater.from(parent.context)
                .inflate(R.layout.view_autocomplete_section_header_result, parent, false)
                .let { view -> LegacyHeaderViewHolder(view, config) }
    }
}
