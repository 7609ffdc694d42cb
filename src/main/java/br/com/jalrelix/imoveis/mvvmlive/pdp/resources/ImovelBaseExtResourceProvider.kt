/*
 * Supplies localized text and one drawable for property listings, all resolved through the wrapped
 * Context. Each label is a lazy property, so its string resource is read on first access and
 * reused for the provider's lifetime. The plural texts and the rounded-corner background are
 * looked up again on every call. Because cached labels never reload, a configuration or locale
 * change after first access is not reflected unless a new provider is created.
 */
package br.com.jalrelix.imoveis.mvvmlive.pdp.resources

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.core.content.ContextCompat
import br.com.jalrelix.aluguel.R

class ImovelBaseExtResourceProvider(val context: Context) {

    val monthLabel: String by lazy {
        context.getString(R.string.label_month)
    }

    val dayLabel: String by lazy {
        context.getString(R.string.label_day)
    }

    val onRequestLabel: String by lazy {
        context.getString(R.string.lbl_on_request)
    }

    val squareMetersLabel: String by lazy {
        context.getString(R.string.lbl_square_meters)
    }

    /**
     * The count is passed twice: first to choose the plural form, then as the format argument, so
     * 1 picks the singular entry and 3 the plural entry, each filled with its own number.
     */
    fun getBedroomsText(bedrooms: Int): String {
        return context.resources.getQuantityString(
                R.plurals.bedrooms,
                bedrooms,
                bedrooms
        )
    }

    fun getSuitesText(suites: Int): String {
        return context.resources.getQuantityString(
            R.plurals.suite,
            suites,
            suites
        )
    }

    fun getParkingSpacesText(parkingSpaces: Int): String {
        return context.resources.getQuantityString(
                R.plurals.parking,
                parkingSpaces,
                parkingSpaces
        )
    }

    val opportunityLabel: String by lazy {
        context.getString(R.string.oportunidade)
    }

    val superPremiumLabel: String by lazy {
        context.getString(R.string.super_destaque)
    }

    val premiumLabel: String by lazy {
        context.getString(R.string.destaque)
    }

    val forRentLabel by lazy {
        context.getString(R.string.lbl_rent_simple)
    }

    val forSaleLabel by lazy {
        context.getString(R.string.lbl_buy_simple)
    }

    /**
     * Returns a nullable Drawable because ContextCompat.getDrawable is declared nullable; callers
     * must handle null.
     */
    fun getRoundedCornerBackground(): Drawable? = ContextCompat
            .getDrawable(context, R.drawable.rounded_corner_transparent)

    val fromLabel by lazy { context.getString(R.string.txt_starting) }

    val valueLabel by lazy { context.getString(R.string.txt_value) }

    val toLabel by lazy { context.getString(R.string.lbl_to) }

}
