/*
 * Holds ready-made item bodies for lazy lists, built as receiver lambdas on LazyItemScope.
 */
package com.jallelin.resultpage.ui.compose

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

import app.listing.state.R

/**
 * Renders the highlight section title from a string resource.
 */
val highlightSectionTitle: @Composable LazyItemScope.() -> Unit = {
    SectionTitle(stringResource(R.string.result_page_highlight_section_title))
}
/**
 * Uses this package's centered spinner rather than the Material one.
 */
val progressIndicatorItem: @Composable LazyItemScope.() -> Unit = {
    CircularProgressIndicator()
}
