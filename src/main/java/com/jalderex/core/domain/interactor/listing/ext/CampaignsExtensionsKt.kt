/*
 * Builds a lookup map of seasonal campaigns keyed by their stamp.
 */
package com.jalderex.core.domain.interactor.listing.ext

import com.jalderex.core.domain.entity.listing.SeasonalCampaign

/**
 * A null list gives an empty map, and when stamps repeat the later campaign replaces the earlier
 * one.
 */
internal fun List<SeasonalCampaign>?.toCampaignMap(): Map<String, SeasonalCampaign> =
    this?.associateBy(
        SeasonalCampaign::stamp
    ).orEmpty()
