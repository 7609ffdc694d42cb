/*
 * Public banner event types, each carrying a human-readable display name.
 */
package com.jalderex.banner.domain

public enum class BannerEventType(public val displayType: String) {
    IN_APP_MESSAGING_CLICKED("In App Messaging Clicked"),
    IN_APP_MESSAGING_RENDERED("In App Messaging Rendered")
}
