/*
 * Gives the filter screen one shared contract to collect each part's params and reset each part.
 */
package filters

/**
 * A part of the filter screen: values() gives the filter params it stands for (null for none),
 * clear() puts it back to its default.
 */
interface FilterSelector {
    fun values(): Map<String, Any?>?
    fun clear()
}
