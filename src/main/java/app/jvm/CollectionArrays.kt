/*
 * Copies a collection's elements into an Object array and treats the reported size only as a first
 * guess. Both methods fill the array from the iterator. They grow it by about half when more
 * elements arrive, and trim it or mark the end when fewer arrive. toObjectArrayInto reuses the
 * caller's array when it is large enough.
 */
package app.jvm

internal object CollectionArrays {
    /**
     * Shared zero-length result returned for every empty collection, so callers get the same
     * instance each time.
     */
    private val EMPTY: Array<Any?> = arrayOfNulls<Any?>(0)

    fun toObjectArray(collection: Collection<*>): Array<Any?> {
        val size = collection.size
        if (size == 0) return EMPTY

        val it: Iterator<*> = collection.iterator()
        if (!it.hasNext()) return EMPTY

        var result: Array<Any?>
        var i: Int
        result = arrayOfNulls(size)
        i = 0
        while (true) {
            result[i++] = it.next()
            if (i >= result.size) {
                if (!it.hasNext()) {
                    return result
                }

                // The iterator yields more elements than the reported size: grow by about half
                var newSize = (i * 3 + 1).ushr(1)
                // Worked case: a reported size of 4 with six elements gives newSize = (4*3+1)>>>1
                // = 6 after four slots fill. If growth cannot exceed i, the size is clamped to
                // Int.MAX_VALUE - 2, and OutOfMemoryError is thrown once that limit is reached.
                if (newSize <= i) {
                    if (i >= Int.MAX_VALUE - 2) throw OutOfMemoryError()
                    newSize = Int.MAX_VALUE - 2
                }
                result = result.copyOf(newSize)
            } else if (!it.hasNext()) {
                // Fewer elements than reported, so the array is trimmed to the count actually
                // read.
                return result.copyOf(i)
            }
        }
    }

    /**
     * Fills the given array when it has room for the reported size; otherwise it allocates a new
     * array with the same component type.
     */
    fun toObjectArrayInto(collection: Collection<*>, result: Array<Any?>): Array<Any?> {
        val size = collection.size
        if (size == 0) {
            // Empty input writes a null at index 0 of a non-empty result and then returns the
            // caller's array.
            if (result.isNotEmpty()) result[0] = null
            return result
        }

        val it = collection.iterator()
        if (!it.hasNext()) {
            if (result.isNotEmpty()) result[0] = null
            return result
        }

        var inResult: Array<Any?> = result
        if (size > result.size) {
            // The new array keeps result's runtime component type, so a String array passed in
            // yields a String array out.
            inResult = java.lang.reflect.Array.newInstance(result.javaClass.componentType, size) as Array<Any?>
        }

        var i = 0
        while (true) {
            inResult[i++] = it.next()
            if (i >= inResult.size) {
                if (!it.hasNext()) {
                    return inResult
                }

                // The iterator yields more elements than the reported size: grow by about half
                var newSize = (i * 3 + 1).ushr(1)
                if (newSize <= i) {
                    if (i >= Int.MAX_VALUE - 2) throw OutOfMemoryError()
                    newSize = Int.MAX_VALUE - 2
                }
                inResult = inResult.copyOf(newSize)
            } else if (!it.hasNext()) {
                // When the caller's array holds more slots than elements, a null right after the
                // last element marks the end instead of trimming.
                if (inResult === result) {
                    inResult[i] = null
                    return inResult
                }
                return inResult.copyOf(i)
            }
        }
    }
}
