/*
 * Groups stateless helpers that have little to do with each other: sRGB-aware color blending,
 * building date formats, debug and info logging behind one tag, RxJava scheduler wiring, string
 * interleaving and lenient %s formatting, phone and time parsing, turning amenity items into a
 * list of headers and rows, and mapping raw multi-factor records to Firebase MultiFactorInfo
 * objects. The only value the helpers share is the log tag. logHeader, logFloat and logPair all go
 * through logDebug. No helper relies on another having been called first.
 */
package app.util3

import android.text.TextUtils
import android.util.Log
import com.google.android.gms.internal.firebase_auth.zzbm
import com.google.android.gms.internal.firebase_auth.zzfh
import com.google.firebase.auth.MultiFactorInfo
import com.google.firebase.auth.PhoneMultiFactorInfo
import com.jalderex.core.domain.entity.lead.Phone
import com.jalderex.filter.amenities.list.AmenityListItem
import com.jalderex.filter.amenities.list.view.adapters.AmenityItem
import com.jalderex.filter.amenities.list.view.adapters.AmenityType
import logging.LogUtils
import org.threeten.bp.OffsetDateTime
import org.threeten.bp.format.DateTimeFormatter
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.logging.Level
import java.util.logging.Logger

object Disposables {
    /**
     * Log.isLoggable checks this tag, so messages are written only when the device has this tag
     * enabled at the needed level.
     */
    private const val TAG = "FIAM.Display"

    fun addToDisposables(
        b: io.reactivex.disposables.Disposable,
        disposableBag: io.reactivex.disposables.CompositeDisposable
    ) {
        disposableBag.b(b)
    }

    /**
     * Alpha is blended directly, but red, green and blue are converted to linear light, blended
     * there, and converted back to sRGB. Fraction is not clamped, so values outside 0..1
     * extrapolate. Example: fraction 0.5 from 0xFF000000 to 0xFFFFFFFF gives linear 0.5, which
     * maps to sRGB about 0.7354. That times 255 is about 187.5, which rounds to 188, so the result
     * is 0xFFBCBCBC and not the plain midpoint 0xFF808080.
     */
    fun interpolateColor(fraction: Float, startValue: Int, endValue: Int): Int {
        if (startValue == endValue) {
            return startValue
        }
        // Each channel is taken out by shifting and masking with 0xff, which removes the sign that
        // shr keeps, so an alpha byte of 0xFF reads as 1.0.
        val startA = (startValue shr 24 and 0xff) / 255.0f
        val startR: Float = srgbToLinear((startValue shr 16 and 0xff) / 255.0f)
        val startG: Float = srgbToLinear((startValue shr 8 and 0xff) / 255.0f)
        val startB: Float = srgbToLinear((startValue and 0xff) / 255.0f)
        val endA = (endValue shr 24 and 0xff) / 255.0f
        val endR: Float = srgbToLinear((endValue shr 16 and 0xff) / 255.0f)
        val endG: Float = srgbToLinear((endValue shr 8 and 0xff) / 255.0f)
        val endB: Float = srgbToLinear((endValue and 0xff) / 255.0f)

        // compute the interpolated color in linear space
        var a = startA + fraction * (endA - startA)
        var r = startR + fraction * (endR - startR)
        var g = startG + fraction * (endG - startG)
        var b = startB + fraction * (endB - startB)

        // convert back to sRGB in the [0..255] range
        a = a * 255.0f
        r = linearToSrgb(r) * 255.0f
        g = linearToSrgb(g) * 255.0f
        b = linearToSrgb(b) * 255.0f
        // Each rounded channel is shifted back into its byte. Alpha 255 shifted left by 24 gives a
        // negative Int, which is how opaque colors are normally stored.
        return Math.round(a) shl 24 or
                (Math.round(r) shl 16) or
                (Math.round(g) shl 8) or
                Math.round(b)
    }

