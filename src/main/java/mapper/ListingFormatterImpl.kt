/*
 * Implements ListingFormatter, which declares no members, and adds none of its own.
 */
package mapper

import formatter.ListingFormatter

class ListingFormatterImpl : ListingFormatter
