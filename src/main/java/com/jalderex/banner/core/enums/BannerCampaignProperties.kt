/*
 * Maps banner campaign property keys to their string names.
 */
package com.jalderex.banner.core.enums

internal enum class BannerCampaignProperties(val display: String) {
    CAMPAIGN_NAME("campaignName"),
    TYPE("type"),
    ANONYMOUS_ID("anonymous_id")
}
