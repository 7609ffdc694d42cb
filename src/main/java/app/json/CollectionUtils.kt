/*
 * Collects stateless helpers: list and map builders, float min/max, a range check and binary
 * search, number and size formatting, a blocking bridge that replays an RxJava source on the
 * calling thread, and a translator from string arguments and suggestions into a search Filter.
 * toSearchFilter and simplifyList build their one-element lists through singletonList2, and
 * searchSorted calls checkRangeIndices before reading the list. subscribeWithCallbacks wraps its
 * callbacks in a LambdaObserver and hands it to subscribeBlocking. As a result, both calls block
 * until the source terminates, the subscription is disposed or the thread is interrupted.
 */
package app.json

import android.content.res.AssetManager
import android.graphics.Typeface
import androidx.appcompat.widget.AppCompatTextView
import com.jalderex.core.domain.entity.filters.Suggestion
import com.jalderex.madmetrics.model.consumers.BusinessType
import app.coroutines2.Segment
import app.coroutines2.SegmentMarkers
import io.reactivex.ObservableSource
import io.reactivex.Observer
import io.reactivex.disposables.Disposable
import io.reactivex.disposables.Disposables
import io.reactivex.functions.Action
import io.reactivex.functions.Consumer
import io.reactivex.internal.functions.Functions
import io.reactivex.internal.observers.BlockingObserver
import io.reactivex.internal.observers.LambdaObserver
import io.reactivex.internal.util.NotificationLite
import java.io.IOException
import java.text.NumberFormat
import java.util.Collections
import java.util.Locale
import java.util.Objects
import java.util.ServiceConfigurationError
import java.util.concurrent.LinkedBlockingQueue
import search.model.Address
import search.model.Filter
import search.model.NormalizedAddress
import tasks.NamedTask
import tasks.TaskManager
import tasks.TaskGroup

object CollectionUtils {
    fun <K, V> pairToMap(pair: Pair<K, V>): Map<K, V> {
        return Collections.singletonMap(pair.first, pair.second)
    }

    /**
     * Folds the varargs into a running maximum that starts at f1, so a call with no extra
     * arguments returns f1; Math.max propagates NaN, so one NaN argument makes the result NaN.
     */
    fun maxOfFloats(f1: Float, vararg others: Float): Float {
        var max = f1
        for (f in others) {
            max = Math.max(max, f)
        }
        return max
    }

    /**
     * Mirrors maxOfFloats with Math.min, with the same NaN propagation and the same
     * single-argument result.
     */
    fun minOfFloats(f1: Float, vararg others: Float): Float {
        var min = f1
        for (f in others) {
            min = Math.min(min, f)
        }
        return min
    }

    /**
     * Returns a fresh ArrayList even for zero elements, so a caller that casts it back can add to
     * it.
     */
    fun <T> listOfAll(vararg elements: T): List<T> {
        return if (elements.isEmpty()) ArrayList() else ArrayList(elements.asList())
    }

    /**
     * Replaces empty and one-element lists with immutable ones; a list of two or more comes back
     * as the same instance.
     */
    fun <T> simplifyList(list: List<T>): List<T> {
        return when (list.size) {
            0 -> emptyList()
            1 -> singletonList2(list[0])
            else -> list
        }
    }

    /**
     * Keeps only decimal digits, then drops leading zeros before parsing. For example, "1.250"
     * gives 1250.0, while null, "abc" or "000" give 0.0.
     */
    fun parseDigitsToDouble(s: String?): Double {
        if (s == null) return 0.0
        return s.replace(Regex("[^\\d]"), "")
            .replaceFirst(Regex("^0*"), "")
            .takeUnless { str -> str.isEmpty() }
            ?.toDouble() ?: 0.0
    }

