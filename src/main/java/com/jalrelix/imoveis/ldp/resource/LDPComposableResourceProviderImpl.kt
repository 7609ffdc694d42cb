/*
 * Supplies the composable pieces of a listing detail screen: a photo gallery and an optional stamp
 * badge. The gallery gets its images from FavoriteService and the business type from the filter
 * interactor. Tapping a photo sends a view intent that carries the listing info and the tapped
 * index. Scrolling reports the photo position to analytics. The stamp turns a raw string into a
 * label and a theme color, and draws nothing for unknown strings.
 */
package com.jalrelix.imoveis.ldp.resource

import android.content.Intent
import android.net.Uri
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import providers.AnalyticsProvider
import br.com.jalrelix.imoveis.commons.enums.Stamp
import com.jalderex.core.domain.interactor.filters.LoadFilterParamsInteractor
import com.brimeria.zap.views.imagegallery.ui.Gallery
import com.brimeria.zap.views.listingcardstamp.ui.CardStamp
import app.model.ldp.Listing2
import provider.ComposableResourceProvider
import resources.R
import app.listingcard.CardStamp as CardStampInfo
import app.theme4.ThemeColors
import app.util.FavoriteService

class LDPComposableResourceProviderImpl(
    private val analyticsProvider: AnalyticsProvider,
    private val loadFilterParamsInteractor: LoadFilterParamsInteractor,
) : ComposableResourceProvider {

    @Composable
    override fun getGallery(listing: Listing2) {
        // The context is read here because LocalContext can only be read during composition, not
        // inside the click lambda.
        val context = LocalContext.current
        val images = FavoriteService.getImages(listing)
        // With the ?. call, a null result from execute() passes a null business type to
        // toGalleryListingInfo instead of throwing.
        val businessType = loadFilterParamsInteractor.execute()?.businessType

        Gallery(
            images = images,
            onGalleryClicked = { index ->
                // Opens the full-screen gallery at the tapped image
                val zapScheme = context.getString(
                    R.string.zap_custom_url_protocol,
                    context.getString(R.string.gallery_full_screen_path_prefix),
                )
                val intent = Intent()
                intent.data = Uri.parse(zapScheme)
                intent.action = Intent.ACTION_VIEW
                intent.putExtra("GALLERY_LISTING_INFO_KEY", FavoriteService.toGalleryListingInfo(listing, businessType))
                intent.putExtra("REFERENCE_INDEX", index)
                intent.putExtra("screenSource", "propertyDetailScreen")
                intent.putExtra("SHOW_GALLERY_LIST", true)

                context.startActivity(intent)
            },
            onGalleryScrolled = {
                analyticsProvider.trackGallerySwipe(
                    photoPosition = it,
                    listingId = listing.id,
                    photoCount = images.size
                )
            }
        )
    }

    @Composable
    override fun getCardStamp(stamp: String) {
        // Compares the string with each Stamp's value. For example, a string equal to
        // Stamp.BUILT.value gives Stamp.BUILT.text on the accent color.
        val cardStamp = when(stamp) {
            Stamp.PREMIUM.value -> { CardStampInfo(Stamp.PREMIUM.text, ThemeColors.surface) }
            Stamp.SUPER_PREMIUM.value -> { CardStampInfo(Stamp.SUPER_PREMIUM.text, ThemeColors.surface) }
            Stamp.BUILT.value -> { CardStampInfo(Stamp.BUILT.text, ThemeColors.accent) }
            Stamp.PLAN_ONLY.value -> { CardStampInfo(Stamp.PLAN_ONLY.text, ThemeColors.primary) }
            Stamp.UNDER_CONSTRUCTION.value -> { CardStampInfo(Stamp.UNDER_CONSTRUCTION.text, ThemeColors.secondary) }
            else -> { null }
        }

        // A string that matches no stamp leaves cardStamp null, so nothing is drawn.
        cardStamp?.let { CardStamp(cardStamp = it) }
    }

}
