/*
 * Sends a lead through the cloud data source and reduces the HTTP response to the lead id from its
 * Lead-Id header.
 */
package com.jalderex.core.data.repository

import com.jalderex.core.data.datasource.cloud.events.LeadCloudRepository
import com.jalderex.core.domain.repository.LeadRepository
import com.google.gson.JsonObject
import retrofit2.Response

class LeadRepositoryImpl constructor(
    private val cloudRepository: LeadCloudRepository

) : LeadRepository {

    override fun sendLead(body: JsonObject, fingerprint: String) =
        cloudRepository.sendLead(body, fingerprint)
            .map { extractLeadId(it) }


    private fun extractLeadId(response: Response<*>) =
        response.headers().get("Lead-Id") ?: ""


}
