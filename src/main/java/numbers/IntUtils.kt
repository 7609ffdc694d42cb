/*
 * Maps a null size to 0 and passes any other value through, negatives included.
 */
package numbers

/** The size of a cookie that may be absent: zero when there is none. */
object IntUtils {
    @JvmStatic
    fun sizeOf(size: Int?): Int = size ?: 0
}
