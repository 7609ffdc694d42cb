/*
 * Supplies coroutine dispatchers lazily; getIoContext is open, so a subclass can return another
 * context.
 */
package com.jalderex.filter

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.Dispatchers

open class CoroutineContextProvider {

    private val mainContext = lazy {
        Dispatchers.Main
    }

    private val ioContext = lazy { Dispatchers.IO }

    open fun getIoContext(): CoroutineContext = ioContext.value
}
