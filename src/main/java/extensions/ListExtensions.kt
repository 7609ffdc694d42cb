package extensions

/**
 * The position of [index] in this list, or [default] when index is null or not found. An
 * out-of-range default becomes lastIndex, which is -1 for an empty list. (The same helper stands
 * in the grab-bag app/util/ScriptUtils, which is left out of the build.)
 */
fun List<Number>.indexOfOrDefault(index: Int?, default: Int): Int {
    val indexOf = if (index != null) {
        val idx = indexOf(index)
        if (idx < 0) null else idx
    } else null

    return indexOf ?: if (default < 0 || default >= this.size) {
        lastIndex
    } else {
        default
    }
}
