/*
 * Base shape of a page event; label is the only mutable, non-abstract field and starts empty.
 */
package app.analytics.pageview

import app.common.Version
import com.jalderex.madmetrics.model.common.PageCategory

abstract class PageEvent {
    abstract val name: String
    abstract val params: Map<String, Any?>
    abstract val version: Version
    abstract val category: PageCategory
    abstract val referrer: String
    abstract val extras: Map<String, Any?>?
    var label: String = ""
}
