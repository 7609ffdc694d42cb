/*
 * Looks up the selector's views by id from an optional root view, deferring each lookup to first
 * use and caching it after. A null root makes every lookup yield null. viewDivider, progress and
 * tvError expose the Lazy holder itself, so callers read .value; the others are delegated values.
 */
package com.jalderex.filter.amenities.selector.view

import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import com.google.android.material.chip.ChipGroup
import app.resources.R

class SelectorViewResourceProvider(view: View?) {
    val cgAmenities by lazy { view?.findViewById<ChipGroup>(R.id.cg_amenities) }
    val cgSelectedAmenities by lazy { view?.findViewById<ChipGroup>(R.id.cg_amenities_selected) }
    val tvClearSelection by lazy { view?.findViewById<TextView>(R.id.tv_clear_selection) }
    val tvSelectedItems by lazy { view?.findViewById<TextView>(R.id.tv_selected_items) }
    val viewDivider = lazy { view?.findViewById<View>(R.id.view_divider) }
    val progress = lazy { view?.findViewById<ProgressBar>(R.id.progressbar_amenities) }
    val tvError = lazy { view?.findViewById<TextView>(R.id.tv_error) }
    val tvRetry by lazy { view?.findViewById<TextView>(R.id.tv_retry) }
}
