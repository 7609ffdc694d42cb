/*
 * Lazily holds the main and IO dispatchers and, as a CoroutineContextProvider, returns the IO one
 * when invoked.
 */
package br.com.jalrelix.imoveis.splash.common

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.Dispatchers
import common.CoroutineContextProvider

class CoroutineDispatchers : CoroutineContextProvider {

    val mainDispatcher by lazy { Dispatchers.Main }
    val ioDispatcher by lazy { Dispatchers.IO }

    override fun invoke(): CoroutineContext = ioDispatcher

}
