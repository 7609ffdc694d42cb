/*
 * Carries a banner's campaign name, campaign type and anonymous id, each optional.
 */
package app.banner

data class BannerEventProperties(
    val campaignName: String?,
    val campaignType: String?,
    val anonymousId: String?
)
