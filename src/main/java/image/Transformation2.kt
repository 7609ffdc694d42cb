package image

import android.graphics.Bitmap
import coil.size.Size
import coil.decode.Options

/**
 * A transformation applied to a [Bitmap].
 */
interface Transformation2 {

    /**
     * A key that identifies this transformation.
     */
    fun key(): String

    /**
     * Transforms [input] into the resulting [Bitmap] for the given [size].
     */
    suspend fun transform(options: Options, input: Bitmap, size: Size): Bitmap
}
