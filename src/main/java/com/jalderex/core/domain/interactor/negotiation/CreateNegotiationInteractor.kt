/*
 * Starts a new negotiation from a creation body alone, with no id, by calling the repository
 * inside runWithCatch.
 */
package com.jalderex.core.domain.interactor.negotiation

import com.jalderex.core.domain.common.runWithCatch
import com.jalderex.core.domain.entity.negotiation.NegotiationBodyCreation
import com.jalderex.core.domain.repository.negotiation.NegotiationRepository

class CreateNegotiationInteractor(
    private val negotiationRepository: NegotiationRepository
) {
    /**
     * Execute suspends, so it must run inside a coroutine.
     */
    suspend fun execute(
        creation: NegotiationBodyCreation
    ) = runWithCatch {
        negotiationRepository.createNegotiation(
            creation
        )
    }
}
