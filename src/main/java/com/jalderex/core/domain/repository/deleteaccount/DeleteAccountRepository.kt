/*
 * Contract for deleting an account, given a request body.
 */
package com.jalderex.core.domain.repository.deleteaccount

import com.jalderex.core.domain.entity.deleteaccount.DeleteAccountBody

interface DeleteAccountRepository {
    suspend fun delete(body: DeleteAccountBody)
}
