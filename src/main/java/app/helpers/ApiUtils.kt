/*
 * Groups static helpers that share no state: hashing and equality utilities, a
 * primitive-to-wrapper class lookup, byte escaping, log wrappers gated by tag level,
 * AnalyticsTracker extensions that wrap page data into a single tracked event, and filter and
 * reduce routines over an indexed array object. The filter and reduce routines call a callback
 * once for each index where zzs is true. Each call passes the element, the index wrapped as a
 * double, and the array itself (reduce also passes the accumulator first).
 */
package app.helpers

import android.os.Binder
import android.util.Log
import analytics2.ListingEvent
import com.google.android.gms.internal.measurement.zzae
import com.google.android.gms.internal.measurement.zzag
import com.google.android.gms.internal.measurement.zzah
import com.google.android.gms.internal.measurement.zzai
import com.google.android.gms.internal.measurement.zzap
import com.google.android.gms.internal.measurement.zzg
import com.google.android.gms.internal.measurement.zzh
import com.google.android.gms.internal.measurement.zzhj
import com.google.android.gms.internal.measurement.zzka
import com.jalderex.madmetrics.model.common.PageCategory
import com.jalderex.madmetrics.model.consumers.Action
import java.util.logging.Logger
import search.model.Showcase
import search.model.Pagination
import analytics3.AnalyticsTracker
import app.metrics2.ListingMetrics

object ApiUtils {

    @JvmField
    var logger: Logger? = null

    /**
     * Runs action once. Only if that run throws SecurityException is it run again with the Binder
     * calling identity cleared. The result is cast unchecked to V, so a wrong V fails where the
     * caller uses the value.
     */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun <V> runWithCallingIdentity(action: zzhj): V {
        try {
            return action.zza() as V
        } catch (e: SecurityException) {
            // The returned token must go back to restoreCallingIdentity, and the finally block
            // restores it even when the retry throws.
            val token = Binder.clearCallingIdentity()
            try {
                return action.zza() as V
            } finally {
                Binder.restoreCallingIdentity(token)
            }
        }

    }

    /**
     * Multiplies, rotates left by 15 bits, and multiplies again, all in wrapping 32-bit Int
     * arithmetic, so overflow simply drops high bits. An input of 0 always gives 0.
     */
    @JvmStatic
    fun scrambleHash(hash: Int): Int {
        var hash = hash
        hash *= -862048943
        hash = Integer.rotateLeft(hash, 15)
        hash *= 461845907
        return hash
    }

    /**
     * A null obj hashes as 0, which scrambleHash keeps as 0.
     */
    @JvmStatic
    fun hashObject(obj: Any?): Int {
        return scrambleHash(obj?.hashCode() ?: 0)
    }

    /**
     * The identity check comes first, so objectsEqual(null, null) is true. Otherwise a non-null a
     * decides through equals, so (null, x) is false.
     */
    @JvmStatic
    fun objectsEqual(a: Any?, b: Any?): Boolean {
        return a === b || (a != null && a == b)
    }

    /**
     * Lists with zero or one element give 0; for example, [5] gives 0. Otherwise the result is the
     * largest value after toLong truncation; for example, [2.9, 1] gives 2.
     */
    @JvmStatic
    fun maxLongOrZero(list: List<Number>): Long {
        return if (list.size > 1) list.maxByOrNull { it.toLong() }?.toLong() ?: 0 else 0
    }

    /**
     * Sums element hash codes with wrapping Int addition, counting null as 0, so the result does
     * not depend on iteration order. The double inv() leaves the sum unchanged; for example,
     * Integers {1, 2} give 3.
     */
    @JvmStatic
    fun setHashCode(set: Set<*>): Int {
        var hash = 0
        var iterator = set.iterator()
        while (iterator.hasNext()) {
            val element = iterator.next()
            val elementHash = element?.hashCode() ?: 0
            hash += elementHash
            hash = hash.inv().inv()
        }
        return hash
    }

    /**
     * Writes only when the tag is loggable at DEBUG; logInfo below does the same at INFO.
     */
    @JvmStatic
    fun logDebug(message: String) {
        if (Log.isLoggable("FIAM.Headless", Log.DEBUG)) {
            Log.d("FIAM.Headless", message)
        }
    }

    @JvmStatic
    fun logInfo(message: String) {
        if (Log.isLoggable("FIAM.Headless", Log.INFO)) {
            Log.i("FIAM.Headless", message)
        }
    }

