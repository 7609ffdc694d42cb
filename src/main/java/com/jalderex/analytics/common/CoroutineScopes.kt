/*
 * Each call to io builds a new, independent scope on the given I/O dispatcher.
 */
package com.jalderex.analytics.common

import br.com.jalrelix.imoveis.splash.common.CoroutineDispatchers
import kotlinx.coroutines.CoroutineScope

/**
 * Scopes for the analytics providers' work, on the given dispatchers.
 */
class CoroutineScopes(private val dispatchers: CoroutineDispatchers) {
    fun io(): CoroutineScope = CoroutineScope(dispatchers.ioDispatcher)
}
