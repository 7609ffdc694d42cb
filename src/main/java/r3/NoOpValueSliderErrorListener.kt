package r3

import app.filter.valueslider2.ValueSliderErrorListener
import com.jalderex.filter.ValueSliderErrorException

/**
 * A slider error listener that ignores the errors.
 */
class NoOpValueSliderErrorListener : ValueSliderErrorListener {
    override fun onValueSliderError(error: ValueSliderErrorException) = Unit
}
