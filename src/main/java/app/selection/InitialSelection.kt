/*
 * Mutable pair of a selection value and a lock flag, compared by both fields.
 */
package app.selection

data class InitialSelection(var selection: Int, var lockSelection: Boolean)
