/*
 * Finds the business-type tab layout once, on first read; a null view yields null.
 */
package com.jalderex.filter.businesstype.view

import android.view.View
import app.resources.R

class BusinessTypeResourceProvider(
    view: View?
) {
    val tabLayout: CustomTabLayout? by lazy {
        view?.findViewById(R.id.tl_business_type)
    }
}
