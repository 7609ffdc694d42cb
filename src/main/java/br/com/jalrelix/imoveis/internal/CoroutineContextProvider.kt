/*
 * Supplies the main and IO coroutine dispatchers, each resolved lazily on first read.
 */
package br.com.jalrelix.imoveis.internal

import kotlinx.coroutines.Dispatchers

open class CoroutineContextProvider {

    val main by lazy { Dispatchers.Main }

    val io by lazy { Dispatchers.IO }

}