    /**
     * Maps each primitive Class to its wrapper type, for example int to java.lang.Integer.
     * Void.TYPE maps to Void. Any other class, including wrapper classes themselves, is returned
     * unchanged.
     */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun <T> toBoxedClass(c: Class<T>): Class<T> {
        if (c != Int::class.java) {
            if (c != Float::class.java) {
                if (c != Byte::class.java) {
                    if (c != Double::class.java) {
                        if (c != Long::class.java) {
                            if (c != Char::class.java) {
                                if (c != Boolean::class.java) {
                                    if (c != Short::class.java) {
                                        return if (c == Void.TYPE) {
                                            Void::class.java as Class<T>
                                        } else c
                                    }
                                    return Short::class.javaObjectType as Class<T>
                                }
                                return Boolean::class.javaObjectType as Class<T>
                            }
                            return Char::class.javaObjectType as Class<T>
                        }
                        return Long::class.javaObjectType as Class<T>
                    }
                    return Double::class.javaObjectType as Class<T>
                }
                return Byte::class.javaObjectType as Class<T>
            }
            return Float::class.javaObjectType as Class<T>
        }
        return Int::class.javaObjectType as Class<T>
    }

    /**
     * Renders each byte as C-style text. Bell, backspace, tab, newline, vertical tab, form feed,
     * carriage return, both quotes and backslash get named escapes. Bytes 32..126 appear as
     * themselves, and every other byte becomes a backslash plus three octal digits. zzd() serves
     * as both the capacity hint and the loop bound.
     */
    @JvmStatic
    fun escapeBytes(bytes: zzka): String {
        val builder = StringBuilder(bytes.zzd())

        for (i in 0 until bytes.zzd()) {
            val b = bytes.zza(i)

            when (b) {
                7.toByte() -> builder.append("\\a")
                8.toByte() -> builder.append("\\b")
                9.toByte() -> builder.append("\\t")
                10.toByte() -> builder.append("\\n")
                11.toByte() -> builder.append("\\v")
                12.toByte() -> builder.append("\\f")
                13.toByte() -> builder.append("\\r")
                34.toByte() -> builder.append("\\\"")
                39.toByte() -> builder.append("\\\'")
                92.toByte() -> builder.append("\\\\")
                else -> if (b >= 32.toByte() && b <= 126.toByte()) {
                    builder.append(b.toInt().toChar())
                } else {
                    builder.append('\\')
                    // toInt sign-extends negative bytes, but the masks keep only the three octal
                    // groups of the low 8 bits, so -1 becomes \377 and 0 becomes \000.
                    builder.append(((b.toInt() ushr 6 and 3) + 48).toChar())
                    builder.append(((b.toInt() ushr 3 and 7) + 48).toChar())
                    builder.append(((b.toInt() and 7) + 48).toChar())
                }
            }
        }

        return builder.toString()
    }

    /**
     * Maps screenName to a PageCategory, with unknown names becoming NONE. It then builds
     * pagination and Showcase metadata, using the category's value as its screenName, and sends
     * one ListingEvent with a null second argument.
     */
    @JvmStatic
    fun AnalyticsTracker.trackPageActions(
        abTesting: String?,
        description: String?,
        screenName: String,
        tags: List<String>?,
        postings: List<String>,
        events: List<Action>,
        currentPage: Int,
        totalResults: Int,
        totalPages: Int,
        carouselAt: Int?,
    ) {
        val pageCategory: PageCategory = when (screenName) {
            "LISTING DETAIL PAGE" -> PageCategory.LISTING_DETAIL_PAGE
            "discoverScreen" -> PageCategory.DISCOVER_PAGE
            else -> PageCategory.NONE
        }

        val pagination = Pagination(currentPage, totalResults, totalPages, carouselAt)

        val metadata = Showcase(
            abTesting = abTesting,
            description = description,
            screenName = pageCategory.value,
            tags = tags
        )

        val listingEvent = ListingEvent(pageCategory, metadata, postings, events, pagination)

        trackEvent(listingEvent, null)

    }

    /**
     * Uses the same category mapping as trackPageActions, with two differences. The Showcase keeps
     * the raw screenName rather than the category value, and a single posting with its position
     * goes into ListingMetrics.
     */
    @JvmStatic
    fun AnalyticsTracker.trackPageView(
        abTesting: String?,
        description: String?,
        screenName: String,
        tags: List<String>?,
        postings: String,
        position: Int,
        currentPage: Int,
        totalResults: Int,
        totalPages: Int,
        carouselAt: Int?,
    ) {

        val pageCategory: PageCategory = when (screenName) {
            "LISTING DETAIL PAGE" -> PageCategory.LISTING_DETAIL_PAGE
            "discoverScreen" -> PageCategory.DISCOVER_PAGE
            else -> PageCategory.NONE
        }

        val pagination = Pagination(currentPage, totalResults, totalPages, carouselAt)

        val metadata = Showcase(
            abTesting = abTesting,
            description = description,
            screenName = screenName,
            tags = tags
        )

        val listingMetrics = ListingMetrics(pageCategory, metadata, postings, position, pagination)

        trackEvent(listingMetrics, null)

    }