    /**
     * Checks a half-open range [fromIndex, toIndex) against size, and fromIndex == toIndex passes
     * as an empty range. The order check runs first, so a reversed range reports
     * IllegalArgumentException even when an index is also out of bounds.
     */
    fun checkRangeIndices(size: Int, fromIndex: Int, toIndex: Int) {
        if (fromIndex > toIndex) {
            throw IllegalArgumentException("fromIndex ($fromIndex) is greater than toIndex ($toIndex).")
        }
        if (fromIndex < 0) {
            throw IndexOutOfBoundsException("fromIndex ($fromIndex) is less than zero.")
        }
        if (toIndex > size) {
            throw IndexOutOfBoundsException("toIndex ($toIndex) is greater than size ($size).")
        }
    }

    /**
     * Counts the bits needed for i - 1 and shifts 1 by that count, giving the smallest power of
     * two not below i. For i = 5, the value 4 has 29 leading zeros, so the result is 1 shl 3 = 8;
     * i = 8 also gives 8, and i = 1 gives 1.
     */
    fun nextPowerOfTwo(i: Int): Int {
        return 1 shl (32 - Integer.numberOfLeadingZeros(i - 1))
    }

    /**
     * BlockSequence runs the block lazily, starting it anew for each iterator.
     */
    fun <T> sequenceFromBlock(block: suspend SequenceScope<T>.() -> Unit): Sequence<T> {
        return BlockSequence(block)
    }

    /**
     * A BlockingObserver pushes the source's notifications into the queue, and this loop takes
     * them one at a time and replays them on observer until a terminal notification, disposal or
     * interruption.
     */
    fun <T> subscribeBlocking(source: ObservableSource<out T>, observer: Observer<in T>) {
        val queue = LinkedBlockingQueue<Any>()
        val blocking = BlockingObserver<T>(queue)
        // observer receives the BlockingObserver as its Disposable before the source starts, so
        // disposing it makes the loop's isDisposed check end the wait.
        observer.onSubscribe(blocking)
        source.subscribe(blocking)
        while (!blocking.isDisposed) {
            // poll hands over already queued notifications without blocking; take waits only when
            // the queue is empty.
            var item: Any? = queue.poll()
            if (item == null) {
                try {
                    item = queue.take()
                } catch (ie: InterruptedException) {
                    // On interruption, upstream is disposed and the InterruptedException reaches
                    // observer as its error, ending the loop.
                    blocking.dispose()
                    observer.onError(ie)
                    break
                }
            }
            // acceptFull delivers the notification and returns true only for error or completion,
            // so ordinary values keep the loop running.
            if (blocking.isDisposed || item === BlockingObserver.TERMINATED
                || NotificationLite.acceptFull(item, observer)
            ) {
                break
            }
        }
    }

    /**
     * Rejects a null callback with a NullPointerException naming it, then blocks through
     * subscribeBlocking. The fourth LambdaObserver argument ignores the onSubscribe disposable.
     */
    fun <T> subscribeWithCallbacks(
        source: ObservableSource<out T>,
        onNext: Consumer<in T>,
        onError: Consumer<in Throwable>,
        onComplete: Action
    ) {
        Objects.requireNonNull<Consumer<in T>>(onNext, "onNext is null")
        Objects.requireNonNull<Consumer<in Throwable>>(onError, "onError is null")
        Objects.requireNonNull<Action>(onComplete, "onComplete is null")
        subscribeBlocking(
            source, LambdaObserver(onNext, onError, onComplete, Functions.emptyConsumer())
        )
    }
    /**
     * Returns Nothing, so a call can stand where a value is expected.
     */
    fun throwIndexOverflow(): Nothing {
        throw ArithmeticException("Index overflow has happened.")
    }
    /**
     * Groups thousands with the default locale's separator; for example, 12345 prints as "12,345"
     * in an English locale.
     */
    fun formatCount(total: Int): String {
        return String.format(Locale.getDefault(), "%,d", total)
    }

