/*
 * Rental terms for a pricing entry; only period is required, while the total price, display period
 * and warranties may be null.
 */
package app.model.ldp

data class RentalInfo2(
    val period: String,
    val monthlyRentalTotalPrice: String?,
    val displayPeriod: String?,
    val warranties: List<String>?
) {
    override fun toString(): String {
        return "LDPRentalInfo(period=$period, monthlyRentalTotalPrice=$monthlyRentalTotalPrice, " +
            "displayPeriod=$displayPeriod, warranties=$warranties)"
    }
}
