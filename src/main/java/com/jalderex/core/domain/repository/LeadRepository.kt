/*
 * Sends a lead for a listing, with the publisher given as JSON.
 */
package com.jalderex.core.domain.repository

import com.google.gson.JsonObject
import io.reactivex.Single

interface LeadRepository {
    fun sendLead(publisherId: JsonObject, listingId: String): Single<String>
}
