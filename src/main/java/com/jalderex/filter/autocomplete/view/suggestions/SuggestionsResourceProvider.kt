/*
 * Holds a possibly null view and looks up the results RecyclerView on first access, caching that
 * result, even null.
 */
package com.jalderex.filter.autocomplete.view.suggestions

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.resources.R

internal class SuggestionsResourceProvider(view: View?) {
    internal val recyclerView: RecyclerView? by lazy {
        view?.findViewById<RecyclerView>(R.id.autocomplete_result_list)
    }
}
