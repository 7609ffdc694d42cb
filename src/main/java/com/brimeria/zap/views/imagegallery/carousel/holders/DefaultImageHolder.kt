/*
 * Holds a carousel page whose root view is itself the CarouselImageView, which is cast lazily on
 * first access.
 */
package com.brimeria.zap.views.imagegallery.carousel.holders

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.brimeria.zap.views.imagegallery.carousel.CarouselImageView

class DefaultImageHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    val imageView: CarouselImageView by lazy {
        itemView as CarouselImageView
    }
}
