/*
 * Suspending Retrofit POST to api/accounts/anonymize with a DeleteAccountBody; it returns no
 * value, so the caller learns of failure only through a thrown exception.
 */
package com.jalderex.core.data.datasource.cloud.deleteaccount

import com.jalderex.core.domain.entity.deleteaccount.DeleteAccountBody
import retrofit2.http.Body
import retrofit2.http.POST

interface DeleteAccountCloudRepository {

    @POST("api/accounts/anonymize")
    suspend fun delete(
        @Body deleteAccountBody: DeleteAccountBody
    )
}
