/*
 * Finds the see-more button under an optional root on first read and caches it; a null root gives
 * null.
 */
package com.jalderex.filter.autocomplete.view.suggestions.adapters.providers

import android.view.View
import androidx.appcompat.widget.AppCompatButton
import app.resources.R

internal class SeeMoreResourceProvider(
    val root: View?
) {
    val button: AppCompatButton? by lazy {
        root?.findViewById(R.id.button_see_more)
    }
}
