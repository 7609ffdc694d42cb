package com.jalderex.filter.businesstype.view

import android.view.View
import app.resources.IdRes2

/**
 * The tab layout is found on first access and cached. A null view at that moment stays null for
 * good.
 */
class BusinessTypeResourceProvider(
    view: View?
) {
    val tabLayout: CustomTabLayout? by lazy {
        view?.findViewById(IdRes2.tl_business_type)
    }
}
