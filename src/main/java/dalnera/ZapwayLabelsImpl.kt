/*
 * Implements the label contract by reading each of the three texts from Android string resources
 * through the given context, looking each up again on every call with no caching.
 */
package dalnera

import resources.R
import android.content.Context

class ZapwayLabelsImpl(
    private val context: Context
) : ZapwayLabels {

    override fun getDescription(): String {
        return context.getString(R.string.zapway_checkbox_description)
    }

    override fun getBoldDescription(): String {
        return context.getString(R.string.zapway_bold_checkbox_description)
    }

    override fun getSubtitle(): String {
        return context.getString(R.string.zapway_bold_checkbox_subtitle)
    }
}
