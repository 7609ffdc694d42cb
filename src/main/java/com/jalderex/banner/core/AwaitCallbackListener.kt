/*
 * Forwards each event delivered through the banner callback into a producer channel, so that
 * callback-driven delivery can feed a coroutine flow.
 */
package com.jalderex.banner.core

import app.banner.InAppMessageEvent
import banner.BannerEventCallback
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.onFailure
import kotlinx.coroutines.runBlocking

internal class AwaitCallbackListener(
    private val channel: ProducerScope<InAppMessageEvent>,
) : BannerEventCallback<InAppMessageEvent> {
    override fun onResult(event: InAppMessageEvent) {
        // A non-suspending send is tried first; only if the channel rejects it does the calling
        // thread block until the suspending send finishes.
        channel.trySend(event).onFailure {
            runBlocking {
                channel.send(event)
            }
        }
    }
}
