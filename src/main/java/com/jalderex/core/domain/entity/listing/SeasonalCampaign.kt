/*
 * Immutable campaign record that combines status flags, media entries, a ProductIdRange and
 * ThemeColors.
 */
package com.jalderex.core.domain.entity.listing

/**
 * Timestamps stay plain Strings, so nothing parses or checks them here.
 */
data class SeasonalCampaign(
    val acceptingListings: Boolean,
    val active: Boolean,
    val createdAt: String,
    val endAt: String,
    val id: String,
    val medias: List<SeasonalCampaignMedia>,
    val name: String,
    val portal: String,
    val productIdRange: ProductIdRange,
    val stamp: String,
    val startAt: String,
    val themeColors: ThemeColors,
    val updatedAt: String,
    val url: String
)
