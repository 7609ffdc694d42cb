/*
 * Serializes values to JSON with a Gson that handles LocalDate through a null-safe
 * LocalDateAdapter, and parses JSON into a mutable String-to-Int map.
 */
package app.json

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken
import java.time.LocalDate
import survey.LocalDateAdapter

object LocalDateGson {

    fun toJsonString(o: Any?): String = createLocalDateGsonBuilder().toJson(o)

    /**
     * Builds a new Gson on each call.
     */
    fun createLocalDateGsonBuilder(): Gson {
        return GsonBuilder()
            .registerTypeAdapter(LocalDate::class.java, LocalDateAdapter().nullSafe())
            .create()
    }

    fun parseStringMap(s: String): MutableMap<String, Int> {
        // Gson returns null for empty input, which falls back to an empty mutable map.
        return Gson().fromJson<MutableMap<String, Int>>(
            s,
            object : TypeToken<MutableMap<String, Int>>() {}.type
        ) ?: emptyMap<String, Int>().toMutableMap()
    }

}
