/*
 * Collects stateless helpers that share no data, so callers may invoke them in any order. One
 * group converts between plain Kotlin values and zzap trees and calls named entries of a zzg
 * scope. Others score runs in a QR ByteMatrix, scan byte rows and columns, format and title-case
 * strings, and wrap angles. The rest look up coil components, open a URL in a Custom Tab or
 * WebViewActivity, route Rx work to background and main threads, and check for null or empty
 * values. wrapObject and convertEntity call themselves on nested elements, and requireAllNonNull
 * uses requireNonNullAt for each argument.
 */
package app.util

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.text.TextUtils
import androidx.browser.customtabs.CustomTabColorSchemeParams
import androidx.browser.customtabs.CustomTabsIntent
import androidx.core.content.ContextCompat
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import com.google.android.gms.internal.measurement.zzaf
import com.google.android.gms.internal.measurement.zzaq
import com.google.android.gms.internal.measurement.zzai
import com.google.android.gms.internal.measurement.zzah
import com.google.android.gms.internal.measurement.zzam
import com.google.android.gms.internal.measurement.zzg
import com.google.android.gms.internal.measurement.zzat
import com.google.android.gms.internal.measurement.zzap
import com.google.android.gms.measurement.internal.zzfv
import com.google.zxing.qrcode.encoder.ByteMatrix
import coil.ComponentRegistry
import coil.decode.Decoder
import coil.fetch.Fetcher
import coil.map.Mapper
import br.com.jalrelix.imoveis.commons.WebViewActivity
import br.com.jalrelix.imoveis.util.CustomTabsHelper
import com.google.android.gms.internal.measurement.zzh
import com.google.android.gms.internal.measurement.zzae
import com.google.android.gms.internal.measurement.zzgy
import br.com.jalrelix.aluguel.R
import okio.BufferedSource
import java.util.ArrayList
import java.util.Locale
import java.util.Objects
import java.util.logging.Level
import java.util.logging.Logger
import kotlin.math.ln
import kotlin.math.tan

object ScriptUtils {

    /**
     * Resolves the function name from objectValue, then tries the scope entry first, then the
     * built-in "hasOwnProperty", and throws IllegalArgumentException for any other name.
     */
    fun callFunction(scope: zzg, objectValue: zzap, callCtx: zzg, args: List<zzap>): zzap {
        // The cast throws ClassCastException when objectValue is not a zzat.
        val functionName = (objectValue as zzat).zzi()

        // Because the scope is checked first, a scope entry named "hasOwnProperty" takes
        // precedence over the built-in branch below.
        if (scope.zzh(functionName)) {
            val functionValue = scope.zzd(functionName)
            if (functionValue is zzai) {
                return functionValue.zza(callCtx, args)
            } else {
                throw java.lang.IllegalArgumentException(String.format("%s is not a function", functionName))
            }
        } else if ("hasOwnProperty" == functionName) {
            zzh.zzh("hasOwnProperty", 1, args)
            // args[0] is read directly, so reaching this line with an empty list throws
            // IndexOutOfBoundsException; the argument is passed through callCtx.zzb before its
            // zzi() name is looked up in scope.
            return if (scope.zzh(callCtx.zzb(args[0]).zzi())) {
                zzap.zzk
            } else {
                zzap.zzl
            }
        } else {
            throw java.lang.IllegalArgumentException(
                String.format(
                    "Object has no function %s",
                    functionName
                )
            )
        }
    }

