/*
 * Supplies main and IO coroutine contexts, resolved lazily from Dispatchers; both are open so
 * subclasses can replace them.
 */
package com.jalderex.core

import kotlinx.coroutines.Dispatchers
import kotlin.coroutines.CoroutineContext

public open class AlfredContextProvider {

    private val mainDelegate = lazy { Dispatchers.Main }
    /**
     * Dispatchers.Main is read only on first access, so creating the provider does not touch the
     * main dispatcher.
     */
    public open val main: CoroutineContext get() = mainDelegate.value

    private val ioDelegate = lazy { Dispatchers.IO }
    public open val io: CoroutineContext get() = ioDelegate.value
}
