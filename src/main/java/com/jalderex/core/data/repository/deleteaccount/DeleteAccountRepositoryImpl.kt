/*
 * Implements the domain account-deletion contract by passing the request body straight to the
 * cloud data source, with no caching, mapping or error handling here.
 */
package com.jalderex.core.data.repository.deleteaccount

import com.jalderex.core.data.datasource.cloud.deleteaccount.DeleteAccountCloudRepository
import com.jalderex.core.domain.entity.deleteaccount.DeleteAccountBody
import com.jalderex.core.domain.repository.deleteaccount.DeleteAccountRepository

internal class DeleteAccountRepositoryImpl(
    private val cloud: DeleteAccountCloudRepository,
) : DeleteAccountRepository {

    override suspend fun delete(body: DeleteAccountBody) {
        cloud.delete(body)
    }
}
