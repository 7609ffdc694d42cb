/*
 * Startup navigation outcomes are either Main, carrying a url, or Empty.
 */
package startup

sealed class NavigationEvent {
    data class Main(val url: String = ""): NavigationEvent()
    object Empty: NavigationEvent()
}
