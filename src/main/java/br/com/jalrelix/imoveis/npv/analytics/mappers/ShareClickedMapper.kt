/*
 * Turns a property into a ShareClickedEvent, taking business type from its metadata and the page
 * from whether it is a development unit. A null listing or listing id throws
 * MissingListingIdException.
 */
package br.com.jalrelix.imoveis.npv.analytics.mappers

import analytics.events.ShareClickedEvent
import br.com.jalrelix.imoveis.domain.ImovelBase
import com.jalderex.madmetrics.model.common.PageCategory

object ShareClickedMapper {

    @Throws(MissingListingIdException::class)
    fun toEvent(
        listing: ImovelBase?,
        shareType: String
    ): ShareClickedEvent {
        val listingId = listing?.listingId ?: throw MissingListingIdException()
        val consumersBusinessType =
            AnalyticsMapper.getBusinessTypeByStringValue(listing?.metadata?.businessType)
        // Null metadata or a null flag counts as false, which gives the listing detail page.
        val pageCategory = if (listing?.metadata?.isDevelopmentUnit == true){
            PageCategory.DEVELOPMENT_DETAIL_PAGE
        }else {
            PageCategory.LISTING_DETAIL_PAGE
        }
        return ShareClickedEvent(
            listingId,
            consumersBusinessType,
            shareType,
            pageCategory
        )
    }

    /**
     * sendShareClickedEvent catches subclasses of this and forwards them to onError.
     */
    abstract class ShareClickedMapperException : Throwable()

    class MissingListingIdException : ShareClickedMapperException()

    class MissingBusinessTypeException : ShareClickedMapperException()
}
