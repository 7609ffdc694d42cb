package com.jallelin.resultpage.domain

/**
 * A result page that came back without listings.
 */
class EmptyResultException : Exception()
