/*
 * Gson type adapter converting LocalDate to and from JSON strings.
 */
package survey

import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonWriter
import java.time.LocalDate
import java.time.format.DateTimeFormatter

// Reads and writes LocalDate values as ISO-8601 date strings
class LocalDateAdapter: TypeAdapter<LocalDate>() {

    override fun read(input: JsonReader): LocalDate {
        // A JSON null makes nextString throw, and LocalDate.parse throws DateTimeParseException on
        // text not in yyyy-MM-dd form.
        val string = input.nextString()
        return LocalDate.parse(string)
    }

    override fun write(out: JsonWriter, value: LocalDate?) {
        out.value(DateTimeFormatter.ISO_LOCAL_DATE.format(value))
    }
}
