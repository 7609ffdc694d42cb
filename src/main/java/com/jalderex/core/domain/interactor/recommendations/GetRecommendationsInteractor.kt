/*
 * Fetches recommendations and rewrites each recommender's scored items as listings resolved
 * against the legacy glossary. `execute` adds a portal from the client when the caller left it
 * out, asks the repository for recommendations, and pairs the result with the glossary. The
 * subclasses build their own options and call this through `super`.
 */
package com.jalderex.core.domain.interactor.recommendations

import com.jalderex.core.Client
import com.jalderex.core.domain.entity.recommendations.RecommendationOptions
import com.jalderex.core.domain.entity.recommendations.Recommender
import com.jalderex.core.domain.ext.toListing
import com.jalderex.core.domain.repository.RecommendationRepository
import com.jalderex.core.domain.repository.glossary.GlossaryRepository
import io.reactivex.Single

open class GetRecommendationsInteractor constructor(
    private val recommendationRepository: RecommendationRepository,
    private val glossaryRepository: GlossaryRepository,
    val client: Client
) {

    open fun execute(options: RecommendationOptions): Single<List<Recommender>> {

        var optionsWithPortal = options
        // A caller-supplied portal is kept; the client's portal is added only when the "portal"
        // key is absent.
        if (!options.parameters.containsKey("portal")) {
            optionsWithPortal = RecommendationOptions.Builder(options)
                .withPortal(client).build()
        }

        return recommendationRepository.getRecommendations(optionsWithPortal)
            .map { it.recommendations }
            .zipWith(glossaryRepository.getGlossaryLegacy()) { recommendations, glossary ->
                recommendations.map { recommendations ->
                    Recommender(
                        recommendations.recommender,
                        recommendations.description,
                        recommendations.version,
                        recommendations.scores
                            .map { scores -> scores.listing.toListing(glossary) }
                    )
                }
            }
    }
}
