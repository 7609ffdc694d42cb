/*
 * Immutable campaign model with all fields non-null, whose toString uses the LDPCampaign label.
 */
package app.model.ldp

data class Campaign2(
    val id: String,
    val active: Boolean,
    val campaign: String,
    val stamp: String,
    val images: List<String>
) {
    override fun toString(): String =
        "LDPCampaign(id=$id, active=$active, campaign=$campaign, stamp=$stamp, images=$images)"
}
