/*
 * Adapts AnalyticsProvider calls to AnalyticsTracker. Gallery swipes and schedule events go
 * through extension helpers, and advertiser interactions become an ElementInteractionEvent sent
 * with trackEvent. Each method builds its event from its arguments plus fixed values, and no state
 * is kept between calls.
 */
package listing

import analytics3.AnalyticsTracker

import app.metrics.events.ElementInteractionEvent

import analytics.events.GalleryClickedEvent

import br.com.jalrelix.imoveis.npv.sendGalleryClickedEvent
import br.com.jalrelix.imoveis.npv.sendScheduleEvent

import com.jalderex.core.domain.interactor.filters.LoadFilterParamsInteractor
import com.jalderex.core.domain.interactor.suggestions.v2.GetSavedSuggestionsInteractor
import com.jalderex.madmetrics.model.common.PageCategory
import com.jalderex.madmetrics.model.consumers.Action
import com.jalderex.madmetrics.model.consumers.GallerySubject
import com.jalderex.madmetrics.model.consumers.ScheduleError
import com.jalderex.rentalsscheduler.models.ValidationError

import tracking.toScreenValue
import tracking.toSubjectValue

import providers.AnalyticsProvider

internal class ListingAnalytics(
    private val analytics: AnalyticsTracker,
    loadFilterParamsInteractor: LoadFilterParamsInteractor,
    getSavedSuggestionsInteractor: GetSavedSuggestionsInteractor
) : AnalyticsProvider {
    override fun trackGallerySwipe(
        photoPosition: Int,
        listingId: String,
        photoCount: Int
    ) {
        // Subject, action and page category are fixed, so every call reports a photo swipe on the
        // listing detail page.
        analytics.sendGalleryClickedEvent(
            GalleryClickedEvent(
                photoPosition = photoPosition,
                listingId = listingId,
                photosCount = photoCount,
                subject = GallerySubject.PHOTO,
                action = Action.SWIPE,
                category = PageCategory.LISTING_DETAIL_PAGE
            )
        )
    }

    override fun trackScheduleEvent(
        listingId: String,
        advertisingId: String,
        action: String,
        errors: List<ValidationError>?
    ) {
        val mappedErrors = mapOf(
            ValidationError.CPF_VALIDATION to ScheduleError.CPF_VALIDATION.value,
            ValidationError.PHONE_VALIDATION to ScheduleError.PHONE_VALIDATION.value
        )
        // Only the two known validation errors get labels, other errors are dropped, and null
        // errors give an empty list. Example: CPF_VALIDATION plus any other error yields only the
        // CPF label.
        val errorsLabels = errors?.mapNotNull { mappedErrors[it] } ?: emptyList()
        analytics.sendScheduleEvent(listingId, advertisingId, action, errorsLabels)
    }

    override fun trackAdvertiserEvent(advertiserId: String, screen: String, subject: String) {
        // Screen and subject strings are converted by the tracking helpers before the event is
        // built.
        analytics.trackEvent(
            ElementInteractionEvent(
                advertiserId,
                screen.toScreenValue(),
                subject.toSubjectValue(),
                0
            )
        )
    }
}
