/*
 * One pricing entry per business type. rentalInfo, yearlyIptu, monthlyCondoFee and price are
 * nullable, and the amounts are strings that toString prints unchanged.
 */
package app.model.ldp

data class PricingInfo2(
    val rentalInfo: RentalInfo2?,
    val businessType: String,
    val yearlyIptu: String?,
    val monthlyCondoFee: String?,
    val price: String?
) {
    override fun toString(): String {
        return "LDPPricingInfo(rentalInfo=$rentalInfo, businessType=$businessType, yearlyIptu=$yearlyIptu, " +
            "monthlyCondoFee=$monthlyCondoFee, price=$price)"
    }
}
