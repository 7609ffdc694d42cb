package app.json

import java.time.LocalDate
import typeinfo.TypeCapture

/**
 * Subclassing fixes LocalDate as the type argument of TypeCapture.
 */
class LocalDateTypeCapture : TypeCapture<LocalDate>()
