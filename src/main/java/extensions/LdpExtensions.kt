/*
 * Small helpers for the listing detail page: null defaults, the listing's address on the site, and
 * opening links.
 */
package extensions

import android.content.Context
import android.content.Intent
import android.net.Uri

/** A missing number counts as zero. */
fun Double?.orZero(): Double = this ?: 0.0

/** The listing's page on the site, from the link the API gives; null without a link. */
fun String?.toListingUrl(): String? = this?.let { "https://www.listings.example$it" }

/** Opens the address outside the app, in the browser or the app that handles it. */
fun openExternalUrl(url: String, context: Context) {
    // ACTION_VIEW lets the system pick the handling app; startActivity throws
    // ActivityNotFoundException when no app handles the address.
    context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
}
