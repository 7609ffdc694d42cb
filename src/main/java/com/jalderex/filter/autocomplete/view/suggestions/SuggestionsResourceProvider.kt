package com.jalderex.filter.autocomplete.view.suggestions

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.resources.IdRes2

internal class SuggestionsResourceProvider(view: View?) {
    /**
     * Looked up once from the view given at construction. If that view was null, this stays null.
     */
    internal val recyclerView: RecyclerView? by lazy {
        view?.findViewById<RecyclerView>(IdRes2.autocomplete_result_list)
    }
}
