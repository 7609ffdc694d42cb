/*
 * Builds the EventTracker from the app version and user identifiers captured when the definition
 * is created. The Android context from the Koin scope feeds one main tracker and three third-party
 * trackers. The Qualtrics tracker also needs five services resolved from the scope, so building
 * the tracker fails if any of them is missing. All the trackers are wrapped in one EventTracker
 * tagged with EventApplication.ZAP.
 */
package com.jalderex.analytics.di

import com.jalderex.analytics.common.CoroutineScopes
import com.jalderex.analytics.datastorage.DataStoreManager
import com.jalderex.analytics.providers.QualtricsProvider
import com.jalderex.core.domain.interactor.filters.LoadFilterParamsInteractor
import com.jalderex.madmetrics.events.common.EventApplication
import app.metrics.EventTracker
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import configprovider.RemoteConfigProvider
import app.analytics.trackers.FirebaseEventTracker
import app.analytics.trackers.GoogleAnalyticsTracker
import app.analytics.trackers.ZapAnalyticsTracker
import tracking.AnalyticsProvidersResources
import app.user.data.UserData

internal class EventTrackerDefinition(
    private val version: String,
    private val anonymousId: String,
    private val userId: String?,
) : (Scope, ParametersHolder) -> EventTracker {
    override fun invoke(scope: Scope, parameters: ParametersHolder): EventTracker {
        val context = scope.androidContext()
        // Only the main provider receives the app version; the third-party providers do not.
        val mainProvider = ZapAnalyticsTracker(context, version)

        // The third-party providers share one context; their dependencies are resolved before they are built
        val providersContext = scope.androidContext()
        val loadFilterParamsInteractor = scope.get<LoadFilterParamsInteractor>()
        val analyticsProvidersResources = scope.get<AnalyticsProvidersResources>()
        val dataStoreManager = scope.get<DataStoreManager>()
        val coroutineScopes = scope.get<CoroutineScopes>()
        val remoteConfigProvider = scope.get<RemoteConfigProvider>()
        // The list order is the order handed to EventTracker. Only the Qualtrics provider receives
        // the anonymous ID directly.
        val thirdPartyProviders = listOf(
            GoogleAnalyticsTracker(providersContext),
            FirebaseEventTracker(providersContext),
            QualtricsProvider(
                providersContext,
                this.anonymousId,
                loadFilterParamsInteractor,
                analyticsProvidersResources,
                dataStoreManager,
                coroutineScopes,
                remoteConfigProvider
            )
        )

        // A null userId is passed through unchanged, alongside the anonymous ID.
        return EventTracker(
            UserData(userId, anonymousId),
            EventApplication.ZAP,
            mainProvider,
            thirdPartyProviders
        )
    }
}
