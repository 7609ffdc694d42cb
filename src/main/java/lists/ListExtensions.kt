package lists

/**
 * This list with [item] added at the end, or this list when there is no item.
 */
fun <T> List<T>.plusIfNotNull(item: T?): List<T> = if (item == null) this else this + item
