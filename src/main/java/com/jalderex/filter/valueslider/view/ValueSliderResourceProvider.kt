/*
 * Looks up the slider, the rent-type group and its two radio buttons inside the given view. Each
 * lookup runs on first access and is then cached, and each property is null when the view is null
 * or lacks that id.
 */
package com.jalderex.filter.valueslider.view

import android.view.View
import android.widget.RadioButton
import android.widget.RadioGroup
import com.google.android.material.slider.RangeSlider
import com.jalderex.filter.R

class ValueSliderResourceProvider(view: View?) {
    val rangeSlider: RangeSlider? by lazy {
        view?.findViewById(R.id.slider_value)
    }

    val rgRentType: RadioGroup? by lazy {
        view?.findViewById(R.id.rg_rent_type)
    }

    val rbRentAndCondoFee: RadioButton? by lazy {
        view?.findViewById(R.id.rb_rent_and_condo_fee)
    }

    val rbRent: RadioButton? by lazy {
        view?.findViewById(R.id.rb_rent)
    }
}
