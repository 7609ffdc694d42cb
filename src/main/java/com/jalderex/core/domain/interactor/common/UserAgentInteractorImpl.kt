/*
 * Builds the user-agent from the client portal source and app version.
 */
package com.jalderex.core.domain.interactor.common

import com.jalderex.core.Client

class UserAgentInteractorImpl(private val client: Client) : UserAgentInteractor {

    /**
     * For example, source "web" and version "3.1" produce "web-app-android-3.1".
     */
    override fun execute(): String = "${client.portal.source}-app-android-${client.appVersion}"
}
