/*
 * Lazily finds the carousel's pager and indicator inside the given view, so each lookup and cast
 * runs once, on first access.
 */
package com.brimeria.zap.views.imagegallery.carousel

import android.view.View
import androidx.viewpager2.widget.ViewPager2
import resources.R
import me.relex.circleindicator.CircleIndicator3

class ResourceProvider(val view: View) {
    val carouselIndicator: CircleIndicator3 by lazy { view.findViewById<View>(R.id.carousel_indicator) as CircleIndicator3 }
    val carouselPager: ViewPager2 by lazy { view.findViewById<View>(R.id.carousel_pager) as ViewPager2 }
}
