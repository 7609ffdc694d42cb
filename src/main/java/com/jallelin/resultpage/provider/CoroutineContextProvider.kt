/*
 * Exposes the main and IO dispatchers from an open class, each resolved lazily on first read.
 */
package com.jallelin.resultpage.provider

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

open class CoroutineContextProvider {
    val main: CoroutineDispatcher by lazy { Dispatchers.Main }
    val io: CoroutineDispatcher by lazy { Dispatchers.IO }
}
