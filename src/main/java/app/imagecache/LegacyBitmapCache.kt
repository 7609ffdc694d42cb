/*
 * Like BitmapMemoryCache, except that set takes an explicit size and canReuse says whether a
 * bitmap can be reused.
 */
package app.imagecache

import android.graphics.Bitmap
import coil.memory.MemoryCache

interface LegacyBitmapCache {

    fun trim(level: Int)

    fun get(key: MemoryCache.Key): BitmapCache.Value?

    fun set(key: MemoryCache.Key, bitmap: Bitmap, isSampled: Boolean, size: Int)

    fun canReuse(bitmap: Bitmap): Boolean
}
