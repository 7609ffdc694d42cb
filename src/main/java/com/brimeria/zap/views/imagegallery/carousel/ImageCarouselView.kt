/*
 * A frame layout holding a ViewPager2 of image pages and a CircleIndicator3, both found lazily
 * through ResourceProvider. The constructor inflates the layout and applies bullet colors from XML
 * attributes. setImagesUrl then builds an ImageCarouselAdapter, attaches it with a
 * PageChangeHandler and binds the indicator to the pager. setEndViewConfig has an effect only
 * after setImagesUrl has installed an adapter.
 */
package com.brimeria.zap.views.imagegallery.carousel

import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import androidx.annotation.ColorInt
import androidx.core.content.ContextCompat
import androidx.viewpager2.widget.ViewPager2
import resources.R
import app.carousel.ImageCarouselAdapter
import config.ImageCarouselConfig.EndViewConfig

class ImageCarouselView : FrameLayout {

    /**
     * Built before inflation; this works because its lookups are lazy and first run after inflate
     * has added the views.
     */
    private val resourceProvider = ResourceProvider(this)

    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
            super(context, attrs, defStyleAttr) {
        inflate(context, R.layout.view_image_carousel, this)
        val typedArray =
            context.theme.obtainStyledAttributes(
                attrs,
                R.styleable.ImageCarouselView,
                0,
                defStyleAttr
            )
        // The finally block recycles the typed array even if reading an attribute throws.
        try {
            applyAttributes(typedArray)
        } finally {
            typedArray.recycle()
        }
    }

    private fun applyAttributes(typedArray: TypedArray) {
        // Both colors fall back to colorPrimary, so with neither attribute set, selected and
        // unselected bullets look the same.
        val selectedColor = typedArray.getColor(
            R.styleable.ImageCarouselView_bulletColor, ContextCompat.getColor(context, R.color.colorPrimary)
        )
        val unselectedColor = typedArray.getColor(
            R.styleable.ImageCarouselView_bulletColorUnselected,
            ContextCompat.getColor(context, R.color.colorPrimary)
        )
        with(resourceProvider.carouselPager) {
            // Keeps one page on each side of the current one laid out.
            offscreenPageLimit = 1
        }
        with(resourceProvider.carouselIndicator) {
            tintIndicator(selectedColor, unselectedColor)
        }
    }

    fun setCustomIndicatorColors(
        @ColorInt selectedColor: Int,
        @ColorInt unselectedColor: Int
    ) {
        with(resourceProvider.carouselIndicator) {
            tintIndicator(
                selectedColor,
                unselectedColor
            )
        }
    }

    fun setEndViewConfig(config: EndViewConfig) {
        // Does nothing if no adapter is set yet or the adapter is of another type.
        resourceProvider.carouselPager.adapter?.let {
            if (it is ImageCarouselAdapter) {
                it.endViewConfig = config
                it.notifyDataSetChanged()
            }
        }
    }

    fun setImagesUrl(
        imagesUrl: List<String>,
        onlyFirstImage: Boolean = false,
        listener: OnImageSelectedListener
    ) {
        resourceProvider.carouselIndicator.visibility =
            if (onlyFirstImage) View.GONE else View.VISIBLE
        // For example, with onlyFirstImage true, ["a", "b"] becomes ["a"] and an empty list stays
        // empty.
        val urls: List<String> =
            if (onlyFirstImage) imagesUrl.firstOrNull()?.let { listOf(it) } ?: emptyList() else imagesUrl

        val adapter = ImageCarouselAdapter(listener, urls)
        with(resourceProvider.carouselPager) {
            setAdapter(adapter)
            registerOnPageChangeCallback(PageChangeHandler(adapter))
        }

        with(resourceProvider.carouselIndicator) {
            setViewPager(resourceProvider.carouselPager)
        }
    }

    interface OnImageSelectedListener {
        fun onImageSelected(position: Int)
    }

    class PageChangeHandler(
        private val adapter: ImageCarouselAdapter
    ) : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            // Acts only when the newly shown page matches the adapter's selectedPosition. The
            // pending view is cleared after one reload, so it is not reloaded again.
            if (position == adapter.selectedPosition) {
                adapter.pendingView?.also {
                    it.loadImage(null)
                    adapter.pendingView = null
                }
            }
        }
    }
}
