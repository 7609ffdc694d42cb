/*
 * Groups the favorite, delete-favorite and glossary interactors the result page needs, so the
 * factory receives them as one destructurable value.
 */
package resultpage

import com.jalderex.core.domain.interactor.favorite.DeleteFavoriteInteractor
import com.jalderex.core.domain.interactor.favorite.FavoriteInteractor
import com.jalderex.core.domain.interactor.glossary.GetLocalGlossaryInteractor

data class ResultPageInteractors(
    val favoriteInteractor: FavoriteInteractor,
    val deleteFavoriteInteractor: DeleteFavoriteInteractor,
    val glossaryInteractor: GetLocalGlossaryInteractor
)
