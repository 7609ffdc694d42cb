/*
 * Sends a counter-offer on a negotiation, passing its id and a counter-offer body unchanged to the
 * repository, with the call run inside runWithCatch.
 */
package com.jalderex.core.domain.interactor.negotiation

import com.jalderex.core.domain.common.runWithCatch
import com.jalderex.core.domain.entity.negotiation.CounterOfferNegotiationBody
import com.jalderex.core.domain.repository.negotiation.NegotiationRepository

class CounterOfferNegotiationInteractor(private val negotiationRepository: NegotiationRepository) {

    /**
     * Since execute suspends, it must be called from a coroutine or another suspend function.
     */
    suspend fun execute(
        id: String,
        body: CounterOfferNegotiationBody
    ) = runWithCatch {
        negotiationRepository.counterOfferNegotiation(
            id,
            body
        )
    }

}
