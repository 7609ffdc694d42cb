package survey

import com.google.gson.k_2
import com.google.gson.stream.a_2
import com.google.gson.stream.b_2
import java.time.LocalDate
import java.time.format.DateTimeFormatter

// Reads and writes LocalDate values as ISO-8601 date strings
class LocalDateAdapter: k_2<LocalDate>() {

    /**
     * LocalDate.parse throws DateTimeParseException when the text is not a yyyy-MM-dd date.
     */
    override fun a(input: a_2): LocalDate {
        val string = input.W()
        return LocalDate.parse(string)
    }

    override fun b(out: b_2, value: LocalDate?) {
        out.S(DateTimeFormatter.ISO_LOCAL_DATE.format(value))
    }
}