    /**
     * sRGB decoding: inputs at or below 0.04045 use the linear segment and larger ones the 2.4
     * power curve. Input is expected in 0..1; for example 0.5 maps to about 0.214.
     */
    fun srgbToLinear(c: Float): Float {
        return if (c <= 0.04045f) c / 12.92f else Math.pow(
            ((c + 0.055f) / 1.055f).toDouble(),
            2.4f.toDouble()
        ).toFloat()
    }

    /**
     * Inverse of srgbToLinear, with threshold 0.0031308 and exponent 1/2.4, so a round trip gives
     * back the input up to float rounding.
     */
    fun linearToSrgb(c: Float): Float {
        return if (c <= 0.0031308f) c * 12.92f else (1.055f * Math.pow(
            c.toDouble(),
            (1.0f / 2.4f).toDouble()
        ) - 0.055f).toFloat()
    }

    /**
     * type is only used to name the class in the IllegalStateException thrown when o is null.
     */
    fun <T> requireSet(o: T, type: Class<T>) {
        if (o == null) {
            throw IllegalStateException(type.canonicalName + " must be set")
        }
    }

    /**
     * Builds a US-locale SimpleDateFormat from fixed English patterns, not from the device locale,
     * and joins the date and time parts with a space. For example SHORT, SHORT gives "M/d/yy h:mm
     * a". FULL and LONG share one time pattern. Any style other than the four DateFormat constants
     * throws IllegalArgumentException.
     */
    fun getDateTimeFormat(dateStyle: Int, timeStyle: Int): DateFormat {
        val builder = StringBuilder()
        builder.append(
            when (dateStyle) {
                DateFormat.FULL -> "EEEE, MMMM d, yyyy"
                DateFormat.LONG -> "MMMM d, yyyy"
                DateFormat.MEDIUM -> "MMM d, yyyy"
                DateFormat.SHORT -> "M/d/yy"
                else -> throw IllegalArgumentException("Unknown DateFormat style: $dateStyle")
            }
        )
        builder.append(" ")
        builder.append(
            when (timeStyle) {
                DateFormat.FULL -> "h:mm:ss a z"
                DateFormat.LONG -> "h:mm:ss a z"
                DateFormat.MEDIUM -> "h:mm:ss a"
                DateFormat.SHORT -> "h:mm a"
                else -> throw IllegalArgumentException("Unknown DateFormat style: $timeStyle")
            }
        )
        return SimpleDateFormat(builder.toString(), Locale.US)
    }

    /**
     * The text is logged as it is and is not treated as a format string. It is dropped unless the
     * tag is loggable at DEBUG.
     */
    fun logDebug(format: String) {
        if (Log.isLoggable(TAG, Log.DEBUG)) {
            Log.d(TAG, format)
        }
    }


    /**
     * This and the next two helpers build their message before logDebug checks the level, so the
     * string work is done even when DEBUG is off.
     */
    fun logHeader(s: String) {
        logDebug("============ $s ============")
    }

    fun logFloat(name: String, value: Float) {
        logDebug("$name: $value")
    }

    fun logPair(name: String, x: Float, y: Float) {
        logDebug("$name: ($x, $y)")
    }

    /**
     * Same gate as logDebug, but at INFO level.
     */
    fun logInfo(format: String) {
        if (Log.isLoggable(TAG, Log.INFO)) {
            Log.i(TAG, format)
        }
    }

    /**
     * subscribeOn takes effect wherever it sits in the chain, so upstream work runs on the io
     * scheduler while emissions reach subscribers on the Android main thread.
     */
    fun <T> observeOnMainSubscribeOnIo(m: io.reactivex.Observable<T>): io.reactivex.Observable<T> {
        return m.observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribeOn(io.reactivex.schedulers.Schedulers.io());
    }

    /**
     * Same scheduler arrangement as above, for a Single.
     */
    fun <T> observeOnMainSingle(t: io.reactivex.Single<T>): io.reactivex.Single<T> {
        return t.observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribeOn(io.reactivex.schedulers.Schedulers.io())
    }

