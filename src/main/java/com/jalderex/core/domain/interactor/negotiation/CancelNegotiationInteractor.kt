/*
 * Cancels a negotiation by passing its id and a cancelation body unchanged to the repository, with
 * the call run inside runWithCatch.
 */
package com.jalderex.core.domain.interactor.negotiation

import com.jalderex.core.domain.common.runWithCatch
import com.jalderex.core.domain.entity.negotiation.NegotiationBodyCancelation
import com.jalderex.core.domain.repository.negotiation.NegotiationRepository

class CancelNegotiationInteractor(private val negotiationRepository: NegotiationRepository) {

    /**
     * The result type is whatever runWithCatch gives back for the repository call.
     */
    suspend fun execute(
        id: String,
        cancelation: NegotiationBodyCancelation
    ) = runWithCatch {
        negotiationRepository.cancelNegotiation(
            id,
            cancelation
        )
    }

}
