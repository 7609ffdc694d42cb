/*
 * Forwards each negotiation operation to NegotiationCloudRepository, renaming parameters to the
 * cloud layer's id and body names. It adds no caching, mapping or error handling, so exceptions
 * from the cloud calls reach the suspend caller. Accept, cancel and counter-offer return the Long
 * that the cloud call gives back.
 */
package com.jalderex.core.data.repository.negotiation

import com.jalderex.core.data.datasource.cloud.negotiation.NegotiationCloudRepository
import com.jalderex.core.domain.entity.negotiation.CounterOfferNegotiationBody
import com.jalderex.core.domain.entity.negotiation.CreateNegotiationResponse
import com.jalderex.core.domain.entity.negotiation.NegotiationBodyCancelation
import com.jalderex.core.domain.entity.negotiation.NegotiationBodyCreation
import com.jalderex.core.domain.entity.negotiation.NegotiationParams
import com.jalderex.core.domain.entity.negotiation.NegotiationResponse
import com.jalderex.core.domain.repository.negotiation.NegotiationRepository

class NegotiationRepositoryImpl(
    private val cloud: NegotiationCloudRepository
) : NegotiationRepository {

    override suspend fun acceptCounterOfferNegotiation(
        negotiationId: String,
        accountId: String
    ): Long {
        // The accountId string itself is sent as the request body when accepting a counter-offer.
        return cloud.acceptCounterOfferNegotiation(id = negotiationId, body = accountId)
    }

    override suspend fun cancelNegotiation(
        negotiationId: String,
        negotiationBody: NegotiationBodyCancelation
    ): Long {
        return cloud.cancelNegotiation(id = negotiationId, body = negotiationBody)
    }

    override suspend fun counterOfferNegotiation(
        negotiationId: String,
        negotiationBody: CounterOfferNegotiationBody
    ): Long {
        return cloud.counterOfferNegotiation(id = negotiationId, body = negotiationBody)
    }

    override suspend fun createNegotiation(
        creationBody: NegotiationBodyCreation
    ): CreateNegotiationResponse {
        return cloud.createNegotiation(body = creationBody)
    }

    /**
     * Needs only an account id, unlike fetchNegotiation, which also takes a listing id.
     */
    override suspend fun fetchAllNegotiation(accountId: String): NegotiationResponse {
        return cloud.fetchAllNegotiation(accountId = accountId)
    }

    override suspend fun fetchNegotiation(negotiationParams: NegotiationParams): NegotiationResponse {
        // Unpacks NegotiationParams into listingId and accountId, passed by position in that
        // order, so the cloud method's parameter order must match.
        return cloud.fetchNegotiation(negotiationParams.listingId, negotiationParams.accountId)
    }
}
