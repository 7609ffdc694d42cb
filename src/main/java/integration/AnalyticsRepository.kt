/*
 * One suspend call sends an action for an account and property, with an optional list of
 * validation errors.
 */
package integration

import com.jalderex.rentalsscheduler.models.ValidationError

/**
 * The host's analytics for the scheduler screens.
 */
interface AnalyticsRepository {
    suspend fun sendEvent(accountId: String, propertyId: String, action: String, errors: List<ValidationError>?)
}
