/*
 * Wraps one lazily built Picasso.get() instance and keeps the request from the latest load,
 * returning itself so calls can be chained.
 */
package com.brimeria.zap.views.base

import com.squareup.picasso.Picasso
import com.squareup.picasso.RequestCreator

class ImageLoader private constructor(
    val picasso: Picasso
) {
    /**
     * Replaced on each load call; null before the first one.
     */
    var requestCreator: RequestCreator? = null

    fun load(imageUrl: String): ImageLoader {
        // An empty URL is passed to Picasso as null
        requestCreator = picasso.load(imageUrl.takeUnless { it.isEmpty() })
        return this
    }

    companion object {
        val INSTANCE: ImageLoader by lazy { ImageLoader(Picasso.get()) }
    }
}
