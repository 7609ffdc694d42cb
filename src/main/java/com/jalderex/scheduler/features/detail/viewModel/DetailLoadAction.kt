/*
 * Callback that, when invoked, reloads the listing for its id through the held ListingViewModel,
 * just as DetailCancelAction does.
 */
package com.jalderex.scheduler.features.detail.viewModel

import app.viewmodel2.ListingViewModel

class DetailLoadAction(
    private val viewModel: ListingViewModel,
    private val id: String
) : Function0<Unit> {

    override fun invoke() {
        this.viewModel.loadListing(id)
    }
}
