/*
 * Feeds app events into Qualtrics properties while the remote-config Qualtrics flag is on.
 * Construction initializes the Qualtrics project, and its callback sets the id, business type and
 * version properties and stores the first journey date. Each tracked event then, on the IO scope,
 * increments a per-name counter and reads the journey day from the DataStore, and writes both as
 * numeric properties along with the current business type.
 */
package com.jalderex.analytics.providers

import android.content.Context
import androidx.datastore.preferences.core.stringPreferencesKey
import analytics3.AppInfoProvider
import br.com.jalrelix.imoveis.remoteconfig.common.RemoteConfigKeys
import com.jalderex.analytics.Provider
import com.jalderex.analytics.common.CoroutineScopes
import com.jalderex.analytics.datastorage.DataStoreManager
import com.jalderex.analytics.enums.QualtricsKeys
import com.jalderex.core.domain.interactor.filters.LoadFilterParamsInteractor
import com.qualtrics.digital.IQualtricsProjectInitializationCallback
import com.qualtrics.digital.Properties
import com.qualtrics.digital.Qualtrics
import app.user.data.NamedData
import kotlinx.coroutines.launch
import configprovider.RemoteConfigProvider
import app.analytics.trackers.QualtricsStorage
import tracker.AnalyticsTracker

internal class QualtricsProvider(
    private val context: Context,
    private val projectId: String?,
    private val filterParamsLoader: LoadFilterParamsInteractor,
    private val eventTracker: AppInfoProvider,
    private val dataStoreManager: DataStoreManager,
    scopes: CoroutineScopes,
    private val remoteConfig: RemoteConfigProvider
) : AnalyticsTracker {
    /**
     * Keys for the event counters and the journey date, both kept in the single DataStore that
     * QualtricsStorage returns.
     */
    private val eventsNameKey = stringPreferencesKey(QualtricsKeys.QUALTRICS_EVENTS_NAME.value)
    private val journeyDateKey = stringPreferencesKey(QualtricsKeys.QUALTRICS_JOURNEY_DATE_NAME.value)

    private val qualtrics: Qualtrics = Qualtrics.instance()
    private val scope = scopes.io()

    init {
        // The flag is read once here, so if it is off at construction this instance never
        // initializes the project, even if track later sees it on.
        if (remoteConfig.currentValues().isEnabled(RemoteConfigKeys.QUALTRICS_ENABLED)) {
            qualtrics.initializeProject(
                "YOUR_QUALTRICS_BRAND_ID",
                "YOUR_QUALTRICS_PROJECT_ID",
                context,
                IQualtricsProjectInitializationCallback { onProjectInitialized() }
            )
        }
    }

    override val name: String = Provider.QUALTRICS.providerName

    override fun track(event: NamedData) {
        if (remoteConfig.currentValues().isEnabled(RemoteConfigKeys.QUALTRICS_ENABLED)) {
            // The DataStore work runs on the IO scope, so track returns before the counter is
            // stored and the properties are set.
            scope.launch {
                val eventName = event.name
                // The counter is keyed by event name, so the third event with a given name sets
                // the property of that name to 3.0.
                val eventNumber = dataStoreManager.incrementEventCounter(
                    eventName,
                    dataStore = QualtricsStorage.getDataStore(context),
                    dataStoreKey = eventsNameKey
                ).toDouble()
                val journeyDate = dataStoreManager.getJourneyDay(
                    QualtricsStorage.getDataStore(context),
                    journeyDateKey
                ).toDouble()
                val properties = qualtrics.properties
                properties.addBusinessType()
                properties.setNumber(eventName, eventNumber)
                properties.setNumber(QualtricsKeys.DAYS_AFTER_FIRST_ACCESS_KEY.value, journeyDate)
            }
        }
    }

    // Once the project is initialized, the user's ids, business type and app versions are set and
    // the first journey date is stored.
    private fun onProjectInitialized() {
        val properties = qualtrics.properties
        properties.setString(QualtricsKeys.ANONYMOUS_ID_KEY.value, projectId)
        properties.addBusinessType()
        properties.setString(QualtricsKeys.BUILD_VERSION_KEY.value, eventTracker.getVersion())
        properties.setString(QualtricsKeys.RELEASE_VERSION_KEY.value, eventTracker.getVersion())
        saveFirstJourneyDate()
    }

    // Stores the first journey date, from which the days after first access are counted.
    fun saveFirstJourneyDate() {
        scope.launch {
            dataStoreManager.saveFirstJourneyDate(QualtricsStorage.getDataStore(context), journeyDateKey)
        }
    }

    /**
     * Filter params are loaded again on each call, so the property follows the latest business
     * type; null params or a null business type store an empty string.
     */
    private fun Properties.addBusinessType() {
        val params = filterParamsLoader.execute()
        val currentBusinessType = params?.businessType.orEmpty()
        setString(QualtricsKeys.BUSINESS_TYPE_KEY.value, currentBusinessType)
    }
}
