/*
 * Finds the list, add button and mask in the given view on first access each. With a null view,
 * all three stay null.
 */
package com.jalderex.filter.autocomplete.view.main

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.jalderex.filter.R

class ResourceProvider(view: View?) {
    val listLocation: RecyclerView? by lazy {
        view?.findViewById<RecyclerView>(R.id.recycler_locations)
    }
    val btnAdd: View? by lazy {
        view?.findViewById<View>(R.id.autocomplete_btn_add_location)
    }
    val viewMask: View? by lazy {
        view?.findViewById<View>(R.id.view_mask)
    }
}
