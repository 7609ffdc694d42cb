/*
 * Converts an app lead request into a LeadClickedEvent for the metrics library. toEvent combines
 * translations of the lead channel, screen source, form subject and business type text with fields
 * read from LeadParams. A missing lead id aborts with MissingLeadIdException, which
 * sendLeadClicked catches. Subject translation runs both ways between the app's LeadSubject and
 * the library's own LeadSubject.
 */
package br.com.jalrelix.imoveis.npv.analytics.mappers

import app.lead.LeadParams
import app.leads.LeadClickedEvent
import br.com.jalrelix.imoveis.commons.enums.LeadSubject
import br.com.jalrelix.imoveis.commons.enums.ScreenSource
import br.com.jalrelix.imoveis.npv.analytics.enums.LeadTypeOption
import com.jalderex.madmetrics.model.consumers.LeadIntent
import com.jalderex.madmetrics.model.consumers.LeadType

object LeadClickedMapper {

    /**
     * Reverse of getLeadSubjectByFormLeadSubject; null and any library subject without an app
     * counterpart give null.
     */
    fun getFormLeadSubjectByLeadSubject(leadSubject: com.jalderex.madmetrics.model.consumers.LeadSubject?) = when (leadSubject) {
        com.jalderex.madmetrics.model.consumers.LeadSubject.MAP -> LeadSubject.MAP
        com.jalderex.madmetrics.model.consumers.LeadSubject.GALLERY -> LeadSubject.GALLERY
        com.jalderex.madmetrics.model.consumers.LeadSubject.FULL_ADDRESS_ON_MAP -> LeadSubject.FULL_ADDRESS_ON_MAP
        com.jalderex.madmetrics.model.consumers.LeadSubject.POST_LEAD -> LeadSubject.POST_LEAD
        com.jalderex.madmetrics.model.consumers.LeadSubject.ADVERTISER_INFO -> LeadSubject.ADVERTISER_INFO
        com.jalderex.madmetrics.model.consumers.LeadSubject.BOTTOM_BAR -> LeadSubject.BOTTOM_BAR
        com.jalderex.madmetrics.model.consumers.LeadSubject.TRANSACTION_INPUT -> LeadSubject.TRANSACTION_INPUT
        else -> null
    }

    /**
     * Fixed pairing per channel, e.g. CHAT yields APPOINTMENT_REQUEST; there is no else, so a new
     * channel must be added here.
     */
    fun getLeadIntentByLeadTypeOption(leadType: LeadTypeOption) = when (leadType) {
        LeadTypeOption.EMAIL -> LeadIntent.ANSWERS_REQUEST
        LeadTypeOption.PHONE -> LeadIntent.SEE_PHONE
        LeadTypeOption.CHAT -> LeadIntent.APPOINTMENT_REQUEST
        LeadTypeOption.WHATSAPP -> LeadIntent.WHATSAPP_APPOINTMENT_REQUEST
    }

    /**
     * Fully qualified names separate the library enum from the app enum imported as LeadSubject;
     * null passes through as null.
     */
    fun getLeadSubjectByFormLeadSubject(leadSubject: LeadSubject?) = when (leadSubject) {
        LeadSubject.MAP -> com.jalderex.madmetrics.model.consumers.LeadSubject.MAP
        LeadSubject.GALLERY-> com.jalderex.madmetrics.model.consumers.LeadSubject.GALLERY
        LeadSubject.FULL_ADDRESS_ON_MAP -> com.jalderex.madmetrics.model.consumers.LeadSubject.FULL_ADDRESS_ON_MAP
        LeadSubject.POST_LEAD -> com.jalderex.madmetrics.model.consumers.LeadSubject.POST_LEAD
        LeadSubject.ADVERTISER_INFO -> com.jalderex.madmetrics.model.consumers.LeadSubject.ADVERTISER_INFO
        LeadSubject.BOTTOM_BAR -> com.jalderex.madmetrics.model.consumers.LeadSubject.BOTTOM_BAR
        LeadSubject.TRANSACTION_INPUT -> com.jalderex.madmetrics.model.consumers.LeadSubject.TRANSACTION_INPUT
        null -> null
    }

    /**
     * Unlike the intent mapping, this has an else, so CHAT and any channel added later fall to
     * LeadType.CHAT without a compile error.
     */
    fun getLeadTypeByLeadTypeOption(leadTypeOption: LeadTypeOption) = when (leadTypeOption) {
        LeadTypeOption.EMAIL -> LeadType.EMAIL
        LeadTypeOption.PHONE -> LeadType.PHONE
        LeadTypeOption.WHATSAPP -> LeadType.WHATSAPP
        else -> LeadType.CHAT
    }

    /**
     * Arguments reach the LeadClickedEvent constructor by position, so their order must follow its
     * parameter list; the last one is always an empty list.
     */
    fun toEvent(
        params: LeadParams,
        screenSource: ScreenSource,
        leadTypeOption: LeadTypeOption,
        formLeadSubject: LeadSubject?,
        businessType: String?
    ) : LeadClickedEvent {
        val leadTypeConsumer = getLeadTypeByLeadTypeOption(leadTypeOption)
        val pageCategory = AnalyticsMapper.getPageCategoryByScreenSource(screenSource)
        val leadIntent = getLeadIntentByLeadTypeOption(leadTypeOption)
        // leadId is the only field checked, and a null id throws; the other params fields are
        // passed on unchecked.
        val id = params.leadId ?: throw MissingLeadIdException()
        val listingId = params.listingInfo.listingId
        val name = params.name
        val email = params.email
        val phone = params.phone
        val message = params.message
        val accountId = params.listingInfo.accountId
        // Text such as "RENTAL" becomes BusinessType.RENTAL; null or unknown text becomes NONE
        // rather than failing.
        val consumersBusinessType =
            AnalyticsMapper.getBusinessTypeByStringValue(businessType)
        val subject = getLeadSubjectByFormLeadSubject(formLeadSubject)
        return LeadClickedEvent(
            leadTypeConsumer,
            listingId,
            pageCategory,
            leadIntent,
            id,
            name,
            email,
            phone,
            message,
            subject,
            accountId,
            consumersBusinessType,
            emptyList()
        )
    }

    /**
     * Extends IllegalArgumentException, so sendLeadClicked's catch clause forwards it to onError.
     */
    class MissingLeadIdException : IllegalArgumentException()
}
