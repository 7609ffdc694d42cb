package com.jalderex.core.domain.repository

import com.google.gson.JsonObject
import um.t_2

interface LeadRepository {
    /**
     * The publisher id is passed as a JSON object, not a string.
     */
    fun sendLead(publisherId: JsonObject, listingId: String): t_2<String>
}
