package r3

/**
 * Declares no body and adds nothing to the members of ValueSliderErrorHandler.
 */
class NoOpValueSliderErrorListener : ValueSliderErrorHandler
