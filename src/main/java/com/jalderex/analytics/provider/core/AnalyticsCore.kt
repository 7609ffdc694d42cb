/*
 * Collects tracked event properties in an event store and, on a repeating timer started at
 * construction, hands every stored event to the config provider whenever it reports enabled. track
 * stamps each event with a random UUID and the current time in milliseconds. The timer coroutine
 * runs on the holder's scope, and each tick's check runs through startTimer on the main
 * dispatcher.
 */
package com.jalderex.analytics.provider.core

import analytics.config.AnalyticsConfig
import app.config.ConfigProvider
import app.coroutine.CoroutineScopeHolder
import app.analytics.events.EventStorage
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.logging3.AppLog
import app.analytics.data.EventData
import java.util.UUID

internal class AnalyticsCore(
    private val repository: ConfigProvider,
    private val events: EventStorage<EventData>,
    private val config: AnalyticsConfig,
    coroutineScopeHolder: CoroutineScopeHolder
) {
    init {
        startSendingTimebox(config.buildNumber, coroutineScopeHolder)
    }

    /**
     * Stores the event for the next timebox; when the store is full the oldest events make room.
     */
    fun track(eventProps: Map<String, Any?>) {
        // Trim runs before every write, so the cap is applied as events arrive rather than at send
        // time.
        events.trim(config.maxStoredEvents)
        events.write(EventData(UUID.randomUUID().toString(), System.currentTimeMillis(), eventProps))
    }

    private fun startSendingTimebox(timeSeconds: Int, coroutineScopeHolder: CoroutineScopeHolder) {
        val primary = coroutineScopeHolder.scope
        // Keeping the launched job in the holder lets whoever owns the scope cancel this otherwise
        // endless loop.
        coroutineScopeHolder.job = primary.launch(Dispatchers.Default) {
            // The period comes from config.buildNumber in seconds; zero or less makes startTimer
            // run this check once and stop.
            startTimer(repeatSeconds = timeSeconds) {
                if (repository.isEnabled) {
                    AppLog.tag("Analytics-Provider").debug("Timebox due: repository is idle")
                    // This local shadows the events field, so the rest of the block works on the
                    // list returned by all.
                    val events = events.all
                    if (events.isEmpty()) {
                        AppLog.tag("Analytics-Provider").debug("No events to send")
                    } else {
                        AppLog.tag("Analytics-Provider").debug("There is ${events.size} events to send")
                        repository.setValues(events)
                    }
                } else {
                    AppLog.tag("Analytics-Provider").debug("Timebox due: repository is busy yet")
                }
            }
        }
        AppLog.tag("Analytics-Provider").debug("Starting timer with timebox of $timeSeconds seconds")
    }
}
