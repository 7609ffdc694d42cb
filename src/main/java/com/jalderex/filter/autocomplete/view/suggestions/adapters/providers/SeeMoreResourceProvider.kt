package com.jalderex.filter.autocomplete.view.suggestions.adapters.providers

import android.view.View
import androidx.appcompat.widget.AppCompatButton
import app.resources.IdRes2

/**
 * Lazily finds and caches the see-more button; a null root gives null.
 */
internal class SeeMoreResourceProvider(
    val root: View?
) {
    val button: AppCompatButton? by lazy {
        root?.findViewById(IdRes2.button_see_more)
    }
}
