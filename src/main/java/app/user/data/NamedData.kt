/*
 * Pairs a name with a map of arbitrary, possibly null, values.
 */
package app.user.data

class NamedData(val name: String, val data: Map<String, Any?>)
