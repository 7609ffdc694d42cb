/*
 * Turns listing actions into Android navigation: a YouTube player activity for video links, VIEW
 * intents built from a custom URL protocol string for the map, advertiser-evaluation and lead-form
 * screens, and openExternalUrl for plain URLs. A business type is resolved once per instance, and
 * it decides which price goes into the contacted-listing extra and which one is sent with the lead
 * form. The lead form is the only screen launched through the ActivityResultLauncher, so
 * registerLauncher must be called before openScreenWithExtras or that call does nothing. The other
 * screens start directly on the given Context.
 */
package app.listing.navigation

import android.content.Context
import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import androidx.core.content.ContextCompat
import androidx.core.net.toUri
import app.drawables.R
import app.model.ldp.Listing2
import br.com.jalrelix.imoveis.commons.enums.LeadIntent
import br.com.jalrelix.imoveis.commons.enums.LeadSubject
import br.com.jalrelix.imoveis.commons.enums.ScreenSource
import com.jalderex.core.domain.entity.ContactedListing
import com.jalderex.core.domain.interactor.filters.LoadFilterParamsInteractor
import com.jalderex.videoplayer.YoutubePlayerActivity
import com.jalderex.videoplayer.domain.ErrorReason
import com.jalderex.videoplayer.domain.PlayerInitializationResult
import app.util.FavoriteService
import app.util.formatPrice
import extensions.openExternalUrl
import extensions.orZero
import extensions.toListingUrl
import location.resolveLatitude
import location.resolveLongitude
import logging.ErrorLogger
import navigation.IntentNavigator
import com.jalrelix.imoveis.ldp.navigation.SelectedBusinessTypeNullary
import videoplayer.VideoPlayerListener
import providers.AnalyticsProvider
import videoplayer.VideoPlayer

