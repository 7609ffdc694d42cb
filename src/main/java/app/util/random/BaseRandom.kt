/*
 * Kotlin Random adapter that forwards to a java.util.Random supplied by the subclass through impl.
 */
package app.util.random

import kotlin.random.Random

/**
 * 将随机数生成委托给子类提供的 java.util.Random
 */
internal abstract class BaseRandom : Random() {
    abstract val impl: java.util.Random

    override fun nextInt(): Int {
        return impl.nextInt()
    }

    override fun nextInt(until: Int): Int {
        return impl.nextInt(until)
    }

    override fun nextBits(bitCount: Int): Int {
        val impl = impl
        // Keeps the top bitCount bits of a 32-bit value; for bitCount 8 it shifts right by 24, and
        // for 0 the mask from -bitCount shr 31 is 0, so the result is 0.
        return impl.nextInt() ushr (32 - bitCount) and (-bitCount shr 31)
    }
}
