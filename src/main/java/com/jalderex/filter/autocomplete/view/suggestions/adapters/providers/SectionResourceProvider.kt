/*
 * Looks up a header's title and clean text views under an optional root, once each on first read;
 * a null root gives nulls.
 */
package com.jalderex.filter.autocomplete.view.suggestions.adapters.providers

import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import app.resources.R

class SectionResourceProvider(
    val root: View?
) {
    val title: AppCompatTextView? by lazy {
        this.root?.findViewById(R.id.textview_header_title)
    }
    val clean: AppCompatTextView? by lazy {
        this.root?.findViewById(R.id.textview_header_clean)
    }
}
