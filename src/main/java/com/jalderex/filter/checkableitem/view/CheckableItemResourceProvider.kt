package com.jalderex.filter.checkableitem.view

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.google.android.material.checkbox.MaterialCheckBox
import res.IdRes

class CheckableItemResourceProvider(view: View?) {
    val viewContainer by lazy {
        view?.findViewById<ViewGroup>(IdRes.filter_checkable_container)
    }

    val tvSubtitle by lazy {
        view?.findViewById<TextView>(IdRes.filter_textview_subtitle)
    }

    private val checkBoxItem by lazy {
        view?.findViewById<MaterialCheckBox>(IdRes.filter_checkbox_item_selector)
    }

    fun getCheckBoxItem() = checkBoxItem
}
