/*
 * Turns the outcome of the recommendations request into DiscoverViewState. Kind 2 maps each
 * Recommender to a DiscoverRecommender, converting its properties with ListingMapper. Any other
 * kind sets PropertiesLoadError.
 */
package app.search

import br.com.jalrelix.imoveis.npv.ListingMapper
import com.jalderex.core.domain.entity.recommendations.Recommender
import io.reactivex.functions.Consumer

/**
 * The outcome of [DiscoverViewModel.loadRecommendations]: kind 2 the recommenders, with their
 * listings as ImovelBase, kind 3 the error.
 */
class DiscoverConsumer(private val viewModel: DiscoverViewModel, private val kind: Int) : Consumer<Any> {

    override fun accept(value: Any) {
        // Every kind other than 2 takes the error branch, where the value must be a Throwable or
        // the cast throws.
        if (kind == 2) {
            @Suppress("UNCHECKED_CAST")
            val recommenders = (value as List<Recommender>).map {
                DiscoverRecommender(it.type, it.version, it.description, ListingMapper.toImovelBaseList(it.properties))
            }
            viewModel.state.value = DiscoverViewState.PropertiesLoaded(recommenders)
        } else {
            viewModel.state.value = DiscoverViewState.PropertiesLoadError(value as Throwable)
        }
    }
}
