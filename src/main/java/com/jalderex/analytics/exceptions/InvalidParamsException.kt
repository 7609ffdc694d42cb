package com.jalderex.analytics.exceptions

/**
 * Exception that is thrown when params are invalids
 */
class InvalidParamsException(override val message: String) : Exception()
