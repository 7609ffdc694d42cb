/*
 * Exception whose message is set at construction and exposed by overriding message.
 */
package com.jalderex.madmetrics.model.common

class InvalidParamsException(override val message: String) : Exception()
