package br.com.jalrelix.imoveis.filter.extensions

/** Thrown when a suggestion without refId is turned back into a location. */
class NoLocationRefIdException : IllegalStateException("Location has no refId")

/** Thrown when a suggestion without caption (subtitle) is turned back into a location. */
class NoLocationCaptionException : IllegalStateException("Location has no caption")
