/*
 * Adds the given amenity's name as a selected query under the "others" label, then reports that
 * name to the adapter's query listener. addQueryItem sends an empty string first, so the listener
 * sees "" and then the name.
 */
package com.jalderex.filter.amenities.list

import android.view.View

import app.resources.R

import com.jalderex.filter.amenities.list.view.adapters.AmenityItem

class ShowSnackBarLambda(
    private val adapter: AmenitiesSearchAdapter,
    private val item: AmenityItem,
    private val view: View
): () -> Unit {

    override fun invoke() {
        AmenitiesSearchAdapter.addQueryItem(
            adapter,
            item.name,
            view.context.getString(R.string.filter_others)
        )
        val listener = adapter.onQueryListener
        listener?.invoke(item.name)
    }
}
