/*
 * These aliases only rename Any, so the type system checks nothing about the values passed under
 * them.
 */
package app.listings

/**
 * The result page holds its listings and highlights as plain objects: the cards are rendered by
 * the app's ListingCardContent, which knows their real type (ResultListing).
 */
typealias JVMListing = Any

typealias HighlightsData = Any
