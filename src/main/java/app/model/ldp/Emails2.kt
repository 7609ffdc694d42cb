/*
 * Immutable trio of email addresses, each possibly null, printed as LDPEmails.
 */
package app.model.ldp

data class Emails2(
    val billing: String?,
    val primary: String?,
    val shipping: String?
) {
    override fun toString(): String = "LDPEmails(billing=$billing, primary=$primary, shipping=$shipping)"
}
