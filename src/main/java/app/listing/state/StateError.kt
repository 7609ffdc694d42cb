/*
 * Error details: a message, a code that defaults to zero, and an optional cause.
 */
package app.listing.state

data class StateError(
    val message: String? = null,
    val code: Int? = 0,
    val exception: Throwable? = null
)
