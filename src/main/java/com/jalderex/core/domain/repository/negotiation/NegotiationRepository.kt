/*
 * Suspend contract for negotiations on a listing: fetching one by params or all by listing id,
 * creating one, then cancelling, counter-offering or accepting a counter-offer by negotiation id.
 */
package com.jalderex.core.domain.repository.negotiation

import com.jalderex.core.domain.entity.negotiation.CounterOfferNegotiationBody
import com.jalderex.core.domain.entity.negotiation.CreateNegotiationResponse
import com.jalderex.core.domain.entity.negotiation.NegotiationBodyCancelation
import com.jalderex.core.domain.entity.negotiation.NegotiationBodyCreation
import com.jalderex.core.domain.entity.negotiation.NegotiationParams
import com.jalderex.core.domain.entity.negotiation.NegotiationResponse

interface NegotiationRepository {
    suspend fun fetchNegotiation(params: NegotiationParams): NegotiationResponse
    suspend fun fetchAllNegotiation(listingId: String): NegotiationResponse
    suspend fun createNegotiation(body: NegotiationBodyCreation): CreateNegotiationResponse
    /**
     * Cancel, counter-offer and accept return a bare Long rather than a response entity, so these
     * calls give the caller no negotiation data back.
     */
    suspend fun cancelNegotiation(id: String, body: NegotiationBodyCancelation): Long
    suspend fun counterOfferNegotiation(id: String, body: CounterOfferNegotiationBody): Long
    suspend fun acceptCounterOfferNegotiation(id: String, offerId: String): Long
}
