/*
 * Pairs an in-app message's string properties with optional banner details and an optional event
 * type.
 */
package app.banner

import com.jalderex.banner.domain.BannerEventType

data class InAppMessageEvent(
    val eventProperties: Map<String, String>,
    val bannerEventProperties: BannerEventProperties?,
    val bannerEventType: BannerEventType?
)