    /**
     * Raises initialCapacity to at least 2 and rounds it down to a power of two. It doubles that
     * power when the capacity exceeds loadFactor times it. For example, capacity 10 with load 0.75
     * gives highest bit 8 and threshold 6; since 10 > 6, the result is 16.
     */
    @JvmStatic
    fun tableSizeFor(initialCapacity: Int, loadFactor: Double): Int {
        val tableSize = 2.coerceAtLeast(initialCapacity)
        val highestOneBit = Integer.highestOneBit(tableSize)
        val threshold = (loadFactor * highestOneBit).toInt()
        return if (tableSize > threshold) {
            val newTableSize = highestOneBit shl 1
            // Doubling 2^30 overflows to a negative Int, so the result is capped at 2^30.
            if (newTableSize > 0) newTableSize else 1073741824
        } else {
            highestOneBit
        }
    }

    @JvmStatic
    fun unboxOrFalse(boolValue: Boolean?): Boolean = boolValue ?: false

    /**
     * Performs the same steps as scrambleHash and returns the same value for every input.
     */
    @JvmStatic
    fun scrambleHashValue(hash: Int): Int {
        var hash = hash
        hash *= -862048943
        hash = Integer.rotateLeft(hash, 15)
        hash *= 461845907
        return hash
    }

    /**
     * Builds a new array holding the callback's results, not the original elements, each stored at
     * its original index. Every item from zzk() is cast to Int, so any other type throws
     * ClassCastException.
     */
    @JvmStatic
    fun filterArray(
        array: zzae,
        interpreter: zzg,
        callback: zzai,
        condition: Boolean?,
        skipValue: Boolean?,
    ): zzae {
        val result = zzae()
        for (index in array.zzk()) {
            val i = index as Int
            if (array.zzs(i)) {
                val s = callback.zza(
                    interpreter,
                    listOf(
                        array.zze(i),
                        zzah(i.toDouble()),
                        array
                    )
                )
                // break ends the whole loop, so no index after the first result whose zzg() equals
                // condition is visited or stored.
                if (s.zzg() == condition) break
                // When skipValue is set, only results whose zzg() matches it are kept.
                if (skipValue != null && s.zzg() != skipValue) continue
                result.zzq(i, s)
            }
        }

        return result
    }

    /**
     * Folds the array through the callback in callbackValue[0], walking forward when fromStart is
     * true and backward otherwise. An optional second argument becomes the starting accumulator.
     * Without it, the first visited element seeds the accumulator and the walk starts one step
     * past it.
     */
    @JvmStatic
    fun reduceArray(
        array: zzae,
        interpreter: zzg,
        callbackValue: List<zzap>,
        fromStart: Boolean,
    ): zzap {
        zzh.zzi("reduce", 1, callbackValue)
        zzh.zzj("reduce", 2, callbackValue)
        val functionAccessor = interpreter.zzb(callbackValue[0])
        // A non-callable first argument throws IllegalArgumentException before any element is
        // read.
        require(functionAccessor is zzai) { "Callback should be a method" }
        val function = functionAccessor
        var beginIndex = if (fromStart) 0 else array.zzc() - 1
        var indexStep = if (fromStart) 1 else -1
        val endIndex = if (fromStart) array.zzc() - 1 else 0
        // Example: a 3-element array walked backward with no initial value. Index 2 seeds the
        // accumulator, then indices 1 and 0 are visited.
        val previousValue = if (callbackValue.size == 2) {
            val initializer = interpreter.zzb(callbackValue[1])
            require(initializer !is zzag) { "Failed to parse initial value" }
            initializer
        } else {
            // An empty array with no initial value throws IllegalStateException before zze is
            // read.
            check(array.zzc() != 0) { "Empty array with no initial value error" }
            val firstValue = array.zze(beginIndex)
            beginIndex += indexStep
            firstValue
        }

        var index = beginIndex
        var accumulator = previousValue

        // (endIndex - index) * indexStep stays non-negative until index passes endIndex in the
        // walk direction, so one condition serves both directions. For example, a forward walk
        // over 3 elements with an initial value visits 0, 1 and 2.
        while ((endIndex - index) * indexStep >= 0) {
            if (array.zzs(index)) {
                val func = function.zza(
                    interpreter,
                    listOf(
                        accumulator,
                        array.zze(index),
                        zzah(index.toDouble()),
                        array
                    )
                )
                // A zzag result aborts with IllegalStateException instead of becoming the
                // accumulator.
                check(func !is zzag) { "Reduce operation failed" }
                accumulator = func
            }

            index += indexStep
        }

        return accumulator
    }
}