    /**
     * Maps null to zzap.zzg and every Double, Long or Int to a zzah holding a Double, so a Long
     * such as 9007199254740993 becomes 9007199254740992.0. Float, Short, Set, arrays and any other
     * type throw IllegalArgumentException.
     */
    fun wrapObject(o: Any?): zzap {
        return if (o == null) {
            zzap.zzg
        } else if (o is String) {
            zzat(o)
        } else if (o is Double) {
            zzah(o)
        } else if (o is Long) {
            zzah(o.toDouble())
        } else if (o is Int) {
            zzah(o.toDouble())
        } else if (o is Boolean) {
            zzaf(o)
        } else if (o is Map<*, *>) {
            val objectValue = zzam()
            for (key in o.keys) {
                // The value is wrapped before the key is checked, so an unsupported value under a
                // null key still throws even though that entry is then skipped.
                val v = wrapObject(o[key])
                if (key != null) {
                    // Distinct keys can collide, for example Int 1 and String "1"; both reach zzr
                    // as "1" in the map's iteration order.
                    val k: String = if (key !is String) {
                        // Allow non-string map keys, but immediately convert them to strings
                        key.toString()
                    } else {
                        key
                    }
                    objectValue.zzr(k, v)
                }
            }
            objectValue
        } else if (o is List<*>) {
            val arrayValue = zzae()
            for (value in (o as List<Any>)) {
                // Null elements become zzap.zzg through the recursive call, and elements are added
                // in list order.
                val v = wrapObject(value)
                arrayValue.zzq(arrayValue.zzc(), v)
            }
            arrayValue
        } else {
            throw java.lang.IllegalArgumentException("Invalid value type")
        }
    }

    /**
     * Returns the value paired with the first cond equal to needle, where null matches null.
     * Entries past the shorter array are ignored, so needle "b" with conds ["a","b","b"] and
     * values ["1","2"] gives "2". A matched null value looks the same as no match.
     */
    fun findMatching(needle: String?, conds: Array<String?>, values: Array<String?>): String? {
        for (i in 0 until kotlin.math.min(conds.size, values.size)) {
            val cond = conds[i]
            if ((needle == null && cond == null) || (needle?.equals(cond) == true)) {
                return values[i]
            }
        }
        return null
    }

    fun getGoogleAppId(context: Context, firebaseAppId: String?, firebaseApiKey: String?): String? {
        Objects.requireNonNull(context, "null reference")
        // A null or empty firebaseApiKey falls back to zzfv.zza(context); otherwise the key itself
        // is passed to zzfv.zzb with "google_app_id".
        val applicationId = if (TextUtils.isEmpty(firebaseApiKey)) {
            zzfv.zza(context)
        } else {
            firebaseApiKey
        }
        return zzfv.zzb("google_app_id", context.resources, applicationId)
    }

    /**
     * Find repetitive blocks of 5 or more cells and add the penalty when such blocks are found
     */
    fun computePenaltyRule1(encMatrix: ByteMatrix, isHorizontal: Boolean): Int {
        // Each run of n ≥ 5 equal cells adds 3 + (n − 5), so a run of 7 adds 5 and a run of 4 adds
        // nothing. A horizontal pass walks rows as array[i][j]; a vertical pass reads array[j][i].
        var penalties = 0
        val iLimit = if (isHorizontal) encMatrix.height else encMatrix.width
        val jLimit = if (isHorizontal) encMatrix.width else encMatrix.height
        val encMatrixData: Array<ByteArray> = encMatrix.array
        for (i in 0 until iLimit) {
            var numSameBitCells = 0
            // If the first cell holds -1, it goes through the increment branch from 0 to 1, which
            // gives the same count as starting a new run.
            var prevBit = (-1).toByte()
            for (j in 0 until jLimit) {
                val bit = if (isHorizontal) encMatrixData[i][j] else encMatrixData[j][i]

                if (bit == prevBit) {
                    numSameBitCells++
                } else {
                    if (numSameBitCells >= 5) {
                        penalties += 3 + numSameBitCells - 5
                    }
                    prevBit = bit
                    numSameBitCells = 1 // include the cell itself in the run
                }
            }

            // A run that reaches the edge ends without a change of bit, so it is scored after the
            // inner loop.
            if (numSameBitCells >= 5) {
                penalties += 3 + numSameBitCells - 5
            }
        }
        return penalties
    }

    /**
     * Returns obj unchanged when it is not null; otherwise the exception message names the given
     * index.
     */
    fun requireNonNullAt(obj: Any?, index: Int): Any {
        return obj ?: throw NullPointerException("at index $index")
    }

