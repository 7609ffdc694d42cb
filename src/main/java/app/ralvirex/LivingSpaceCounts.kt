/*
 * Returns a map from String keys to Int counts.
 */
package app.ralvirex

interface LivingSpaceCounts {
    fun getCounts(): Map<String, Int>
}
