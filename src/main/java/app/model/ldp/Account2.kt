/*
 * Immutable account model whose contact, legacy identifier and branding fields may be null, while
 * id, name, showAddress and config are required.
 */
package app.model.ldp

data class Account2(
    val createdDate: String?,
    val emails: Emails2?,
    val id: String,
    val name: String,
    val phones: Phones2?,
    val showAddress: Boolean,
    val logoUrl: String?,
    val licenseNumber: String?,
    val websiteUrl: String?,
    val legacyVivarealId: Int?,
    val legacyZapId: Int?,
    val config: Map<String, Boolean>
) {
    /**
     * Prints under the LDPAccount label instead of the class name; equals and hashCode stay
     * generated from all twelve properties.
     */
    override fun toString(): String =
        "LDPAccount(createdDate=$createdDate, emails=$emails, id=$id, name=$name, phones=$phones, " +
            "showAddress=$showAddress, logoUrl=$logoUrl, licenseNumber=$licenseNumber, " +
            "websiteUrl=$websiteUrl, legacyVivarealId=$legacyVivarealId, legacyZapId=$legacyZapId, " +
            "config=$config)"
}
