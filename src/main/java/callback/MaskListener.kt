/*
 * Routes the inherited onComplete callback into onTextChanged, so an implementer needs to write
 * only onTextChanged.
 */
package callback

import validation.ValidationListener

/**
 * A validation listener that also hears the text of a complete, valid field.
 */
interface MaskListener : ValidationListener {
    fun onTextChanged(value: String?)

    override fun onComplete(value: String?) = onTextChanged(value)
}
