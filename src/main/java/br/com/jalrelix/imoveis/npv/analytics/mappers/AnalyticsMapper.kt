/*
 * Shared conversions from app values to the metrics library's business type and page category,
 * used by both event mappers.
 */
package br.com.jalrelix.imoveis.npv.analytics.mappers

import br.com.jalrelix.imoveis.commons.enums.ScreenSource
import com.jalderex.madmetrics.model.common.PageCategory
import com.jalderex.madmetrics.model.consumers.BusinessType

object AnalyticsMapper {

    /**
     * Matching is exact and case-sensitive: "SALE" gives SALE, while "sale", null or any other
     * text gives NONE.
     */
    fun getBusinessTypeByStringValue(businessType: String?) = when(businessType) {
        "SALE" -> BusinessType.SALE
        "RENTAL" -> BusinessType.RENTAL
        else -> BusinessType.NONE
    }

    /**
     * Expression-bodied and without else, so a new screen source fails compilation until it is
     * mapped; similar properties report as the post-lead page and the gallery as listing detail.
     */
    fun getPageCategoryByScreenSource(screenSource: ScreenSource) = when (screenSource) {
        ScreenSource.LISTING_DETAIL_PAGE -> PageCategory.LISTING_DETAIL_PAGE
        ScreenSource.SIMILAR_PROPERTIES_PAGE -> PageCategory.POST_LEAD_PAGE
        ScreenSource.DEVELOPMENT_DETAIL_PAGE -> PageCategory.DEVELOPMENT_DETAIL_PAGE
        ScreenSource.NONE -> PageCategory.NONE
        ScreenSource.ONBOARDING -> PageCategory.ONBOARDING_PAGE
        ScreenSource.FILTER -> PageCategory.FILTER_PAGE
        ScreenSource.GALLERY_PAGE -> PageCategory.LISTING_DETAIL_PAGE
    }
}
