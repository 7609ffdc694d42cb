/*
 * Immutable contact model holding a chat value plus email and phone lists.
 */
package app.model.ldp

data class Contact2(
    val chat: String,
    val emails: List<String>,
    val phones: List<String>
) {
    override fun toString(): String = "LDPContact(chat=$chat, emails=$emails, phones=$phones)"
}
