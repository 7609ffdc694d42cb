/*
 * Contract for a bitmap memory cache keyed by Coil's MemoryCache.Key, with level-based trimming
 * and a sampled flag on each entry.
 */
package app.imagecache

import android.graphics.Bitmap
import coil.memory.MemoryCache

@Suppress("UNUSED")
interface BitmapMemoryCache {

    fun trim(level: Int)

    fun get(key: MemoryCache.Key): BitmapCache.Value?

    fun set(key: MemoryCache.Key, bitmap: Bitmap, isSampled: Boolean)

    companion object {
        const val DEFAULT_TRIM_LEVEL = 0
    }
}
