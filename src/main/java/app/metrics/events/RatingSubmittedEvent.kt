/*
 * Advertiser evaluation event for a submitted rating. Its params start from the SENT action
 * properties and add the rate, the reason values and the comments, and its referrer is always
 * CLICK.
 */
package app.metrics.events

import com.jalderex.madmetrics.model.common.PageCategory
import com.jalderex.madmetrics.model.consumers.Action
import com.jalderex.madmetrics.model.consumers.Reason
import com.jalderex.madmetrics.model.consumers.Subject

class RatingSubmittedEvent(
    advertiserId: String,
    private val rate: Int,
    private val reasons: List<Reason>,
    private val comments: String,
    private val pageCategory: PageCategory,
    subject: Subject
) : AdvertiserEvaluationEvent(
    advertiserId = advertiserId,
    pageCategory = pageCategory,
    subject = subject
) {

    override val category: PageCategory
        get() = pageCategory

    private val eventType: String = "CLICK"

    override val referrer: String
        get() = eventType

    override val params: Map<String, Any?>
        get() = buildProperties(Action.SENT).also {
            it["rate"] = rate
            // Each reason is stored as its value field; an empty list still adds the key, holding
            // an empty list.
            it["reasons"] = reasons.map {
                it.value
            }
            it["comments"] = comments
        }
}
