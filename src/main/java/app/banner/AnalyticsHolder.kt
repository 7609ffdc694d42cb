/*
 * Holds one process-wide, nullable BannerCore slot that any code can set or read.
 */
package app.banner

import banner.BannerCore

public class AnalyticsHolder {

    public companion object {
        public var analytics: BannerCore? = null
    }
}
