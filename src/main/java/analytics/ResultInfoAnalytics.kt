package analytics

import com.jallelin.resultpage.domain.AnalyticsData
import com.jallelin.resultpage.domain.ResultInfo
import kotlin.math.ceil

/**
 * The analytics of the card at [position] of a list of [listSize] cards: its page follows from the
 * page size, the pages from the total count.
 */
fun ResultInfo.toAnalyticsData(position: Int, listSize: Int): AnalyticsData = AnalyticsData(
    listingPosition = position,
    pageResults = listSize,
    currentPage = if (pageSize > 0) position / pageSize + 1 else 1,
    listingsCount = totalCount,
    pagesCount = if (pageSize > 0) ceil(totalCount.toDouble() / pageSize).toInt() else null
)
