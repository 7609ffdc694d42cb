package com.jalderex.core.di

import com.jalderex.core.data.datasource.cloud.deleteaccount.DeleteAccountCloudRepository
import kotlin.jvm.internal.Lambda
import org.koin.core.scope.Scope
import retrofit2.Retrofit
import zp.a_2

/** Koin factory creating the delete account service from the "retrofit_delete_account" instance. */
class DataModuleDefinition68 : Lambda<DeleteAccountCloudRepository>(2),
    (Scope, a_2) -> DeleteAccountCloudRepository {

    override fun invoke(receiver: Scope, it: a_2): DeleteAccountCloudRepository {
        // Retrofit.create builds a proxy for the service interface. Its base URL and setup come
        // from the "retrofit_delete_account" binding.
        return receiver.get<Retrofit>(Retrofit::class, sg.a_2.x("retrofit_delete_account"), null).create(DeleteAccountCloudRepository::class.java)
    }

    companion object {
        @JvmField
        val INSTANCE = DataModuleDefinition68()
    }
}