    fun toSearchFilter(arguments: Map<String, String>, suggestions: List<Suggestion>): Filter {
        // Any value other than exactly "SALE", including a missing key, selects RENTAL.
        val businessType =
            if (arguments["business"] == "SALE") BusinessType.SALE else BusinessType.RENTAL
        val listingTypes = arguments["listingType"]?.let { singletonList2(it) } ?: emptyList()
        val unitTypes = arguments["unitTypes"]?.let { singletonList2(it) } ?: emptyList()
        val addresses = suggestions.map {
            // Each metadata value is cast to String?, so a missing key yields null and a
            // non-String value throws ClassCastException.
            Address(
                zone = it.metadata["addressZone"] as String?,
                city = it.metadata["addressCity"] as String?,
                state = it.metadata["addressState"] as String?,
                street = it.metadata["addressStreet"] as String?,
                neighborhood = it.metadata["addressNeighborhood"] as String?
            )
        }
        // Only the key's presence matters, not its value; when the key is absent, metadata is null
        // rather than an empty list.
        val metadata =
            if (arguments.containsKey("hasVideosOrVirtualTour")) singletonList2("VIDEO AND VIRTUAL TOUR") else null
        // These three fields are always one-element lists; a missing key gives [0], and "1,000"
        // parses as 1000.
        val parkingSpaces = singletonList2(arguments.parseIntWithCommas("parkingSpaces"))
        val suites = singletonList2(arguments.parseIntWithCommas("bathrooms"))
        val bedrooms = singletonList2(arguments.parseIntWithCommas("bedrooms"))
        // Copies each Address field by field, so normalizedAddresses matches addresses in length
        // and order.
        val normalizedAddresses = addresses.map {
            NormalizedAddress(
                zone = it.zone,
                city = it.city,
                state = it.state,
                street = it.street,
                country = it.country,
                valueZone = it.valueZone,
                neighborhood = it.neighborhood,
                streetNumber = it.streetNumber
            )
        }
        val warranties = arguments["warranties"]?.let { singletonList2(it) } ?: emptyList()
        // Missing bounds default to 0; a present non-numeric value throws NumberFormatException.
        val minArea = arguments["usableAreasMin"]?.toInt() ?: 0
        val minPrice = arguments["priceMin"]?.toLong() ?: 0L
        val maxArea = arguments["usableAreasMax"]?.toInt() ?: 0
        val maxPrice = arguments["priceMax"]?.toLong() ?: 0L
        // The split does not trim, so "pool, gym" yields " gym" with a leading space; the result
        // is null when the key is absent.
        val amenities = arguments["amenities"]?.split(",")
        return Filter(
            businessType = businessType,
            listingTypes = listingTypes,
            unitTypes = unitTypes,
            addresses = addresses,
            metadata = metadata,
            parkingSpaces = parkingSpaces,
            bathrooms = suites,
            bedrooms = bedrooms,
            normalizedAddresses = normalizedAddresses,
            warranties = warranties,
            fromArea = minArea,
            fromPrice = minPrice,
            toArea = maxArea,
            toPrice = maxPrice,
            amenities = amenities

        )
    }

    /**
     * Gives 0 for a missing key and strips grouping commas before toInt, so any other non-digit
     * text throws NumberFormatException.
     */
    fun Map<String, String>.parseIntWithCommas(key: String?): Int {
        return if (containsKey(key)) this[key]?.replace(",", "")?.toInt() ?: 0 else 0
    }

    /**
     * Keeps insertion order; a null value becomes the string "null".
     */
    fun Map<String, Any?>.toStringValues(): Map<String, String> {
        val destination = LinkedHashMap<String, String>(capacityFor(this.size))
        for (entry in this)
            destination[entry.key] = entry.value.toString()
        return destination
    }

    fun isNotEmptyList(list: List<*>): Boolean {
        return list.isNotEmpty()
    }

    fun <T> singletonList2(t: T): List<T> {
        return Collections.singletonList(t)
    }

    /**
     * Keeps only the first mapping in iteration order; an empty map throws NoSuchElementException
     * from next().
     */
    fun <K, V> firstEntryMap(map: Map<K, V>): Map<K, V> {
        val (key, value) = map.iterator().next()
        return Collections.singletonMap(key, value)
    }
    suspend fun yieldNow() {
        kotlinx.coroutines.yield()
    }


    fun logFine(task: NamedTask, run: TaskGroup, details: String) {
        // Left-aligns details in 22 characters, so task names line up after the colon.
        TaskManager.logger.fine(
            "${run.tag} ${"%-22s".format(details)}: ${task.name}"
        )
    }

