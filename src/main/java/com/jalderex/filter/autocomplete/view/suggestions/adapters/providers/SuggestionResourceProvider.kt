/*
 * Resolves a suggestion row's icon, title and caption views under an optional root view, each
 * looked up once on first access and cached; a null root or a missing id yields null.
 */
package com.jalderex.filter.autocomplete.view.suggestions.adapters.providers

import android.view.View
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatTextView
import app.resources.R

class SuggestionResourceProvider(
    val root: View?
) {
    val iconImageView: ImageView? by lazy {
        this.root?.findViewById(R.id.imageview_result_icon)
    }
    val titleTextView: AppCompatTextView? by lazy {
        this.root?.findViewById(R.id.textview_result_title)
    }
    val captionTextView: AppCompatTextView? by lazy {
        this.root?.findViewById(R.id.textview_result_subtitle)
    }
}
