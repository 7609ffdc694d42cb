/*
 * Holds two fixed non-null values and returns the first when the condition is true, otherwise the
 * second.
 */
package com.jalderex.filter.checkableitem.domain.models

import java.io.Serializable

class CheckedValues(private val valueWhenTrue: Any, private val valueWhenFalse: Any) : Serializable {
    fun valueFor(condition: Boolean): Any = if (condition) valueWhenTrue else valueWhenFalse
}