    @Throws(IOException::class)
    fun <T> appendItem(appendable: Appendable, element: T, transform: ((T) -> CharSequence)?) {
        // transform takes priority, then CharSequence (null included), then Char; any other value
        // is appended as its toString().
        when {
            transform != null -> appendable.append(transform(element))
            element is CharSequence? -> appendable.append(element)
            element is Char -> appendable.append(element)
            else -> appendable.append(element.toString())
        }
    }

    fun <T> arrayListOfAll(vararg elements: T): ArrayList<T> {
        return if (elements.isEmpty()) ArrayList() else ArrayList(elements.asList())
    }

    // Returns the index of the element, or -(insertion point + 1) when it is absent.
    fun <T : Comparable<T>> List<T?>.searchSorted(element: T?, fromIndex: Int = 0, toIndex: Int = size): Int {
        checkRangeIndices(size, fromIndex, toIndex)
        var low = fromIndex
        var high = toIndex - 1
        while (low <= high) {
            // The unsigned shift keeps the midpoint non-negative even if low + high overflows Int.
            val mid = (low + high) ushr 1
            val cmp = compareNullable(get(mid), element)
            if (cmp < 0) {
                low = mid + 1
            } else if (cmp > 0) {
                high = mid - 1
            } else {
                return mid
            }
        }
        // Searching 4 in [1, 3, 5] ends with low = 2, so it returns -3; the + 1 keeps insertion
        // point 0 negative.
        return -(low + 1)
    }

    // Nulls sort before any non-null value.
    fun <T : Comparable<*>> compareNullable(first: T?, second: T?): Int {
        // The identity check treats two nulls as equal before the null ordering applies.
        if (first === second) return 0
        if (first == null) return -1
        if (second == null) return 1
        @Suppress("UNCHECKED_CAST")
        return (first as Comparable<Any>).compareTo(second)
    }

    /**
     * Replaces every occurrence of each placeholder; a template without them comes back unchanged.
     */
    fun fillImageSize(template: String, width: Int, height: Int): String {
        return template.replace("{action}", "fit-in")
            .replace("{width}", width.toString())
            .replace("{height}", height.toString())
    }

    fun <T> instantiateProvider(providerClass: Class<*>, serviceClass: Class<T>): T {
        try {
            // A class that doesn't implement serviceClass, a missing public no-arg constructor, or
            // a constructor failure all surface as ServiceConfigurationError with the cause
            // attached.
            return providerClass.asSubclass(serviceClass).getConstructor().newInstance()
        } catch (e: Exception) {
            throw ServiceConfigurationError("Provider ${providerClass.name} could not be instantiated.", e)
        }
    }

    // Shifts left by one and sets the lowest bit as a marker.
    fun shiftWithMarkerBit(value: Long): Long {
        // 5 becomes 11 and 0 becomes 1, so an odd result marks values built here rather than by
        // shiftWithoutMarkerBit; the top bit of value is lost.
        return (value shl 1) + 1L
    }

    // Shifts left by one and leaves the lowest bit clear.
    fun shiftWithoutMarkerBit(value: Long): Long {
        return value shl 1
    }

    fun emptyDisposable(): Disposable {
        // dispose runs a no-op.
        return Disposables.fromRunnable(Functions.EMPTY_RUNNABLE)
    }

    fun <T> emptyItems(): List<T> {
        return emptyList()
    }

    // Rounds a nanosecond count to s, ms or µs and pads it to six characters.
    fun formatElapsedNanos(ns: Long): String {
        // Each branch adds or subtracts half a unit before integer division, rounding half away
        // from zero, and each threshold sits at 999.5 of the smaller unit. So 999499 ns gives
        // (999499 + 500) / 1000 = 999 µs, while 999500 ns gives (999500 + 500000) / 1000000 = 1 ms
        // rather than 1000 µs.
        val text = when {
            ns <= -999500000 -> "${(ns - 500000000) / 1000000000} s "
            ns <= -999500 -> "${(ns - 500000) / 1000000} ms"
            ns <= 0L -> "${(ns - 500) / 1000} \u00b5s"
            ns < 999500 -> "${(ns + 500) / 1000} \u00b5s"
            ns < 999500000 -> "${(ns + 500000) / 1000000} ms"
            else -> "${(ns + 500000000) / 1000000000} s "
        }
        // The seconds labels carry a trailing space so every unit takes two characters; %6s
        // right-aligns the text to width six.
        return "%6s".format(text)
    }

