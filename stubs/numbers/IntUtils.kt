// Stand-in for the Instant Apps support library's size helper (not served by any registry): the
// size of a cookie that may be absent.
package numbers

object IntUtils {
    @JvmStatic
    fun sizeOf(size: Int?): Int = size ?: 0
}
