/*
 * One Rx Function class serves two steps of the chain, and the kind picks the step. Kind 0 builds
 * the options from a builder. Any other kind runs recommendationsInteractor with those options and
 * returns its result as an Observable.
 */
package app.search

import com.jalderex.core.domain.entity.recommendations.RecommendationOptions
import io.reactivex.functions.Function

/**
 * The steps of [DiscoverViewModel.loadRecommendations]: kind 0 builds the request options,
 * kind 1 asks for the recommendations.
 */
class DiscoverMapper<R : Any>(private val viewModel: DiscoverViewModel, private val kind: Int) : Function<Any, R> {

    // The step's result is the type the chain asks for at that step.
    @Suppress("UNCHECKED_CAST")
    override fun apply(value: Any): R = when (kind) {
        // For example, kind 0 given a builder returns RecommendationOptions, which the next step
        // receives as its value.
        0 -> (value as RecommendationOptions.Builder).build()
        else -> viewModel.recommendationsInteractor.execute(value as RecommendationOptions).toObservable()
    } as R
}
