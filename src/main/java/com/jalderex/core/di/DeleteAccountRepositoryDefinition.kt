/*
 * Provides Koin with a DeleteAccountRepository by passing the cloud service resolved from the
 * scope to DeleteAccountRepositoryImpl. Every invoke builds a new implementation, and the
 * parameters holder goes unread.
 */
package com.jalderex.core.di

import com.jalderex.core.data.datasource.cloud.deleteaccount.DeleteAccountCloudRepository
import com.jalderex.core.data.repository.deleteaccount.DeleteAccountRepositoryImpl
import com.jalderex.core.domain.repository.deleteaccount.DeleteAccountRepository
import kotlin.jvm.internal.Lambda
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

/** Koin factory for the delete account repository. */
class DeleteAccountRepositoryDefinition : Lambda<DeleteAccountRepository>(2),
    (Scope, ParametersHolder) -> DeleteAccountRepository {

    override fun invoke(receiver: Scope, it: ParametersHolder): DeleteAccountRepository {
        // The cloud service is looked up without a qualifier, so exactly one unqualified
        // DeleteAccountCloudRepository binding must exist for this to resolve.
        return DeleteAccountRepositoryImpl(receiver.get<DeleteAccountCloudRepository>(DeleteAccountCloudRepository::class, null, null))
    }

    companion object {
        /**
         * The class holds no state, so one shared instance serves as the definition lambda for
         * every lookup.
         */
        @JvmField
        val INSTANCE = DeleteAccountRepositoryDefinition()
    }
}
