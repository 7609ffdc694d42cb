/*
 * Contract for producing the user-agent string sent with account requests.
 */
package com.jalderex.core.domain.interactor.common

interface UserAgentInteractor {
    fun execute(): String
}
