/*
 * Accepts a counter-offer on a negotiation by passing its id and a plain string body unchanged to
 * the repository, with the call run inside runWithCatch.
 */
package com.jalderex.core.domain.interactor.negotiation

import com.jalderex.core.domain.common.runWithCatch
import com.jalderex.core.domain.repository.negotiation.NegotiationRepository

class AcceptCounterOfferNegotiationInteractor(private val negotiationRepository: NegotiationRepository) {

    /**
     * The body is sent as given; nothing here checks it.
     */
    suspend fun execute(
        id: String,
        body: String
    ) = runWithCatch {
        negotiationRepository.acceptCounterOfferNegotiation(
            id,
            body
        )
    }

}
