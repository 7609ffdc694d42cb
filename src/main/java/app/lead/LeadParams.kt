/*
 * Groups the contact details and context of one lead about a listing into a value object.
 * toString, equals and hashCode are written by hand over the same nine properties, which gives
 * data-class-like value semantics: instances with equal properties are equal and hash alike.
 */
package app.lead

import br.com.jalrelix.imoveis.commons.entity.ListingInfo
import br.com.jalrelix.imoveis.commons.enums.ScreenSource
import br.com.jalrelix.imoveis.domain.LeadUser

class LeadParams(
    val listingInfo: ListingInfo,
    val message: String,
    val phone: String,
    val name: String,
    val email: String,
    val moreInfoOptin: Boolean,
    val screenSource: ScreenSource,
    val leadUser: LeadUser?,
    val leadId: String?
) {

    override fun toString(): String {
        // Output follows the data-class style, e.g. "LeadParams(listingInfo=..., message=Hi, ...,
        // leadId=null)"; nulls print as "null", and phone and email appear in plain text.
        val sb = StringBuilder()
        sb.append("LeadParams(listingInfo=")
        sb.append(listingInfo)
        sb.append(", message=")
        sb.append(message)
        sb.append(", phone=")
        with(sb) {
            append(phone)
            append(", name=")
            append(name)
            append(", email=")
            append(email)
        }
        sb.append(", moreInfoOptin=")
        sb.append(moreInfoOptin)
        sb.append(", screenSource=")
        sb.append(screenSource)
        sb.append(", leadUser=")
        sb.append(leadUser)
        sb.append(", leadId=")
        sb.append(leadId)
        sb.append(')')
        return sb.toString()
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LeadParams) return false
        // Properties are compared in declaration order and the first mismatch returns false;
        // nullable leadUser and leadId count as equal when both are null.
        if (listingInfo != other.listingInfo) return false
        if (message != other.message) return false
        if (phone != other.phone) return false
        if (name != other.name) return false
        if (email != other.email) return false
        if (moreInfoOptin != other.moreInfoOptin) return false
        if (screenSource != other.screenSource) return false
        if (leadUser != other.leadUser) return false
        if (leadId != other.leadId) return false
        return true
    }

    override fun hashCode(): Int {
        // A 31-multiplier fold, so the order of the properties changes the result, and it must
        // cover the same properties equals compares.
        var result = listingInfo.hashCode()
        result = 31 * result + message.hashCode()
        result = 31 * result + phone.hashCode()
        result = 31 * result + name.hashCode()
        result = 31 * result + email.hashCode()
        // The Boolean adds 1 when true and 0 when false, so two instances differing only in opt-in
        // get different hashes.
        result = 31 * result + (if (moreInfoOptin) 1 else 0)
        result = 31 * result + screenSource.hashCode()
        // On a nullable receiver this calls Kotlin's Any?.hashCode(), which returns 0 for null,
        // just like the explicit ?: 0 on the next line.
        result = 31 * result + leadUser.hashCode()
        result = 31 * result + (leadId?.hashCode() ?: 0)
        return result
    }
}
