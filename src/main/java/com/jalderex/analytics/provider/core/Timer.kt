/*
 * Runs an action on the main dispatcher, then suspends for repeatSeconds, repeating until the
 * calling coroutine is cancelled.
 */
package com.jalderex.analytics.provider.core

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

internal suspend fun startTimer(repeatSeconds: Int, action: () -> Unit) {
    if (repeatSeconds <= 0) {
        // For a non-positive period the action runs once on the caller's context, not on Main.
        action()
        return
    }
    while (true) {
        withContext(Dispatchers.Main) {
            action()
        }
        // The Long literal keeps the product from overflowing Int; for example, 30 gives 30000 ms.
        delay(timeMillis = repeatSeconds * 1000L)
    }
}
