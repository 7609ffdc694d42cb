/*
 * Favorite outcomes a screen reacts to, passed from FavoriteResultHandler to the view model's
 * state.
 */
package favorite.event

import br.com.jalrelix.imoveis.domain.ImovelBase

/**
 * What happened to a listing's favorite: nothing yet, toggled (the listing carries its new
 * state), or the request failed.
 */
sealed class ListingEvent {

    object Initial : ListingEvent()

    /**
     * Plain classes, not data classes, so two events compare by identity even when they hold the
     * same listing.
     */
    class FavoriteToggled(@JvmField val listing: ImovelBase) : ListingEvent()

    class FavoriteError(@JvmField val listing: ImovelBase, @JvmField val error: Throwable) : ListingEvent()
}
