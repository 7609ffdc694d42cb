/*
 * Fetches one negotiation by passing a single params object unchanged to the repository, with the
 * call run inside runWithCatch.
 */
package com.jalderex.core.domain.interactor.negotiation

import com.jalderex.core.domain.common.runWithCatch
import com.jalderex.core.domain.entity.negotiation.NegotiationParams
import com.jalderex.core.domain.repository.negotiation.NegotiationRepository

class GetNegotiationInteractor(private val negotiationRepository: NegotiationRepository) {

    suspend fun execute(params: NegotiationParams) = runWithCatch {
        negotiationRepository.fetchNegotiation(params)
    }

}
