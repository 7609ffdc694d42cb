/*
 * A view holder for the placeholder row, whose click runs the given action.
 */
package com.jalderex.filter.autocomplete.view.main

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.textview.MaterialTextView
import com.jalderex.filter.R

class EmptyItemHolder(val view: View) : RecyclerView.ViewHolder(view) {
    /**
     * Looked up on first access and kept afterwards.
     */
    val textView: MaterialTextView by lazy {
        itemView.findViewById<MaterialTextView>(R.id.textview_title)
    }

    /**
     * The placeholder row opens the place search.
     */
    fun bind(onItemClicked: () -> Unit) {
        // Replaces any earlier click listener, so only the latest action runs.
        itemView.setOnClickListener { onItemClicked() }
    }
}
