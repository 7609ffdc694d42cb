/*
 * Advertiser evaluation event whose integer variant chooses the action reported in params and the
 * event type used as referrer. The category is the constructor's pageCategory for every variant.
 */
package app.metrics.events

import com.jalderex.madmetrics.model.common.PageCategory
import com.jalderex.madmetrics.model.consumers.Action
import com.jalderex.madmetrics.model.consumers.Subject

class ElementInteractionEvent(
    advertiserId: String,
    private val pageCategory: PageCategory,
    subject: Subject,
    private val variant: Int,
) : AdvertiserEvaluationEvent(
    advertiserId = advertiserId,
    pageCategory = pageCategory,
    subject = subject
) {

    /**
     * Computed once at construction: rendered and opened give PAGEVIEW; made, closed and any
     * unknown code give CLICK.
     */
    private val eventType: String = when (variant) {
        FEEDBACK_MADE -> "CLICK"
        FEEDBACK_OPENED -> "PAGEVIEW"
        FEEDBACK_RENDERED -> "PAGEVIEW"
        FEEDBACK_CLOSED -> "CLICK"
        else -> "CLICK"
    }

    override val params: Map<String, Any?>
        get() = when (variant) {
            // Made reports Action.CLICK. An unknown variant such as 7 reports OPENED even though
            // its referrer is CLICK.
            FEEDBACK_MADE -> buildProperties(Action.CLICK)
            FEEDBACK_OPENED -> buildProperties(Action.OPENED)
            FEEDBACK_RENDERED -> buildProperties(Action.RENDERED)
            FEEDBACK_CLOSED -> buildProperties(Action.CLOSED)
            else -> buildProperties(Action.OPENED)
        }

    override val category: PageCategory
        get() = when (variant) {
            FEEDBACK_MADE -> pageCategory
            FEEDBACK_OPENED -> pageCategory
            FEEDBACK_RENDERED -> pageCategory
            FEEDBACK_CLOSED -> pageCategory
            else -> pageCategory
        }

    override val referrer: String
        get() = when (variant) {
            FEEDBACK_MADE -> eventType
            FEEDBACK_OPENED -> eventType
            FEEDBACK_RENDERED -> eventType
            FEEDBACK_CLOSED -> eventType
            else -> eventType
        }

    /**
     * Callers pass these raw ints as variant; for example, 1 gives action RENDERED with referrer
     * PAGEVIEW.
     */
    private companion object {
        const val FEEDBACK_MADE = 0
        const val FEEDBACK_RENDERED = 1
        const val FEEDBACK_CLOSED = 2
        const val FEEDBACK_OPENED = 3
    }
}
