package app.size

import androidx.annotation.MainThread
import coil.size.Size

/**
 * Resolves a target [Size].
 */
public interface SizeResolver {

    /**
     * Get the target image pixel size.
     */
    @MainThread
    public suspend fun size(): Size

    public companion object {
        /**
         * Zero is the baseline ordering constant; nothing in this interface reads it.
         */
        public const val DEFAULT_ORDER: Int = 0
    }
}
