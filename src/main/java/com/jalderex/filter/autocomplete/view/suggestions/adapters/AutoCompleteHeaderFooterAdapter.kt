/*
 * Provides one section header row and one footer row around a list of suggestions by extending
 * HeaderFooterAdapter. The header row inflates a section-header layout and shows the title string
 * of the given Header. Only RECENT_SEARCH reveals its clean view and forwards clicks on it to the
 * optional listener. The footer inflates a fixed layout and binds nothing.
 */
package com.jalderex.filter.autocomplete.view.suggestions.adapters

import adapters.HeaderFooterAdapter
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.resources.R
import com.jalderex.filter.autocomplete.view.suggestions.adapters.viewHolders.HeaderViewHolder
import recycler.CardViewHolder

class AutoCompleteHeaderFooterAdapter(
    private val header: Header,
    private val clickListener: HeaderViewHolder.ActionListener? = null
) : HeaderFooterAdapter() {

    /**
     * One header row and one footer row per section.
     */
    override fun getHeaderCount() = 1
    override fun getFooterCount() = 1

    override fun onCreateHeaderViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val v =
            LayoutInflater.from(parent.context)
                .inflate(
                    R.layout.view_autocomplete_section_header_result,
                    parent,
                    false
                )
        return HeaderViewHolder(v)
    }

    override fun onBindHeaderViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast depends on onCreateHeaderViewHolder always building a HeaderViewHolder, and
        // throws ClassCastException for any other holder.
        holder as HeaderViewHolder
        with(holder.resources.value) {
            if (header == Header.RECENT_SEARCH) {
                // For other headers clean is not touched here, so it keeps whatever visibility the
                // layout or holder already has; with a null clickListener a click does nothing.
                clean?.let {
                    it.visibility = View.VISIBLE
                    it.setOnClickListener { clickListener?.onActionClick() }
                }
            }

            title?.let {
                it.setText(header.strResId)
            }
        }
    }

    override fun onCreateFooterViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val v = LayoutInflater.from(parent.context).inflate(
            R.layout.view_autocomplete_footer, parent, false
        )
        return CardViewHolder(v)
    }

    override fun onBindFooterViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        holder as CardViewHolder
    }

    /**
     * Each section type carries the string resource used as its header title.
     */
    enum class Header(val strResId: Int) {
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
}
