/*
 * Turns a listing id and a count into similar-listing recommendations, delivered as an Observable
 * of listing lists.
 */
package com.jalderex.core.domain.interactor.recommendations

import com.jalderex.core.Client
import com.jalderex.core.domain.entity.listing.Listing
import com.jalderex.core.domain.entity.recommendations.RecommendationOptions
import com.jalderex.core.domain.entity.recommendations.Recommender
import com.jalderex.core.domain.repository.RecommendationRepository
import com.jalderex.core.domain.repository.glossary.GlossaryRepository
import io.reactivex.Observable

class GetSimilarityRecommendationsInteractor constructor(
    client: Client,
    glossaryRepository: GlossaryRepository,
    repository: RecommendationRepository
) :
    GetRecommendationsInteractor(repository, glossaryRepository, client) {
    fun execute(listingId: String, quantity: Int): Observable<List<Listing>> {
        // The options always carry the client's portal. `flatMapIterable` splits the recommender
        // list, so the stream emits one list per recommender, taken from its `properties`, instead
        // of a single merged list.
        return super.execute(
            RecommendationOptions.Builder()
                .withListing(listingId)
                .withQuantity(quantity)
                .withPortal(client).build()
        ).toObservable().flatMapIterable { it }.map(Recommender::properties)
    }
}
