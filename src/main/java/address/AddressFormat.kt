/*
 * Builds the one-line address by dropping empty parts inside each group before joining. For street
 * "A", no number, an empty neighborhood, city "B" and state "C", the text is "A - B - C".
 */
package address

import app.model.ldp.Address2

/**
 * The address as one line: "street, number - neighborhood, city - state"; empty parts are left out
 * and a null address gives an empty text.
 */
fun Address2?.formatAddress(): String {
    if (this == null) return ""
    val streetLine = listOf(street, number.orEmpty()).filter { it.isNotEmpty() }.joinToString(", ")
    val cityLine = listOf(neighborhood, city).filter { it.isNotEmpty() }.joinToString(", ")
    return listOf(streetLine, cityLine, stateAbbreviation).filter { it.isNotEmpty() }.joinToString(" - ")
}
