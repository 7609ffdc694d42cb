/*
 * Makes the pager state holder a scroll-state marker and opts in to the experimental pager API.
 */
package app.pager.scroll

import com.google.accompanist.pager.ExperimentalPagerApi
import com.google.accompanist.pager.PagerState

@OptIn(ExperimentalPagerApi::class)
internal class PagerStateHolder constructor(state: PagerState) : ScrollStateMarker
