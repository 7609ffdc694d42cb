/*
 * Adapts the scheduler's AnalyticsRepository interface to the app's AnalyticsProvider.
 */
package com.jalrelix.imoveis.ldp.repository

import com.jalderex.rentalsscheduler.models.ValidationError
import integration.AnalyticsRepository
import providers.AnalyticsProvider

/**
 * The scheduler's events, sent through the listing detail page's analytics.
 */
class AnalyticsRepositoryImpl(
    private val analyticsProvider: AnalyticsProvider
) : AnalyticsRepository {

    /**
     * accountId and propertyId swap places here, because trackScheduleEvent takes the property
     * first. errors passes through unchanged, null included.
     */
    override suspend fun sendEvent(accountId: String, propertyId: String, action: String, errors: List<ValidationError>?) {
        analyticsProvider.trackScheduleEvent(propertyId, accountId, action, errors)
    }
}
