/*
 * A fixed page event: the name, version 1.0 and account page category never change, and only the
 * provider code varies.
 */
package events

import app.analytics.pageview.PageEvent
import app.common.Version
import com.jalderex.madmetrics.model.common.PageCategory

/**
 * Sent when the user logs out, with the way the account had signed in: 0 e-mail, 1 Facebook,
 * 2 Google.
 */
class LoginProvider(val provider: Int) : PageEvent() {

    override val name: String
        get() = "Logout"

    /**
     * The provider code is sent as is, under the key provider.
     */
    override val params: Map<String, Any?>
        get() = mapOf("provider" to provider)

    override val version: Version
        get() = Version(1, 0)

    override val category: PageCategory
        get() = PageCategory.ACCOUNT_PAGE

    /**
     * No referrer and no extras are sent with this event.
     */
    override val referrer: String
        get() = ""

    override val extras: Map<String, Any?>?
        get() = null
}
