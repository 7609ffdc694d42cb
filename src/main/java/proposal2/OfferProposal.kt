/*
 * Holds an offered value together with the free-text requests attached.
 */
package proposal2

data class OfferProposal(val value: Double, val requests: String)
