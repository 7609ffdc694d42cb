package br.com.jalrelix.imoveis.ext

import android.widget.ImageView
import androidx.annotation.DrawableRes
import com.squareup.picasso.Picasso
import com.squareup.picasso.RequestCreator

/**
 * App image loader that wrap picasso image library requirements.
 */
class AppImageLoader(private val picasso: Picasso) {

    /**
     * Holds the pending request between load and into. The shared instance keeps only one, so a
     * second load replaces the first.
     */
    private var requestCreator: RequestCreator? = null

    companion object {

        /**
         * Shared [AppImageLoader], created lazily.
         * Use picasso instance from [Picasso.get] method to ensure everything gonna work right.
         * @return [AppImageLoader] instance.
         */
        @JvmStatic
        val instance: AppImageLoader by lazy {
            AppImageLoader(picasso = Picasso.get())
        }

    }

    /**
     * Define a [imageUrl] value to be loaded using [Picasso].
     * @param imageUrl [String] image url to be loaded lazily.
     * @return Current [AppImageLoader].
     */
    fun load(imageUrl: String): AppImageLoader {
        // Picasso rejects empty paths, so an empty url is loaded as null
        val finalUrl = imageUrl.ifEmpty { null }
        // Overwrites any request that has not yet been passed to into.
        requestCreator = picasso.load(finalUrl)
        return this
    }

    /**
     * Define an image resource to be used as placeholder [DrawableRes].
     * @param drawableRes [Int] image drawable resource.
     * @return Current [AppImageLoader].
     */
    fun setPlaceholderResource(@DrawableRes drawableRes: Int): AppImageLoader {
        // With no pending request this call does nothing, even when given a zero resource.
        requestCreator?.let {
            // Zero is never a valid resource id, so it raises IllegalArgumentException instead of
            // being set.
            if (drawableRes != 0) {
                it.placeholder(drawableRes)
            } else {
                throw IllegalArgumentException("Placeholder image resource invalid.")
            }
        }
        return this
    }

    /**
     * Define an image resource to be used as error [DrawableRes].
     * @param drawableRes [Int] image drawable resource.
     * @return Current [AppImageLoader].
     */
    fun setErrorResource(@DrawableRes drawableRes: Int): AppImageLoader {
        // Same rules as the placeholder: no effect without a pending request, and zero is
        // rejected.
        requestCreator?.let {
            if (drawableRes != 0) {
                it.error(drawableRes)
            } else {
                throw IllegalArgumentException("Error image resource invalid.")
            }
        }
        return this
    }

    /**
     * Execute the [Picasso] request in order to load the given image to the [imageView] view.
     * @param imageView [ImageView] where the request gonna be loaded. A valid [ImageView] instance must be given.
     * @return [Unit]
     */
    fun into(imageView: ImageView) {
        // Clearing the request afterwards means later setters do nothing until load is called
        // again.
        requestCreator?.into(imageView)
        requestCreator = null
    }

}
