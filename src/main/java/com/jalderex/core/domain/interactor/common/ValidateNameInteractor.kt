/*
 * Accepts a name only if it has two or more characters.
 */
package com.jalderex.core.domain.interactor.common

class ValidateNameInteractor {
    fun execute(name: String): Boolean = name.isNotEmpty() && name.length > 1
}
