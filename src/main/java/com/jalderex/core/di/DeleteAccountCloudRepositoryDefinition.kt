/*
 * Provides Koin with the DeleteAccountCloudRepository service interface, backed by the Retrofit
 * instance qualified "retrofit_delete_account". Each invoke resolves that Retrofit from the scope
 * and asks it for a new service proxy. The parameters holder is not read.
 */
package com.jalderex.core.di

import org.koin.core.qualifier.named
import com.jalderex.core.data.datasource.cloud.deleteaccount.DeleteAccountCloudRepository
import kotlin.jvm.internal.Lambda
import org.koin.core.scope.Scope
import retrofit2.Retrofit
import org.koin.core.parameter.ParametersHolder

/** Koin factory creating the delete account service from the "retrofit_delete_account" instance. */
class DeleteAccountCloudRepositoryDefinition : Lambda<DeleteAccountCloudRepository>(2),
    (Scope, ParametersHolder) -> DeleteAccountCloudRepository {

    override fun invoke(receiver: Scope, it: ParametersHolder): DeleteAccountCloudRepository {
        // Retrofit.create builds a proxy for the service interface. Its base URL and setup come
        // from the "retrofit_delete_account" binding.
        return receiver.get<Retrofit>(Retrofit::class, named("retrofit_delete_account"), null).create(DeleteAccountCloudRepository::class.java)
    }

    companion object {
        /**
         * No state is held, so this one instance serves every registration.
         */
        @JvmField
        val INSTANCE = DeleteAccountCloudRepositoryDefinition()
    }
}
