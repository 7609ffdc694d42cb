/*
 * Resolves a target size to the display's full pixel width and height, read from the context's
 * resources on each call.
 */
package app.size

import android.content.Context
import coil.size.PixelSize
import coil.size.Size

public data class DisplaySizeResolver(private val context: Context) : SizeResolver {

    override suspend fun size(): Size {
        val metrics = context.resources.displayMetrics
        return PixelSize(metrics.widthPixels, metrics.heightPixels)
    }
}
