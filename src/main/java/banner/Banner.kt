/*
 * Process-wide holder of a single AnalyticsCore, whose coreState is the slot for the
 * BannerTracker. init creates the core, and getAnalyticsCore returns it.
 */
package banner

import app.banner.BannerTracker

/**
 * Entry point of the in-app banners: holds the analytics core that hands banner events to the
 * tracker the app installs.
 */
object Banner {
    private var analyticsCore: AnalyticsCore? = null

    /** Creates the analytics core once; later calls keep the first one. */
    fun init() {
        if (analyticsCore == null) analyticsCore = AnalyticsCore()
    }

    fun getAnalyticsCore(): AnalyticsCore =
        checkNotNull(analyticsCore) { "Banner.init() must be called first" }

    class AnalyticsCore {
        /** The installed tracker; events reported before it is set are dropped. */
        var coreState: BannerTracker? = null
    }
}
