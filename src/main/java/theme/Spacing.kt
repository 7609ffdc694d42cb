/*
 * Spacing scale in dp, from 2 to 64, named by size.
 */
package theme

import androidx.compose.ui.unit.dp

object Spacing {
    val Xs = 2.dp
    val Sm = 4.dp
    val Md = 8.dp
    val Lg = 16.dp
    val Xl = 24.dp
    val Xxl = 64.dp
}
