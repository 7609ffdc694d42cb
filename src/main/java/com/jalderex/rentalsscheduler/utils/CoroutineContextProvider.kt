/*
 * Supplies the main and IO dispatchers, each resolved lazily. Only ioContext is open, so a
 * subclass can replace it while mainContext stays fixed.
 */
package com.jalderex.rentalsscheduler.utils

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.Dispatchers

open class CoroutineContextProvider {
    val mainContext: CoroutineContext by lazy { Dispatchers.Main }
    open val ioContext: CoroutineContext by lazy { Dispatchers.IO }
}
