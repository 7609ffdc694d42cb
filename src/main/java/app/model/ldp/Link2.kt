/*
 * Immutable link with href, name and rel, printed under LDPLink.
 */
package app.model.ldp

data class Link2(
    val href: String,
    val name: String,
    val rel: String
) {
    override fun toString(): String = "LDPLink(href=$href, name=$name, rel=$rel)"
}
