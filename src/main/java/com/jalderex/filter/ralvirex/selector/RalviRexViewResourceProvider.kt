/*
 * Finds the living-space container once, on first access; the result is null if the view is null.
 */
package com.jalderex.filter.ralvirex.selector

import android.view.View
import androidx.appcompat.widget.LinearLayoutCompat
import resources.R

class RalviRexViewResourceProvider(view: View?){

    val container = lazy { view?.findViewById<LinearLayoutCompat>(R.id.fl_living_space_container) }
}
