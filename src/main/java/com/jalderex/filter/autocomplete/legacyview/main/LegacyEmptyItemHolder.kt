/*
 * Holds an item view for a RecyclerView list and looks up its title text view lazily, on the first
 * read of textView.
 */
package com.jalderex.filter.autocomplete.legacyview.main

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.resources.R
import com.google.android.material.textview.MaterialTextView

internal class LegacyEmptyItemHolder(val view: View) : RecyclerView.ViewHolder(view) {
    companion object {
        const val EMPTY_VIEW_TYPE = 0
    }

    val textView by lazy { itemView.findViewById<MaterialTextView>(R.id.textview_title) }
}
