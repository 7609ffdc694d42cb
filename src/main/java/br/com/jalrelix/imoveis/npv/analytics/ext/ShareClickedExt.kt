/*
 * Maps a property to a share-clicked event and tracks it; mapper failures go to the optional
 * onError instead.
 */
package br.com.jalrelix.imoveis.npv.analytics.ext

import analytics3.AnalyticsTracker
import br.com.jalrelix.imoveis.domain.ImovelBase
import br.com.jalrelix.imoveis.npv.analytics.mappers.ShareClickedMapper

fun AnalyticsTracker.sendShareClickedEvent(
    property: ImovelBase,
    shareType: String,
    onError: ((error: Throwable) -> Unit)? = null) {
    try {
        val event = ShareClickedMapper.toEvent(property, shareType)
        this.trackEvent(event, null)
    } catch (err: ShareClickedMapper.ShareClickedMapperException) {
        onError?.invoke(err)
    }
}
