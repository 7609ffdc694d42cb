/*
 * Exposes a chip's label as a function from View to text; any view that is not a Chip makes the
 * cast fail.
 */
package com.jalderex.filter.amenities.selector.view

import android.view.View
import com.google.android.material.chip.Chip

object AdjustItemsOnRemovalTitles : (View) -> CharSequence {
    override fun invoke(view: View) = (view as Chip).text
}
