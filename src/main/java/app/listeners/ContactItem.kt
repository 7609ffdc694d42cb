/*
 * Pairs an icon and a title, both Int, with a no-argument action.
 */
package app.listeners

data class ContactItem(val icon: Int, val title: Int, val action: () -> Unit)
