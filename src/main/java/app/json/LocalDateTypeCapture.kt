package app.json

import java.time.LocalDate
import com.google.gson.reflect.TypeToken

/**
 * Subclassing fixes LocalDate as the type argument of TypeToken.
 */
class LocalDateTypeCapture : TypeToken<LocalDate>()
