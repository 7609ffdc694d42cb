/*
 * Video URL with a flag that marks whether it is the principal video.
 */
package app.model.ldp

data class Video2(
    val url: String,
    val isPrincipal: Boolean
) {
    override fun toString(): String {
        return "LDPVideo(url=$url, isPrincipal=$isPrincipal)"
    }
}
