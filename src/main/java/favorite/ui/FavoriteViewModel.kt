/*
 * Holds a favorite interactor and a delete-favorite interactor as public JVM fields, and passes
 * ListingEvent.Initial to the BaseViewModel constructor.
 */
package favorite.ui

import br.com.jalrelix.imoveis.base.account.ui.BaseViewModel
import com.jalderex.core.domain.interactor.favorite.DeleteFavoriteInteractor
import com.jalderex.core.domain.interactor.favorite.FavoriteInteractor
import favorite.event.ListingEvent

class FavoriteViewModel(
    @JvmField val favoriteInteractor: FavoriteInteractor,
    @JvmField val deleteFavoriteInteractor: DeleteFavoriteInteractor,
) : BaseViewModel<ListingEvent>(ListingEvent.Initial)
