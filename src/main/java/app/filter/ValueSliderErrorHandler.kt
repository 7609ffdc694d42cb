/*
 * Reports value-slider errors to ErrorLogger.
 */
package app.filter

import app.filter.valueslider2.ValueSliderErrorListener
import logging.ErrorLogger
import com.jalderex.filter.ValueSliderErrorException

class ValueSliderErrorHandler : ValueSliderErrorListener {

    /**
     * Only logs the exception; it rethrows nothing and changes no state.
     */
    override fun onValueSliderError(e: ValueSliderErrorException) {
        ErrorLogger.log(e)
    }
}
