/*
 * Builds recommendation options for one user at a location and returns the recommenders that the
 * base interactor resolves.
 */
package com.jalderex.core.domain.interactor.recommendations

import com.jalderex.core.Client
import com.jalderex.core.domain.entity.listing.Point
import com.jalderex.core.domain.entity.recommendations.RecommendationOptions
import com.jalderex.core.domain.entity.recommendations.Recommender
import com.jalderex.core.domain.repository.RecommendationRepository
import com.jalderex.core.domain.repository.glossary.GlossaryRepository
import io.reactivex.Single

class GetUserRecommendedListingsInteractor constructor(
    repository: RecommendationRepository,
    glossaryRepository: GlossaryRepository,
    client: Client
) :
    GetRecommendationsInteractor(repository, glossaryRepository, client) {
    /**
     * `location` needs at least two values: index 0 and index 1 become the Point's two
     * coordinates. Extra values are ignored, and fewer throw IndexOutOfBoundsException. Slots and
     * quantity are both fixed at 10. The base adds the portal when these options lack one.
     */
    fun execute(userIdentifier: String, location: List<Double>): Single<List<Recommender>> {
        return super.execute(
            RecommendationOptions.Builder()
                .withSlots(10)
                .withQuantity(10)
                .withIdentifier(userIdentifier)
                .withLocation(Point(location[0], location[1]))
                .build()
        )
    }
}