    /**
     * Checks the arguments in order and reports only the first null, so (a, null, null) fails with
     * "at index 1". On success it returns the same array.
     */
    fun requireAllNonNull(vararg objects: Any?): Array<out Any?> {
        objects.forEachIndexed { index, obj ->
            requireNonNullAt(obj, index)
        }
        return objects
    }

    fun List<String>.toLongList(): List<Long> {
        val result: MutableList<Long> = ArrayList(size)
        // String.toLong throws NumberFormatException on input such as "" or "1.5", and no partial
        // list is returned.
        for (item in this) result.add(item.toLong())
        return result.toList()
    }

    /**
     * Writes items from slot 0 in iteration order and returns the same array. The array needs at
     * least as many slots as there are items, or ArrayIndexOutOfBoundsException is thrown; slots
     * past the last item keep their old contents.
     */
    fun <T> Iterable<T?>.copyToArray(array: Array<Any?>): Array<Any?> {
        var i = 0
        for (item in this) array[i++] = item
        return array
    }

    /**
     * index is searched as a value, not used as a position, and Number equality depends on type,
     * so Int 3 never matches Long 3. With [10,20,30], index 20 gives 1, while index 99 with
     * default 5 gives lastIndex 2. An empty list with an out-of-range default gives -1.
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

    fun isNullOrEmpty(string: String?): Boolean {
        return string == null || string.isEmpty()
    }

    /**
     * Clamps the range to [max(startIndex,0), min(end,size)) and returns false only on a byte
     * equal to exactly 1. An empty or inverted range returns true.
     */
    fun isRangeEmpty(i: ByteArray, startIndex: Int, end: Int): Boolean {
        for (index in kotlin.math.max(startIndex, 0) until kotlin.math.min(end, i.size)) {
            if (i[index] == 1.toByte()) {
                return false
            }
        }
        return true
    }

    fun isColumnRangeEmpty(m: Array<ByteArray>, column: Int, startRow: Int, endRow: Int): Boolean {
        // Only the rows are clamped, so a column outside a visited row throws
        // ArrayIndexOutOfBoundsException.
        for (row in kotlin.math.max(startRow, 0) until kotlin.math.min(endRow, m.size)) {
            if (m[row][column] == 1.toByte()) {
                return false
            }
        }
        return true
    }

    /**
     * Only "%s" is substituted; any other % sequence is copied as written. "a %s b
     * %s".lenientFormat(1) gives "a 1 b %s", and "x %s".lenientFormat(1,2,3) gives "x 1 [2, 3]". A
     * null receiver formats as the template "null".
     */
    fun String?.lenientFormat(vararg args: Any?): String {
        var newArgs = args as Array<Any?>?
        val builder: StringBuilder
        var template = this
        template = template.toString()
        // A null array, possible when a Java caller passes null for the varargs, is formatted as
        // the single argument "(Object[])null".
        if (newArgs == null) {
            newArgs = arrayOf<Any?>("(Object[])null")
        } else {
            for (i in newArgs.indices) {
                var newArg: Any? = newArgs[i]
                if (newArg !== null) {
                    try {
                        newArg = newArg.toString()
                    } catch (e: Exception) {
                        // don't break the caller on misbehaving toString()
                        val obj: Any = newArg
                        val objectToString =
                            obj.javaClass.name + "@" + Integer.toHexString(System.identityHashCode(obj))
                        Logger.getLogger("com.google.common.base.Strings")
                            .log(Level.WARNING, "Exception during lenientFormat for $objectToString", e)
                        newArg = "<" + objectToString + " threw " + e.javaClass.name + ">"
                    }
                    // Null arguments stay null here and are appended as "null" by StringBuilder.
                    newArgs[i] = newArg
                }
            }
        }
        builder = StringBuilder(template.toString().length + newArgs.size * 16)
        var templateStart = 0
        var i = 0
        while (i < newArgs.size) {
            val placeholderStart =
                template.indexOf("%s", templateStart)
            if (placeholderStart == -1) {
                break
            }
            builder.append(template, templateStart, placeholderStart)
            builder.append(newArgs[i])
            // Skips the two placeholder characters, so the next search starts after this "%s".
            templateStart = placeholderStart + 2
            i++
        }
        builder.append(template, templateStart, template.length)

        // if we run out of placeholders, append the extra args in square braces
        if (i < newArgs.size) {
            builder.append(" [")
            builder.append(newArgs[i++])
            while (i < newArgs.size) {
                builder.append(", ")
                builder.append(newArgs[i++])
            }
            builder.append(']')
        }

        return builder.toString()
    }

