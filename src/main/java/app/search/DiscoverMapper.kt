package app.search

import com.jalderex.core.domain.entity.recommendations.RecommendationOptions
import io.reactivex.functions.Function

/**
 * The steps of [DiscoverViewModel.loadRecommendations]: kind 0 builds the request options,
 * kind 1 asks for the recommendations.
 */
class DiscoverMapper(private val viewModel: DiscoverViewModel, private val kind: Int) : Function<Any, Any> {

    override fun apply(value: Any): Any = when (kind) {
        0 -> (value as RecommendationOptions.Builder).build()
        else -> viewModel.recommendationsInteractor.execute(value as RecommendationOptions).toObservable()
    }
}
