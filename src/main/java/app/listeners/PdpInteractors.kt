/*
 * Bundles the interactors the listing detail view model calls into one constructor argument. The
 * fields are plain public vals with no logic of their own. The view model reaches each interactor
 * through this holder, for example listingInteractor in loadListing and the favorite pair in
 * addFavorite and deleteFavorite. getCUIDInteractor supplies the identifier that both
 * recommendation requests and leads carry.
 */
package app.listeners

import com.jalderex.core.domain.interactor.common.GetCUIDInteractor
import com.jalderex.core.domain.interactor.events.SendLeadInteractor
import com.jalderex.core.domain.interactor.favorite.DeleteFavoriteInteractor
import com.jalderex.core.domain.interactor.favorite.FavoriteInteractor
import com.jalderex.core.domain.interactor.favorite.FavoriteInterestInteractor
import com.jalderex.core.domain.interactor.filters.LoadFilterParamsInteractor
import com.jalderex.core.domain.interactor.listing.GetListingByIdInteractor
import com.jalderex.core.domain.interactor.recommendations.GetRecommendationsInteractor
import com.jalderex.core.domain.interactor.suggestions.v2.GetSavedSuggestionsInteractor

class PdpInteractors(
    val favoriteInteractor: FavoriteInteractor,
    val favoriteInterestInteractor: FavoriteInterestInteractor,
    val deleteFavoriteInteractor: DeleteFavoriteInteractor,
    val sendLeadInteractor: SendLeadInteractor,
    val listingInteractor: GetListingByIdInteractor,
    val getRecommendationsInteractor: GetRecommendationsInteractor,
    val loadFilterParamsInteractor: LoadFilterParamsInteractor,
    val getSavedSuggestionsInteractor: GetSavedSuggestionsInteractor,
    val getCUIDInteractor: GetCUIDInteractor
)
