/*
 * Single media entry of a listing, printed under the LDPMedia label.
 */
package app.model.ldp

data class Media2(
    val status: String,
    val type: String,
    val url: String
) {
    override fun toString(): String {
        return "LDPMedia(status=$status, type=$type, url=$url)"
    }
}
