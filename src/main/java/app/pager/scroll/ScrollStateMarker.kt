/*
 * Declares an empty marker type for scroll states, annotated as stable for Compose.
 */
package app.pager.scroll

import androidx.compose.runtime.Stable

@Stable
internal interface ScrollStateMarker
