/*
 * Lists the discover screen's states: initial, sections loaded, load failure, and user loaded,
 * where the user is null when absent.
 */
package app.search

import br.com.jalrelix.imoveis.util.User

sealed class DiscoverViewState {
    object Initial : DiscoverViewState()

    data class PropertiesLoaded(
        val recommenders: List<DiscoverRecommender>
    ) : DiscoverViewState()

    data class PropertiesLoadError(
        val error: Throwable
    ) : DiscoverViewState()

    data class UserLoaded(
        val user: User?
    ) : DiscoverViewState()
}