    /**
     * Splits on seperator, capitalises only a first character that is lowercase, leaves the rest
     * as is, and rejoins the pieces with single spaces. "hello_wORLD".titleCase("_") gives "Hello
     * WORLD", and an empty piece leaves a double space, as in "a__b" giving "A  B".
     */
    fun String.titleCase(seperator: String): String {
        var res = ""

        for (item in this.split(seperator)) {
            var temp = item
            val locale = Locale.getDefault()
            if (temp.isNotEmpty()) {
                val first = temp[0]
                if (first.isLowerCase()) {
                    // A title-case form that differs from the uppercase form, such as ǆ → ǅ, is
                    // used directly; otherwise the default locale uppercases the character, so in
                    // Turkish "i" becomes "İ".
                    val titleChar = first.titlecaseChar()
                    temp = StringBuilder().apply {
                        append(
                            if (titleChar != first.uppercaseChar())
                                titleChar
                            else
                                temp.substring(0, 1).uppercase(locale)
                        )
                        append(temp.substring(1))
                    }.toString()
                }
            }
            res += "$temp "
        }

        return res.trim()
    }

    @JvmStatic
    fun wrapToRange(degrees: Double, fromInclusive: Double, toExclusive: Double): Double {
        val range = toExclusive - fromInclusive
        // Kotlin's Double % keeps the dividend's sign, so range is added before a second %.
        // Wrapping -90 into [0,360) gives 270, and 370 into [-180,180) gives (550%360+360)%360 −
        // 180 = 10. An empty range yields NaN.
        return if (degrees >= fromInclusive && degrees < toExclusive) degrees else ((degrees - fromInclusive) % range + range) % range + fromInclusive
    }