    // Alternates the characters of both strings, starting with the first one
    fun interleave(password: String, name: String): String {
        // password must be as long as name or exactly one longer. For example "ace" and "bd" give
        // "abcde"; any other length gap throws IllegalArgumentException.
        require(password.length - name.length in 0..1) { "Invalid input received" }
        val totalLength = password.length + name.length
        val bodyBuilder = StringBuilder(totalLength)
        for (i in password.indices) {
            bodyBuilder.append(password[i])
            // When password is one longer, name has no character at the last index, so only the
            // password character is added.
            if (name.length > i) {
                bodyBuilder.append(name[i])
            }
        }
        return bodyBuilder.toString()
    }

    fun Int?.unboxOrZero() =
        this ?: 0

    /**
     * Some collections throw ClassCastException or NullPointerException from contains for an
     * unsupported type or a null. Here that counts as not contained, and the exception does not
     * propagate.
     */
    fun Collection<*>.safeContains(o: Any?): Boolean {
        return try {
            this.contains(o)
        } catch (e: ClassCastException) {
            false
        } catch (e: NullPointerException) {
            false
        }
    }

    /**
     * The key is checked first, so when both are null the message reports the null key.
     */
    fun checkNotNullEntry(key: Any?, value: Any?) {
        if (key == null) {
            throw NullPointerException("null key in entry: null=$value")
        }
        if (value == null) {
            throw NullPointerException("null value in entry: $key=null")
        }
    }

    fun parsePhone(phone: String): Phone? {
        val regex = "[^A-Za-z0-9]".toRegex()
        val cleanPhone = phone.replace(regex, "")

        // Only characters other than letters and digits are stripped. More than 10 must
        // remain, and the first two become the area code, so "11-98765-4321" gives area 11 and
        // number 987654321. Shorter input yields null.
        if (cleanPhone.length > 10) {
            // The cleaning keeps letters, so a cleaned string that still holds any letter makes
            // toLong throw NumberFormatException instead of returning null.
            val area = cleanPhone.substring(0, 2).toLong();
            val number = cleanPhone.substring(2, cleanPhone.length).toLong();

            return Phone(area, number);
        }
        return null
    }

    /**
     * Builds a flat list from the items: each category becomes a header row followed by its items
     * sorted by name. Only the AMENITY and QUERY groups are used. AMENITY categories go into a map
     * sorted by category. QUERY categories are added to that same map, so they are sorted in with
     * the AMENITY ones, and a QUERY category with the same key replaces the AMENITY one. With no
     * AMENITY group, QUERY categories keep the order in which they first appear.
     */
    fun groupAmenities(sortedEntries: List<AmenityItem>): List<AmenityListItem> {
        val groupedListItems = un.q_2.h0(sortedEntries).groupBy { it.type }

        val amenities: MutableMap<String, List<AmenityItem>> =
            groupedListItems[AmenityType.AMENITY]?.groupBy { it.category }?.toSortedMap() ?: linkedMapOf()
        val queryItems = groupedListItems[AmenityType.QUERY]?.groupBy {
            it.category
        }?.toList()

        val query = queryItems.orEmpty()

        amenities.putAll(query)
        val sortedItems = amenities

        val list = mutableListOf<AmenityListItem>()


        // Rows are added to list as a side effect, in map order: the header first, then that
        // section's items.
        val sectionsList = sortedItems.map { x ->
            val sorted = x.value.sortedWith(compareBy {
                it.name
            })
            // Every section comes from a single type group, so the last item's type decides
            // between HEADER_QUERY and HEADER. groupBy never makes empty lists, so last() has an
            // element.
            val headerType = when {
                sorted.last().type == AmenityType.QUERY -> {
                    AmenityListItem.AmenityItemType.HEADER_QUERY
                }
                else -> {
                    AmenityListItem.AmenityItemType.HEADER
                }
            }

            list.add(
                AmenityListItem(
                    headerType,
                    item = null,
                    name = x.key
                )
            )


            val items = sorted.map {
                AmenityListItem(
                    when {
                        // The row type is chosen by checking whether the enum name contains
                        // "QUERY", not by comparing with AmenityType.QUERY.
                        it.type.name.contains("QUERY") -> {
                            AmenityListItem.AmenityItemType.QUERY
                        }
                        else -> {
                            AmenityListItem.AmenityItemType.ITEM
                        }
                    },
                    item = it,
                    name = null
                )
            }
            list.addAll(items)
        }
        return list
    }

