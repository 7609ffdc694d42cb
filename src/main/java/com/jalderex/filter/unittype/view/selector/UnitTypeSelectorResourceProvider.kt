/*
 * Wraps a possibly null view and looks up its filter card once, on first access, then reuses that
 * result.
 */
package com.jalderex.filter.unittype.view.selector

import android.view.View
import com.jalderex.filter.amenities.selector.view.FilterCard
import app.resources.R

class UnitTypeSelectorResourceProvider(view: View?) {
    val filterCard: FilterCard? by lazy {
        view?.findViewById<FilterCard>(R.id.filter_card)
    }
}
