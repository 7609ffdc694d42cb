/*
 * Callback that receives a value slider failure as an exception.
 */
package app.filter.valueslider2

import com.jalderex.filter.ValueSliderErrorException

interface ValueSliderErrorListener {
    fun onValueSliderError(error: ValueSliderErrorException)
}
