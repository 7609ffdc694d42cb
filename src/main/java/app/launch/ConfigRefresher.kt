/*
 * A single call that takes no arguments and returns nothing, so callers learn neither success nor
 * failure from it.
 */
package app.launch

/**
 * Makes the fetched remote configuration the active one.
 */
interface ConfigRefresher {
    fun refresh()
}
