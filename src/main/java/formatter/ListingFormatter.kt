package formatter

/** Formats a listing's texts for the result page; the result page module binds it. */
interface ListingFormatter
