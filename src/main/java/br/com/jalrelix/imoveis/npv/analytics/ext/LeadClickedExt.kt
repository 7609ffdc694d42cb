/*
 * Builds a lead-clicked event through LeadClickedMapper, labels it with the active filter flow,
 * and sends it through the tracker. Mapping failures go to an optional callback instead of
 * propagating.
 */
package br.com.jalrelix.imoveis.npv.analytics.ext

import analytics3.AnalyticsTracker
import app.lead.LeadParams
import br.com.jalrelix.imoveis.commons.enums.LeadSubject
import br.com.jalrelix.imoveis.commons.enums.ScreenSource
import br.com.jalrelix.imoveis.npv.analytics.enums.LeadTypeOption
import br.com.jalrelix.imoveis.npv.analytics.mappers.LeadClickedMapper

fun AnalyticsTracker.sendLeadClicked(
    isNewFilter: Boolean,
    params: LeadParams,
    screenSource: ScreenSource,
    leadType: LeadTypeOption,
    formLeadSubject: LeadSubject?,
    businessType: String?,
    onError: ((error: Throwable) -> Unit)? = null
) {
    try {
        val event =
            LeadClickedMapper.toEvent(params, screenSource, leadType, formLeadSubject, businessType)
        if (isNewFilter) event.label = "filter:new"
        else event.label = "filter:legacy"
        this.trackEvent(event, null)
    } catch (err: IllegalArgumentException) {
        onError?.invoke(err)
    }
}
