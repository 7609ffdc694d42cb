/*
 * Bundles pricing entries for a listing with its type, publication and construction labels, each
 * paired with optional plural text, plus the chosen business type.
 */
package app.pricing

import app.amenity.PluralText
import app.model.ldp.PricingInfo2
import com.brimeria.ldp.entity.enum_.LDPBusinessType

data class PricingInfoData(
    val pricingInfos: List<PricingInfo2>,
    val listingType: String,
    val publicationType: Pair<String, PluralText?>,
    val constructionStatus: Pair<String, PluralText?>,
    val selectedBusinessType: LDPBusinessType
)
