/*
 * Finds a checkable row's container, subtitle and check box inside the given view, each looked up
 * on first read and then cached; each is null if the view is null or lacks that id.
 */
package com.jalderex.filter.checkableitem.view

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.google.android.material.checkbox.MaterialCheckBox
import res.R

class CheckableItemResourceProvider(view: View?) {
    val viewContainer by lazy {
        view?.findViewById<ViewGroup>(R.id.filter_checkable_container)
    }

    val tvSubtitle by lazy {
        view?.findViewById<TextView>(R.id.filter_textview_subtitle)
    }

    val checkBoxItem by lazy {
        view?.findViewById<MaterialCheckBox>(R.id.filter_checkbox_item_selector)
    }
}
