/*
 * Returns the CUID string exactly as the common repository supplies it.
 */
package com.jalderex.core.domain.interactor.common

import com.jalderex.core.domain.repository.CommonRepository

class GetCUIDInteractor(private val repository: CommonRepository) {

    fun execute(): String {
        return repository.getCUID()
    }
}