    /**
     * Needs ISO offset date-time text and keeps the hour and minute as written in that text's own
     * offset, in 24-hour form. Text it cannot parse throws DateTimeParseException.
     */
    fun formatTime(timeCalled: String): String {
        val pattern = "HH:mm"
        return OffsetDateTime.parse(timeCalled).format(DateTimeFormatter.ofPattern(pattern))
    }

    /**
     * An index of zero or below logs an error and returns an empty string. Otherwise the index is
     * appended as text, so "row" and 3 give "row3".
     */
    fun prefixOf(s: String, index: Int): String {
        if (index <= 0) {
            LogUtils.logError("index out of range for prefix", s)
            return ""
        }
        return s + index
    }

    /**
     * Each %s is replaced by the next argument; arguments left over are appended in brackets. Only
     * %s is recognised, and placeholders with no argument stay as they are. Example: "a %s b %s"
     * with 1 gives "a 1 b %s", and "x" with 1, 2 gives "x [1, 2]".
     */
    fun formatMessage(template: String, vararg args: Any?): String {
        @Suppress("UNCHECKED_CAST")
        val args = args as Array<Any?>

        // Turn every argument into a string, tolerating failing toString() calls
        for (index in args.indices) {
            val arg = args[index]
            args[index] = if (arg == null) {
                "null"
            } else {
                try {
                    arg.toString()
                } catch (e: Exception) {
                    // If toString fails, the class name plus the identity hash in hex stands in
                    // for the argument, and a warning is logged through java.util.logging.
                    val objectToString =
                        arg.javaClass.name + '@' + Integer.toHexString(System.identityHashCode(arg))
                    Logger.getLogger("com.google.common.base.Strings").logp(
                        Level.WARNING,
                        "com.google.common.base.Strings",
                        "lenientToString",
                        "Exception during lenientFormat for $objectToString",
                        e
                    )
                    "<" + objectToString + " threw " + e.javaClass.name + ">"
                }
            }
        }

        // The initial capacity assumes about 16 characters per argument.
        val builder = StringBuilder(template.length + 16 * args.size)
        var templateStart = 0
        var i = 0
        while (i < args.size) {
            val placeholderStart: Int = template.indexOf("%s", templateStart)
            if (placeholderStart == -1) {
                break
            }
            builder.append(template, templateStart, placeholderStart)
            builder.append(args[i])
            // Moves past the two characters of the placeholder.
            templateStart = placeholderStart + 2
            i++
        }
        builder.append(template, templateStart, template.length)

        // Append extra arguments after the last placeholder
        if (i < args.size) {
            builder.append(" [")
            builder.append(args[i])
            i++
            while (i < args.size) {
                builder.append(", ")
                builder.append(args[i])
                i++
            }
            builder.append(']')
        }
        return builder.toString()
    }

    /**
     * Null or empty input returns the value of zzbm.h cast to the result type. Otherwise an entry
     * becomes a PhoneMultiFactorInfo only if it is non-null and its d is non-empty. Other entries
     * are skipped, so the result can be shorter than the input, or empty.
     */
    fun toMultiFactorInfos(
        mfaInfoList: List<zzfh?>?
    ): List<MultiFactorInfo> {
        if (mfaInfoList == null || mfaInfoList.isEmpty()) {
            @Suppress("UNCHECKED_CAST")
            return zzbm.h as List<MultiFactorInfo>
        }

        val multiFactorInfos = ArrayList<MultiFactorInfo>()

        for (mfaInfo in mfaInfoList) {
            val factor = if (mfaInfo != null && !TextUtils.isEmpty(mfaInfo.d)) {
                PhoneMultiFactorInfo(mfaInfo.e, mfaInfo.f_3, mfaInfo.g, mfaInfo.d)
            } else {
                null
            }

            if (factor != null) {
                multiFactorInfos.add(factor)
            }
        }

        return multiFactorInfos
    }
}
