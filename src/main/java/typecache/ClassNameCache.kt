/*
 * Memoizes each KClass's Java class name in one process-wide concurrent map.
 */
package typecache

import java.util.concurrent.ConcurrentHashMap
import kotlin.reflect.KClass

private val cache = ConcurrentHashMap<KClass<*>, String>()

fun KClass<*>.cachedClassName(): String {
    return cache[this] ?: java.name.also { cache[this] = it }
}