class ListingNavigator(
    private val analyticsProvider: AnalyticsProvider,
    val loadFilterParamsInteractor: LoadFilterParamsInteractor,
) : IntentNavigator {

    /**
     * Computed on first access and kept for the navigator's lifetime; only the exact string RENTAL
     * keeps rental, while any other result, null included, falls back to SALE.
     */
    private val selectedBusinessType: String by lazy {
        when (SelectedBusinessTypeNullary(this).invoke()) {
            "RENTAL" -> "RENTAL"
            else -> "SALE"
        }
    }

    /**
     * Stays null until registerLauncher runs, and openScreenWithExtras skips launching while it is
     * null.
     */
    private var launcher: ActivityResultLauncher<Intent>? = null

    override fun openLink(context: Context, url: String) {
        val videoPlayerListener = EmptyVideoPlayerListener()

        val intent = Intent(context, YoutubePlayerActivity::class.java).apply {
            putExtra("videoUrl", url)
            putExtra("googleYoutubeApiKey", VideoPlayer.apiKey)
        }
        // Both guards run after the intent is built but before the listener is swapped, so a
        // failed check throws IllegalStateException with the previous listener kept and no
        // activity started.
        check(VideoPlayer.isInitialized) { "You need to call VideoPlayer#init first." }
        if (VideoPlayer.apiKey.isNullOrEmpty()) {
            throw IllegalStateException("API Key must not be empty.")
        }
        // Replaces any listener set earlier, so every player event for this video is ignored.
        VideoPlayer.listener = videoPlayerListener

        ContextCompat.startActivity(context, intent, null)
    }

    override fun registerLauncher(launcher: ActivityResultLauncher<Intent>) {
        this.launcher = launcher
    }

    override fun openScreen(context: Context, listing: Listing2) {
        // Without an address nothing is started; the original address coordinates are passed to
        // the resolvers alongside the current point.
        listing.address?.let {
            val latLocalizacao = resolveLatitude(it.point, listing.originalAddress?.point?.latitude)
            val lngLocalizacao = resolveLongitude(it.point, listing.originalAddress?.point?.longitude)

            val intent = Intent().apply {
                // The protocol format string takes the path prefix as its argument, giving the URI
                // that this VIEW intent resolves to; the other screens below build their URIs the
                // same way.
                data = context.getString(
                    R.string.zap_custom_url_protocol,
                    context.getString(R.string.pois_path_prefix),
                ).toUri()
                action = Intent.ACTION_VIEW
                putExtra("LAT_LOCALIZACAO", latLocalizacao)
                putExtra("LNG_LOCALIZACAO", lngLocalizacao)
            }

            context.startActivity(intent)
        }
    }

    override fun openScreenForResult(context: Context, listing: Listing2) {
        analyticsProvider.trackAdvertiserEvent(
            listing.account.id,
            "propertyDetailScreen",
            "propertyDetailScreen",
        )

        val intent = Intent().apply {
            data = context.getString(
                R.string.zap_custom_url_protocol,
                context.getString(R.string.evaluate_advertiser_path_prefix),
            ).toUri()
            action = Intent.ACTION_VIEW
        }

        val selectedTab = selectedBusinessType

        val now = System.currentTimeMillis()
        var url = listing.link?.href.toListingUrl()

        // Takes the first pricing entry whose business type matches the cached tab: with SALE
        // 500000 and RENTAL 2500 and RENTAL selected, the price is 2500.0, and if no entry matches
        // it stays null.
        val price =
            listing.pricingInfos.firstOrNull { it.businessType == selectedTab }?.price?.toDouble()

        // A missing price is only logged, and the contact is still sent with price.orZero() and an
        // empty formatted price.
        if (price == null) {
            ErrorLogger.log(RuntimeException("Price is null at toContactedListing: $url"))
        }

        val account = listing.account
        val valuesInteractor = FavoriteService.getImages(listing)
        // The first entry returned by FavoriteService.getImages; when that list is empty, an empty
        // string goes into the extra.
        val externalListingId = valuesInteractor.firstOrNull()

        // A missing logo URL becomes an empty string, and the current time in milliseconds is
        // stored with the contact.
        intent.putExtra(
            "EXTRA_CONTACTED_LISTING",
            ContactedListing(
                account.id,
                account.name,
                account.logoUrl ?: "",
                listing.id,
                listing.listingType,
                url,
                externalListingId ?: "",
                price.orZero(),
                price?.formatPrice() ?: "",
                listing.address?.street,
                now,
                false,
                leadType = null,
            ),
        )
        intent.putExtra("EXTRA_SUBJECT", "propertyDetailScreen")

        context.startActivity(intent)
    }

    override fun openScreenWithExtras(context: Context, listing: Listing2) {
        // Only the exact type DEVELOPMENT selects the development detail source, and any other
        // value counts as a plain listing.
        val isDevelopment = listing.listingType == "DEVELOPMENT"
        val screenSource = if (isDevelopment) {
            ScreenSource.DEVELOPMENT_DETAIL_PAGE
        } else {
            ScreenSource.LISTING_DETAIL_PAGE
        }

        val intent = Intent().apply {
            data = context.getString(
                R.string.zap_custom_url_protocol,
                context.getString(R.string.form_lead_path_prefix),
            ).toUri()
            action = Intent.ACTION_VIEW
            putExtra("screenSource", screenSource)
            putExtra("FORM_LEAD_INTENT_FLAG", LeadIntent.DEFAULT)
            putExtra("FORM_LEAD_SUBJECT_FLAG", LeadSubject.FULL_ADDRESS_ON_MAP)
            // Uses the same cached business type as the price lookup, so both screens agree on
            // sale versus rental.
            putExtra("FORM_LEAD_LISTING_INFO_KEY", FavoriteService.toGalleryListingInfo(listing, selectedBusinessType))
        }

        // Goes through the registered launcher so the caller receives the result, and does nothing
        // when no launcher was registered.
        launcher?.launch(intent)
    }

    override fun openExternal(context: Context, url: String) {
        openExternalUrl(url, context)
    }

    // Listener that ignores every player event.
    class EmptyVideoPlayerListener : VideoPlayerListener {
        override fun onLoading() {}

        override fun onVideoLoaded(videoId: String) {}

        override fun onVideoStarted() {}

        override fun onPlaying() {}

        override fun onPaused() {}

        override fun onVideoEnded() {}

        override fun onFullscreenChanged(isFullscreen: Boolean) {}

        override fun onError(reason: ErrorReason) {}

        override fun onInitializationResult(result: PlayerInitializationResult) {}
    }
}
