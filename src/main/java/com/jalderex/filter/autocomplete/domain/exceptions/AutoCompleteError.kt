/*
 * Wraps any Throwable as an autocomplete error, keeping it as the cause.
 */
package com.jalderex.filter.autocomplete.domain.exceptions

class AutoCompleteError(originalException: Throwable) : Throwable(originalException)
