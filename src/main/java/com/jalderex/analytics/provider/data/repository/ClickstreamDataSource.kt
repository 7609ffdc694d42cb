/*
 * Sends a map of analytics events to the API on a background coroutine, with at most
 * config.concurrencyLevel sends in flight through flatMapMerge. Every result is handled in one
 * collect block. Successes and API errors drop the event from the event storage by id, while
 * network errors leave it stored. An atomic counter rises when a send starts and falls once its
 * result is handled.
 */
package com.jalderex.analytics.provider.data.repository

import com.google.gson.Gson
import com.jalderex.analytics.provider.data.service.APIService
import com.jalderex.analytics.provider.log.Logger
import analytics.config.AnalyticsConfig
import app.analytics.data.EventData
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.FlowPreview
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.asFlow
import kotlinx.coroutines.flow.flatMapMerge
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch
import app.logging3.AppLog
import app.config.ConfigProvider
import network.ApiResult
import app.analytics.events.EventStorage
import java.util.concurrent.atomic.AtomicInteger

public class ClickstreamDataSource(
    private val apiService: APIService,
    private val eventSink: EventStorage<EventData>,
    private val config: AnalyticsConfig,
    private val dispatcher: CoroutineDispatcher = Dispatchers.IO
) : ConfigProvider {
    /**
     * Counts sends that have started but whose results have not yet been handled by collect.
     */
    private var activeCount = AtomicInteger(0)

    /**
     * Replaced on each setValues call, and each entry is removed as its send is set up.
     */
    private var pendingEvents: MutableMap<String, EventData>? = null

    @OptIn(FlowPreview::class)
    override fun setValues(events: Map<String, EventData>) {
        // Launches on a new scope and returns at once, so the caller never waits for the sends.
        CoroutineScope(dispatcher).launch {
            log("Preparing to send ${events.size} event(s)")
            pendingEvents = events.toMutableMap()

            // With concurrencyLevel 2 and five events, two sends run at a time and the rest start
            // as those finish. Results reach collect in completion order, not map order.
            events.entries.asFlow()
                .flatMapMerge(concurrency = config.concurrencyLevel) { entry ->
                    val eventData: EventData = entry.value
                    pendingEvents?.remove(entry.key)
                    log("Sending event: $eventData")
                    flow {
                        // Incremented inside the inner flow so it counts only once that flow is
                        // actually collected.
                        activeCount.incrementAndGet()
                        val result = safeApiCall { apiService.sendEvent(eventData.payload) }
                        // The event is paired with its result so collect knows which id to log or
                        // remove.
                        emit(eventData to result)
                    }
                }
                .collect { (sentPayload, result) ->
                    when (result) {
                        is ApiResult.Success -> {
                            val table = Logger.tableOf(
                                mapOf(
                                    "Status" to "Event sent sucessfully",
                                    "Event" to Gson().toJson(sentPayload)
                                )
                            ).toString()

                            log("AnalyticsProvider${System.lineSeparator()}$table")
                            // Removed from storage so a delivered event is not kept.
                            eventSink.remove(sentPayload.id)

                        }

                        is ApiResult.NetworkError -> {
                            Logger.logError(
                                errorCode = null,
                                message = "Got NetworkError sending event. Check internet connection",
                                eventData = sentPayload
                            )

                        }

                        is ApiResult.Error -> {
                            Logger.logError(
                                errorCode = result.code,
                                message = result.message,
                                eventData = sentPayload
                            )
                            // API errors are also dropped from storage, unlike network errors.
                            eventSink.remove(sentPayload.id)
                        }
                    }
                    // Runs after every branch, matching each increment exactly once.
                    activeCount.decrementAndGet()
                }
        }
    }

    // True when no event send is currently in flight.
    override val isEnabled: Boolean
        get() = activeCount.get() == 0

    private fun log(message: String) {
        AppLog.tag("Analytics-Provider").debug(message)
    }
}
