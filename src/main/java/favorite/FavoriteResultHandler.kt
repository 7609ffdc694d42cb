/*
 * One Consumer type serves both the success and the error callbacks of a favorite request, and
 * kind tells which one it is.
 */
package favorite

import br.com.jalrelix.imoveis.domain.ImovelBase
import favorite.event.ListingEvent
import favorite.ui.FavoriteViewModel
import io.reactivex.functions.Consumer

/**
 * Result of a favorite request of one listing: kind 0 added, 1 adding failed, 2 removed,
 * 3 removing failed. The outcome goes to the view model's state as a [ListingEvent].
 */
class FavoriteResultHandler(
    private val property: ImovelBase,
    private val presenter: FavoriteViewModel,
    private val kind: Int
) : Consumer<Any> {

    override fun accept(value: Any) {
        // Kinds 1 and 3, like any other number, treat the value as the Throwable of a failed
        // request and leave isFavorite untouched.
        when (kind) {
            0, 2 -> {
                // Only kind 0 sets the flag to true, and kind 2 clears it. The listing is changed
                // in place before it is posted.
                property.isFavorite = kind == 0
                presenter.state.value = ListingEvent.FavoriteToggled(property)
            }
            else -> presenter.state.value = ListingEvent.FavoriteError(property, value as Throwable)
        }
    }
}
