/*
 * Open base class holding singular and plural strings, which default to empty so subclasses can
 * leave them out.
 */
package app.amenity

open class PluralText(
    var singular: String = "",
    var plural: String = ""
)
