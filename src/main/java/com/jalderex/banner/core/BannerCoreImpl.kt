/*
 * Turns the collector's event observers into a cold callback flow and passes each received event
 * to the current tracker. startCollectingEvents suspends for as long as collection runs.
 */
package com.jalderex.banner.core

import app.banner.BannerEventTracker
import app.banner.InAppMessageEvent
import banner.BannerEventCollector
import identity.AnonymousUser
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.collect

internal class BannerCoreImpl(
    private val collector: BannerEventCollector,
) {
    internal var coreState: BannerEventTracker? = null

    suspend fun startCollectingEvents() {
        callbackFlow<InAppMessageEvent> {
            val listener =
                AwaitCallbackListener(
                    channel = this,
                )

            collector.let {
                // The same listener is registered twice, once with 1 and then with 0 as the third
                // argument.
                AnonymousUser(it.eventObservers, listener, 1)
                AnonymousUser(it.eventObservers, listener, 0)
            }

            // Keeps the producer open until the flow is cancelled, so the caller's coroutine stays
            // suspended here.
            awaitClose()
        }.collect { event ->
            coreState?.let {
                it.sink(event)
            }
        }
    }
}
