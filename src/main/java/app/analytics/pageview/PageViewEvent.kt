/*
 * Page view event with defaults: version 1.5, category NONE, an empty referrer and extras that are
 * always null.
 */
package app.analytics.pageview

import app.common.Version
import com.jalderex.madmetrics.model.common.PageCategory

/**
 * Params narrow the base map type to non-null values.
 */
open class PageViewEvent(
    override val name: String,
    override val params: Map<String, Any>,
) : PageEvent() {

    override var version: Version = Version(1, 5)
    override var category: PageCategory = PageCategory.NONE
    override var referrer: String = ""
    override val extras: Map<String, Any>?
        get() = null
}
