/*
 * Looks up the amenities screen's widgets in the given view lazily, each on first access, and
 * keeps the result. When the view is null, or an id is not in its layout, the property yields
 * null.
 */
package com.jalderex.filter.amenities.list

import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView

import resources.R

import com.google.android.material.appbar.MaterialToolbar

class AmenitiesListResourceProvider(view: View?) {

    /**
     * Each lookup runs only once, so if the view's content is replaced later the property still
     * returns the widget found first.
     */
    val rvAmenities: RecyclerView? by lazy { view?.findViewById(R.id.rv_amenities) }
    val toolbarAmenities: MaterialToolbar? by lazy { view?.findViewById(R.id.toolbar_amenities) }
    val tvSelectedItems: TextView? by lazy { view?.findViewById(R.id.tv_selected_items) }
    val tvClearSelection: TextView? by lazy { view?.findViewById(R.id.tv_clear_selection) }
    val etAmenities: EditText? by lazy { view?.findViewById(R.id.et_amenities) }
    val ivAmenitiesToolbar: AppCompatImageView? by lazy { view?.findViewById(R.id.iv_amenities_toolbar) }
    val btnConclude: Button? by lazy { view?.findViewById(R.id.btn_conclude) }
}