    @Suppress("UNCHECKED_CAST", "INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
    fun applyConverters(
        registry: ComponentRegistry,
        obj: Any,
    ): Any {
        var _obj = obj
        // Mappers run in registry order, and each output becomes the input of the next mapper, so
        // a later mapper is tested against the mapped object's runtime class.
        for ((r, clazz) in registry.mappers) {
            r as Mapper<Any, Any>
            if (clazz.isAssignableFrom(_obj::class.java)) {
                if (r.handles(_obj)) {
                    _obj = r.map(_obj)
                }
            }
        }
        return _obj
    }

    @JvmStatic
    fun mercatorY(latitude: Double): Double {
        // latitude is in radians; 0 gives ln(tan(π/4)) = 0, and results grow without bound as
        // latitude approaches ±π/2.
        val mercatorY = ln(
            tan(
                latitude * 0.5 + Math.PI / 4
            )
        )
        return mercatorY
    }

    @Suppress("UNCHECKED_CAST")
    fun <T> Array<out T>.createArray(size: Int): Array<T> {
        // The new array has the receiver's runtime component type and size slots filled with null;
        // a negative size throws NegativeArraySizeException.
        return java.lang.reflect.Array.newInstance(this::class.java.componentType, size) as Array<T>
    }

    fun openUrl(url: String, context: Context?, title: String? = null) {
        // A null context does nothing.
        context?.run {
            try {

                val packageName = CustomTabsHelper.getPackageNameToUse(this)
                val colorInt: Int = ContextCompat.getColor(this, R.color.white)
                val defaultColors = CustomTabColorSchemeParams.Builder()
                    .setToolbarColor(colorInt)
                    .build()

                val customTabsIntent = CustomTabsIntent.Builder()
                    .setShowTitle(true)
                    .setDefaultColorSchemeParams(defaultColors)
                    .build()

                packageName?.let {
                    customTabsIntent.intent.`package` = it
                    // FLAG_ACTIVITY_NEW_TASK lets the tab start from a context that is not an
                    // Activity.
                    customTabsIntent.intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    customTabsIntent.launchUrl(this, Uri.parse(url))
                } ?: WebViewActivity.start(this, url, title)

            } catch (ex: ActivityNotFoundException){

                // Only ActivityNotFoundException falls back here; other exceptions reach the
                // caller.
                WebViewActivity.start(this, url, title)

            }
        }
    }

    /**
     * Returns the first decoder, in registry order, whose handles accepts the source and MIME
     * type; data appears only in the IllegalStateException message.
     */
    @Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
    fun <T : Any> ComponentRegistry.decodeData(
        data: T,
        source: BufferedSource,
        mimeType: String?,
    ): Decoder = this.decoders.find { decoder ->
        decoder.handles(source, mimeType)
    } ?: error("Unable to decode data. No decoder supports: $data")

    /**
     * Picks the first registered pair whose type accepts data's runtime class and whose fetcher
     * handles data, then returns that fetcher.
     */
    @Suppress("UNCHECKED_CAST", "INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
    fun <T : Any> ComponentRegistry.fetchData(data: T): Fetcher<T> = (this.fetchers.firstOrNull { (fetcher, type) ->
        type.isAssignableFrom(data::class.java) && (fetcher as Fetcher<T>).handles(data)
    } ?: error("Unable to fetch data. No fetcher supports: $data")).first as Fetcher<T>


    /**
     * Work started at subscription runs on the io scheduler, and emissions are delivered on the
     * Android main thread.
     */
    fun <T> Observable<T>.applySchedulers():Observable<T>
        = this.subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())

    /**
     * Items that would push the joined text past 35 characters are left out; when the last item
     * is left out, the number of items left out so far is appended as "+N".
     */
    fun List<String>.joinWithLimit(): String {
        val shown = ArrayList<String>()
        var counter = 0
        mapIndexed { index, value ->
            shown.add(value)
            // joinToString counts the ", " separators toward the limit. With items of 20 a's, 20
            // b's and "c", the b's would make 42 characters and are dropped, but "c" still fits at
            // 23.
            if (shown.joinToString().length > 35) {
                shown.remove(value)
                counter++
                if (index == lastIndex && counter != 0) {
                    shown.add("+$counter")
                }
            }
        }
        return shown.joinToString()
    }



    /**
     * Sums element hash codes with Int wraparound and counts null as 0, so the result does not
     * depend on iteration order.
     */
    fun Set<*>.setHashCode() = fold(0) { hashCodeAcc, item ->
        hashCodeAcc + (item?.hashCode() ?: 0)
    }



    fun convertEntity(entity: zzgy?): zzap = when {
            entity == null -> zzap.zzf
            else -> when (entity.zzj() - 1) {
                1 -> when {
                    entity.zzi() -> zzat(entity.zzd())
                    else -> zzap.zzm
                }
                2 -> when {
                    entity.zzh() -> zzah(entity.zza())
                    else -> zzah(null)
                }
                3 -> when {
                    entity.zzg() -> zzaf(entity.zzf())
                    else -> zzaf(null)
                }
                4 -> zzaq(
                    entity.zzc(),
                    entity.zze().map { convertEntity(it as zzgy) }
                )
                else -> throw IllegalArgumentException("Unknown type found. Cannot convert entity")
            }
        }


    fun <T> requireNonNullWithMessage(obj: T?, message: Any?): T {
        // A null message produces an exception whose message is "null".
        return obj ?: throw NullPointerException(message.toString())
    }

    fun String?.requireNonEmpty(message: Any?): String {
        // Rejects null and "" with IllegalArgumentException, but whitespace passes;
        // message.toString() is evaluated only when the check fails.
        require(!TextUtils.isEmpty(this)) { message.toString() }
        return this!!
    }

    /**
     * Two nulls compare equal by identity; equals is called only on a non-null receiver, so a null
     * receiver with a non-null other gives false.
     */
    fun Any?.equalsNullSafe(other: Any?) = this === other || this != null && this == other

}
