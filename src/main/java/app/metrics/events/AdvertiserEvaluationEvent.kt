/*
 * Base page event for advertiser evaluations, with the fixed name EvaluateAdvertiser, version 1.5
 * and no extras. pageCategory is passed in but not stored here.
 */
package app.metrics.events

import app.analytics.pageview.PageEvent
import com.jalderex.madmetrics.model.common.PageCategory
import com.jalderex.madmetrics.model.consumers.Action
import com.jalderex.madmetrics.model.consumers.Subject
import app.common.Version

@Suppress("UNUSED")
abstract class AdvertiserEvaluationEvent(
    private val advertiserId: String,
    pageCategory: PageCategory,
    private val subject: Subject,
) :
    PageEvent() {

    override val name: String
        get() = eventName
    override val extras: Map<String, Any?>?
        get() = null

    private val eventName = "EvaluateAdvertiser"

    private val eventVersion = Version(1, 5)

    override val version: Version
        get() = eventVersion

    /**
     * Each call returns a new mutable map, so subclasses can add their own keys to it.
     */
    fun buildProperties(action: Action): MutableMap<String, Any?> = mutableMapOf(
        Pair("advertiser_id", advertiserId),
        Pair("subject", subject.value),
        Pair("action", action.value),
    )
}
