/*
 * Both functions emit UI in the caller's composition and return nothing.
 */
package provider

import androidx.compose.runtime.Composable
import app.model.ldp.Listing2

/**
 * The composables the listing detail page takes from the app: the photo gallery and the stamp of a
 * publication type or construction status.
 */
interface ComposableResourceProvider {
    @Composable
    fun getGallery(listing: Listing2)

    @Composable
    fun getCardStamp(stamp: String)
}
