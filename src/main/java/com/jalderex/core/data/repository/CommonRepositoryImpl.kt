/*
 * Hands out the CUID held by the common local store, with no caching or transformation of its own.
 */
package com.jalderex.core.data.repository

import com.jalderex.core.data.datasource.local.CommonLocalRepository
import com.jalderex.core.domain.repository.CommonRepository

internal

class CommonRepositoryImpl(
    private val local: CommonLocalRepository
) : CommonRepository {

    override fun getCUID(): String =
        local.cuid
}
