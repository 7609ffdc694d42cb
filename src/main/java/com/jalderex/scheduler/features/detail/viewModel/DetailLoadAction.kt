package com.jalderex.scheduler.features.detail.viewModel

import function.NullaryFunction
import app.viewmodel2.ListingViewModel

class DetailLoadAction(
    private val viewModel: ListingViewModel,
    private val id: String
) : NullaryFunction<Unit> {

    /**
     * Loads the listing for id; DetailCancelAction makes this same call.
     */
    override fun invoke() {
        this.viewModel.loadListing(id)
    }
}
