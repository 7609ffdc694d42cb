/*
 * Resolves to a fixed size given at construction and returns it without suspending.
 */
package app.size

import coil.size.Size

internal data class RealSizeResolver(
    private val size: Size,
) : SizeResolver {

    override suspend fun size(): Size = size
}
