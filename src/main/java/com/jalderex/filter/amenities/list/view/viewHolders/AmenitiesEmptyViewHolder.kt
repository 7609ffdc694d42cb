/*
 * Shows a not-found row for the last search query, with a button that hands that query to an
 * optional callback.
 */
package com.jalderex.filter.amenities.list.view.viewHolders

import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.resources.R

class AmenitiesEmptyViewHolder(view: View, val onQueryClick: ((String) -> Unit)?) : RecyclerView.ViewHolder(view) {

    private val titleView: TextView by lazy { itemView.findViewById<TextView>(R.id.textview_title) }
    private val addButton: Button by lazy { itemView.findViewById<Button>(R.id.material_button_amenity_add_new) }

    fun bindLastQuery(lastQuery: String) {
        titleView.text = itemView.context.getString(R.string.filter_amenity_not_found, lastQuery)
        // Each bind replaces the listener, so a recycled holder reports its newest query; with a
        // null callback, clicks do nothing.
        addButton.setOnClickListener { onQueryClick?.invoke(lastQuery) }
    }

    companion object {
        @JvmField
        val VIEW_TYPE = 0
    }
}