    /**
     * An empty list gives "0" and a single element gives its own string; a longer list passes its
     * first and last elements to combine.
     */
    fun <T> List<T>.rangeLabel(combine: (String, String) -> String): String {
        return if (isEmpty()) {
            "0"
        } else if (size > 1) {
            combine(first().toString(), last().toString())
        } else {
            first().toString()
        }
    }

    fun Double.formatAsCurrency(hideCents: Boolean = false): String {
        // Uses the pt-BR currency format whatever the device locale. hideCents drops all fraction
        // digits, and the formatter's non-breaking spaces become plain spaces.
        val formatter = NumberFormat.getCurrencyInstance(Locale("pt", "BR"))
        if (hideCents) {
            formatter.maximumFractionDigits = 0
            formatter.minimumFractionDigits = 0
        }
        return formatter.format(this).replace("\u00a0", " ")
    }

    fun <T> List<T>.lastPosition(): Int {
        // An empty list gives -1.
        return size - 1
    }

    fun <T : Any> T.identityLabel(): String {
        // Uses the runtime class's simple name and the decimal hashCode, which a class may
        // override.
        return this::class.java.simpleName + "@" + hashCode()
    }

    internal fun segmentOf(value: Any?): Segment<*> {
        // Throws IllegalStateException for the NO_SEGMENT marker; any other non-Segment value
        // throws ClassCastException at the cast.
        if (value === SegmentMarkers.NO_SEGMENT) {
            error("Does not contain segment")
        }
        return value as Segment<*>
    }

    fun <T> listOfNotEmpty(vararg elements: T): List<T> {
        // asList wraps the vararg array rather than copying it.
        return if (elements.isNotEmpty()) elements.asList() else emptyList()
    }

    fun <T> listOfArray(vararg t: T): List<T> {
        // toList copies the elements into a new list.
        return t.toList()
    }

    fun setFontFromAsset(view: AppCompatTextView, context: AssetManager, assetPath: String): Unit? {
        val fontType = Typeface.createFromAsset(context, assetPath)
        // Returns null only when createFromAsset gives null; otherwise the typeface is set and
        // Unit is returned.
        return fontType?.let { view.typeface = it }
    }



    // Reads the bits as an unsigned value.
    fun longToDouble(l2: Long): Double {
        // Splits the bits into the upper 53 and lower 11 so each part converts exactly, then
        // recombines them as high * 2048 + low; -1L yields about 1.8e19 rather than -1.0.
        return (l2 ushr 11).toDouble() * 2048 + (l2 and 0x7ffL)
    }
    fun msToNanos(l: Long): Long {
        // 1 ms is 1,000,000 ns; inputs beyond Long.MAX_VALUE / 1000000 wrap around.
        return l * 1000000
    }


    // Initial map capacity that holds the given number of mappings without resizing.
    fun capacityFor(numMappings: Int): Int {
        // Applies the 0.75 load factor, so 12 mappings give 12 / 0.75 + 1 = 17. Counts below 3
        // just add one, negative counts pass through, and counts from 2^30 up give Int.MAX_VALUE.
        return when {
            numMappings < 0 -> numMappings
            numMappings < 3 -> numMappings + 1
            numMappings < 1073741824 -> (numMappings / 0.75f + 1.0f).toInt()
            else -> Int.MAX_VALUE
        }
    }

    class BlockSequence<T> constructor(val block: suspend SequenceScope<T>.() -> Unit) : Sequence<T> {
        /**
         * Each call starts block again, so the sequence can be iterated repeatedly.
         */
        override fun iterator(): Iterator<T> {
            return kotlin.sequences.iterator(block)
        }
    }
}
