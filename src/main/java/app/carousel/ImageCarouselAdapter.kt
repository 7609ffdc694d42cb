/*
 * Feeds a photo carousel. Positions below urls.size are CarouselImageView photos. The one page
 * after them is a centered TextView, which exists only while endViewConfig is set. Binding loads
 * page 0 at once. Every other photo page only stores its url and records itself in
 * selectedPosition and pendingView, to be loaded when selected. Each such bind overwrites those
 * two fields, so they describe the most recent photo page bound after page 0.
 */
package app.carousel

import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.viewmodel5.ClickHandler
import com.brimeria.zap.views.imagegallery.carousel.CarouselImageView
import com.brimeria.zap.views.imagegallery.carousel.ImageCarouselView
import config.ImageCarouselConfig.EndViewConfig

/**
 * Pages of the image carousel: one photo per page, and the end page when a config is set. The
 * first photo loads at once; a later one loads when its page is selected, so photos the user
 * never reaches are not downloaded.
 */
class ImageCarouselAdapter(
    @JvmField val listener: ImageCarouselView.OnImageSelectedListener?,
    private val urls: List<String>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    var endViewConfig: EndViewConfig? = null

    /** The page whose photo waits for its selection; -1 when none waits. */
    var selectedPosition: Int = -1

    /** The view of that page, cleared once it has loaded. */
    var pendingView: CarouselImageView? = null

    /**
     * For three urls the count is 3, or 4 with the end page at position 3.
     */
    override fun getItemCount(): Int = urls.size + if (endViewConfig != null) 1 else 0

    override fun getItemViewType(position: Int): Int = if (position < urls.size) PHOTO else END

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view: View = if (viewType == PHOTO) {
            CarouselImageView(parent.context).apply {
                scaleType = android.widget.ImageView.ScaleType.CENTER_CROP
            }
        } else {
            TextView(parent.context).apply { gravity = Gravity.CENTER }
        }
        // Both kinds of page fill the carousel in width and height.
        view.layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        // The holder keeps no fields; onBindViewHolder reads everything from itemView.
        return object : RecyclerView.ViewHolder(view) {}
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val view = holder.itemView
        if (view is CarouselImageView) {
            // The click handler is set again on every bind, so a recycled view reports its new
            // position.
            view.setOnClickListener(ClickHandler(this, position))
            if (position == 0) {
                view.loadImage(urls[position])
            } else {
                // Remembered without loading; PageChangeHandler loads it on selection.
                view.cachedUrl = urls[position]
                selectedPosition = position
                pendingView = view
            }
        } else if (view is TextView) {
            // If the config was cleared after the page was created, the text view keeps whatever
            // it showed before.
            endViewConfig?.let { config ->
                view.text = config.text
                view.setOnClickListener { config.onClick() }
            }
        }
    }

    private companion object {
        const val PHOTO = 0
        const val END = 1
    }
}
