/*
 * Keeps per-event counters and a first-journey date in a Preferences DataStore, each stored as a
 * JSON string under a caller-supplied key and converted through LocalDateGson. Incrementing parses
 * the stored map, adds one to the event's current count and writes the whole map back. Journey-day
 * reads rely on saveFirstJourneyDate having stored a date first and return 0.0 when no date
 * parses.
 */
package com.jalderex.analytics.datastorage

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import app.json.LocalDateGson
import app.json.LocalDateTypeCapture
import kotlinx.coroutines.flow.first
import java.time.Duration
import java.time.LocalDate

class DataStoreManager {

    suspend fun incrementEventCounter(
        eventName: String,
        dataStore: DataStore<Preferences>,
        dataStoreKey: Preferences.Key<String>,
    ): Double {
        var result = 0

        dataStore.edit { preference ->
            val storedObject = preference[dataStoreKey].orEmpty()
            val eventMap = LocalDateGson.parseStringMap(storedObject)

            // The current count is read from dataStore.data, not from the eventMap parsed inside
            // this edit.
            val savedEventCount = getEventCount(eventName, dataStore, dataStoreKey)

            // Example: a stored count of 3 is written back as 4 and returned as 4.0.
            result = savedEventCount + 1
            eventMap[eventName] = result
            preference[dataStoreKey] = LocalDateGson.toJsonString(eventMap)
        }

        return result.toDouble()
    }

    private suspend fun getEventCount(
        eventName: String,
        dataStore: DataStore<Preferences>,
        dataStoreKey: Preferences.Key<String>,
    ): Int {
        val storedObject = dataStore.data.first()[dataStoreKey].orEmpty()
        val eventMap = LocalDateGson.parseStringMap(storedObject)

        // An event not yet in the map counts as 0, so its first increment stores 1.
        return eventMap[eventName] ?: 0
    }

    // Days since the saved first journey date, counting that first day as day 1.
    suspend fun getJourneyDay(
        dataStore: DataStore<Preferences>,
        dataStoreKey: Preferences.Key<String>
    ): Double {
        val firstJourneyDaySavedLocalDate = dataStore.data.first()[dataStoreKey].orEmpty()

        val firstJourneyDay = LocalDateGson.createLocalDateGsonBuilder()
            .fromJson<LocalDate?>(firstJourneyDaySavedLocalDate, LocalDateTypeCapture().type)

        firstJourneyDay?.let {
            // Example: a date saved two days before today gives 2 days plus 1, returned as 3.0.
            return (Duration.between(
                firstJourneyDay.atStartOfDay(),
                LocalDate.now().atStartOfDay()
            )
                .toDays() + 1).toDouble()
        } ?: return 0.0
    }

    suspend fun saveFirstJourneyDate(
        dataStore: DataStore<Preferences>,
        dataStoreKey: Preferences.Key<String>,
    ) {
        dataStore.edit { mutablePreferences ->
            val savedFirstJourneyDate = mutablePreferences[dataStoreKey]
            // Writes only when nothing is stored, so later calls keep the first date saved.
            if (savedFirstJourneyDate.isNullOrEmpty()) {
                val localDate = LocalDate.now()
                val localDateToJson = LocalDateGson.toJsonString(localDate)
                mutablePreferences[dataStoreKey] = localDateToJson
            }
        }
    }
}
