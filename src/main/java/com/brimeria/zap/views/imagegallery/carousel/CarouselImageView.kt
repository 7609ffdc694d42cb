/*
 * An image view that remembers the last non-null url it was given and loads images through the
 * shared ImageLoader instance. Passing null reloads that remembered url.
 */
package com.brimeria.zap.views.imagegallery.carousel

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import com.brimeria.zap.views.base.ImageLoader

class CarouselImageView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr) {

    /**
     * Set only when loadImage gets a non-null url; it stays null until then.
     */
    var cachedUrl: String? = null

    // Loads the given url; without one, reloads the last cached url if there is any
    fun loadImage(url: String?): Unit? =
        url?.let {
            cachedUrl = it
            ImageLoader.INSTANCE.run {
                load(it)
                requestCreator?.into(this@CarouselImageView, null)
                // Resetting the loader's request after handing it to this view means a later into
                // call only acts on a request set after this one.
                requestCreator = null
            }
        } ?: cachedUrl?.let {
            ImageLoader.INSTANCE.run {
                load(it)
                requestCreator?.into(this@CarouselImageView, null)
                requestCreator = null
            }
        }
}
