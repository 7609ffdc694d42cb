/*
 * Implements the description contract by looking up each text in Android string resources through
 * the supplied context, again on every call.
 */
package dalnera

import resources.R
import android.content.Context

class VideoDalneRaImpl(
    private val context: Context
) : VideoDalneRa {

    override fun getDescription(): String {
        return context.getString(R.string.video_tour_checkbox_description)
    }

    override fun getBoldDescription(): String {
        return context.getString(R.string.video_tour_bold_description)
    }
}
