package app.json

import com.google.gson.Gson
import jsonconfig.GsonFactory
import java.time.LocalDate
import typeinfo.TypeCapture
import survey.LocalDateAdapter

object LocalDateGson {

    /**
     * A new Gson instance is built on every call.
     */
    fun toJsonString(o: Any?): String = createLocalDateGsonBuilder().toJson(o)

    fun createLocalDateGsonBuilder(): Gson {
        val factory = GsonFactory()
        factory.register(LocalDate::class.java, LocalDateAdapter().nullSafe())
        return factory.build()
    }

    fun parseStringMap(s: String): Map<String, Int> {
        return Gson().fromJson<Map<String, Int>>(
            s,
            object : TypeCapture<Map<String, Int>>() {}.type
        ) ?: emptyMap<String, Int>().toMutableMap()
    }

}
