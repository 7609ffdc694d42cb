/*
 * Callback that, when invoked, makes the held ListingViewModel load the listing for the stored id.
 */
package com.jalderex.scheduler.features.detail.viewModel

import app.viewmodel2.ListingViewModel

class DetailCancelAction(
    private val viewModel: ListingViewModel,
    private val id: String
) : Function0<Unit> {

    override fun invoke() {
        this.viewModel.loadListing(id)
    }
}
