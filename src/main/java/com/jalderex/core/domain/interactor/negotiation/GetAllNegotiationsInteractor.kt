/*
 * Fetches all negotiations for one account id by calling the repository inside runWithCatch.
 */
package com.jalderex.core.domain.interactor.negotiation

import com.jalderex.core.domain.common.runWithCatch
import com.jalderex.core.domain.repository.negotiation.NegotiationRepository

class GetAllNegotiationsInteractor(private val negotiationRepository: NegotiationRepository) {

    suspend fun execute(accountId: String) = runWithCatch {
        negotiationRepository.fetchAllNegotiation(accountId)
    }

}
