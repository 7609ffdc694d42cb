/*
 * Exposes one function that receives every in-app message event.
 */
package app.banner

/**
 * What the banner's analytics core hands each in-app message event to.
 */
interface BannerTracker {
    val sink: (InAppMessageEvent) -> Unit
}
