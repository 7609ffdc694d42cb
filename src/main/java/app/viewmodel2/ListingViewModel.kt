/*
 * Loads a listing through ListingRepository. Subscribing shows loading, a result goes to
 * showSuccess, and an error goes to showError along with the id. The subscription is added to
 * disposables.
 */
package app.viewmodel2

import android.app.Application
import app.base.BaseViewModel2
import app.detail.DetailState
import app.domain.ListingRepository

class ListingViewModel(
    application: Application,
    private val domain: ListingRepository
): BaseViewModel2<DetailState>(application) {

    fun loadListing(id: String) {
        disposables.add(
            domain.fetchListing(id)
                .doOnSubscribe { showLoading() }
                .subscribe(::showSuccess) { error -> showError(error, id) })
    }
}
