/*
 * Deletes the user's account through the repository, sending a body built from the current
 * user-agent string and the client portal source. The user-agent comes from UserAgentInteractor,
 * so both depend on the same client settings.
 */
package com.jalderex.core.domain.interactor.deleteaccount

import com.jalderex.core.Client
import com.jalderex.core.domain.entity.deleteaccount.DeleteAccountBody
import com.jalderex.core.domain.interactor.common.UserAgentInteractor
import com.jalderex.core.domain.repository.deleteaccount.DeleteAccountRepository

class DeleteAccountInteractor(
    private val repository: DeleteAccountRepository,
    private val client: Client,
    private val userAgentInteractor: UserAgentInteractor
) {

    suspend fun execute() {
        val userAgent = userAgentInteractor.execute()
        val source = client.portal.source

        // The same user-agent string fills both the first and third constructor arguments; any
        // repository failure propagates out of this suspend call.
        repository.delete(DeleteAccountBody(userAgent, source, userAgent))
    }
}
