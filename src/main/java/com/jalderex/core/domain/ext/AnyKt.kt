/*
 * Helpers for reading a classpath resource as UTF-8 text, adding map entries only when there is a
 * value, computing an HMAC-SHA256 signature as hex, turning literal backslash-n sequences in a
 * JSON string member into <br>, and taking the first element of a nullable list or an empty
 * string. The functions share no state and do not call one another.
 */
package com.jalderex.core.domain.ext

import com.google.gson.JsonObject

import java.io.BufferedReader
import java.io.InputStreamReader
import java.security.InvalidKeyException
import java.security.NoSuchAlgorithmException
import java.security.SignatureException
import java.util.Formatter

import javax.crypto.Mac
import javax.crypto.spec.SecretKeySpec

/**
 * The resource is looked up through the receiver's class loader, which is asserted non-null, and
 * use closes the reader once readText returns.
 */
infix fun Any.readFile(path: String): String {
    return BufferedReader(
        InputStreamReader(javaClass.classLoader!!.getResourceAsStream(path), Charsets.UTF_8)
    ).use { it.readText() }
}

internal fun MutableMap<String, String>.putNotNullOrEmpty(key: String, value: String?) {
    value?.let {
        // Null and empty values are both skipped, so any entry already stored under key stays as
        // it was.
        if (value.isNotEmpty()) this[key] = value
    }
}

// HMAC-SHA256 of data, written as lowercase hex
@Throws(SignatureException::class)
internal fun generateHash(secretKey: String, data: String): String {
    val mac: Mac
    try {
        val key = SecretKeySpec(secretKey.toByteArray(), "HmacSHA256")
        mac = Mac.getInstance(key.algorithm)
        mac.init(key)

        val hmac = mac.doFinal(data.toByteArray())
        // Each byte becomes exactly two lowercase hex digits, so a 32-byte digest gives a
        // 64-character string.
        val formatter = Formatter(StringBuilder(hmac.size * 2)).apply {
            hmac.forEach { byte ->
                format("%02x", byte)
            }
        }
        return formatter.out().toString()
    } catch (e: NoSuchAlgorithmException) {
        // Both checked exceptions are rethrown as SignatureException, so callers only need to
        // handle the one type declared in @Throws.
        throw SignatureException("error building signature, no such algorithm in device HmacSHA256")
    } catch (e: InvalidKeyException) {
        throw SignatureException("error building signature, invalid key HmacSHA256")
    }
}

/**
 * The change is made on a deep copy, so the receiver is never modified; if asString on the member
 * throws UnsupportedOperationException, the original object is returned.
 */
fun JsonObject.formatToHtmlOrReturnOriginal(memberName: String): JsonObject = try {
        if (has(memberName)) {
            val copy = this.deepCopy()
            val originalValue = copy[memberName].asString
            copy.addProperty(memberName, originalValue.formatEscapeCharacterToHtml())
            copy
        } else {
            this
        }
    } catch (e: UnsupportedOperationException) {
        this
    }

/**
 * Matches the two characters backslash and n, not real newlines: "a\\nb" becomes "a<br>b".
 */
internal fun String.formatEscapeCharacterToHtml() = replace("\\n", "<br>")

/**
 * A null list and an empty list both give "".
 */
internal fun List<String>?.firstOrEmpty() = this?.firstOrNull() ?: ""
