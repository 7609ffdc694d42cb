/*
 * Builds one page event for two cases, chosen by the constructor: a clicked suggestion (kind 0) or
 * a shown list of suggestions (kind 1). Both constructors fill the same private fields, but with
 * different meanings. Every overridden getter switches on _kind to read them back, so name, params
 * and referrer come from different fields in each case.
 */
package metrics

import app.analytics.pageview.PageEvent
import app.common.Version
import com.jalderex.madmetrics.model.common.PageCategory
import com.jalderex.madmetrics.model.consumers.SuggestionSubject

class AutocompleteAnalyticsEvent : PageEvent {

    private val input: String?
    private val suggestion: String
    private val subject: SuggestionSubject?
    private val eventName: String
    private val payload: Any?
    private val limits: Version
    private val pageCategory: PageCategory

    // 0: a suggestion was clicked, 1: a list of suggestions was shown
    private val _kind: Int

    constructor(
        pageCategory: PageCategory,
        input: String?,
        suggestion: String,
        subject: SuggestionSubject?
    ) {
        _kind = 0
        this.pageCategory = pageCategory
        this.input = input
        this.suggestion = suggestion
        this.subject = subject
        this.eventName = "AutocompleteClicked"
        // For a click, referrer returns this "CLICK" payload and name returns
        // "AutocompleteClicked".
        this.payload = "CLICK"
        this.limits = Version(5, 5)
    }

    constructor(
        input: String?,
        suggestions: List<*>?,
        subject: SuggestionSubject?,
        pageCategory: PageCategory
    ) {
        _kind = 1
        this.input = input
        this.payload = suggestions
        // The subject argument is not kept, so params reports subject as an empty string for a
        // list.
        this.subject = null
        // The fields swap roles here: name returns "AutocompleteSuggestion", and referrer returns
        // "PAGEVIEW".
        this.suggestion = "AutocompleteSuggestion"
        this.eventName = "PAGEVIEW"
        this.pageCategory = pageCategory
        this.limits = Version(5, 5)
    }

    override val params: Map<String, Any?>
        get() = when (_kind) {
            // A click needs a non-null subject, because !! throws NullPointerException otherwise.
            0 -> mapOf(
                "input" to input,
                "suggestion" to suggestion,
                "subject" to subject!!.name.lowercase()
            )

            else -> mapOf(
                "input" to input,
                "suggestions" to (payload as List<*>?),
                "subject" to (subject?.name.orEmpty())
            )
        }

    override val version: Version
        get() = when (_kind) {
            0 -> limits
            else -> limits
        }

    override val name: String
        get() = when (_kind) {
            0 -> eventName
            else -> suggestion
        }

    override val category: PageCategory
        get() = when (_kind) {
            0 -> pageCategory
            else -> pageCategory
        }

    override val referrer: String
        get() = when (_kind) {
            // The cast holds because only the click constructor sets kind 0, and it always stores
            // a String payload.
            0 -> payload as String
            else -> eventName
        }

    override val extras: Map<String, Any?>?
        get() = null
}
