/*
 * Sends a lead to the repository as a JSON object together with a fingerprint, and returns the
 * repository's Single result.
 */
package com.jalderex.core.domain.interactor.events

import com.google.gson.Gson
import com.jalderex.core.domain.entity.lead.Lead
import com.jalderex.core.domain.repository.LeadRepository

import com.google.gson.internal.bind.JsonTreeWriter

import io.reactivex.Single

class SendLeadInteractor(
    private val leadRepository: LeadRepository
) {
    fun execute(lead: Lead, fingerprint: String): Single<String> {
        // Gson writes the Lead into an in-memory JSON tree, and asJsonObject then throws if that
        // tree is not an object.
        return leadRepository.sendLead(JsonTreeWriter().also { Gson().toJson(lead, Lead::class.java, it) }.get().asJsonObject, fingerprint)
    }
}
