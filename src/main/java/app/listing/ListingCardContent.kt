/*
 * Contract for composable listing cards over items of type T. RenderCard draws one item from a
 * card type, modifier, context and optional analytics. RenderAction draws an action for a named
 * screen with an optional click callback.
 */
package app.listing

import android.app.Activity
import android.content.Context

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import com.jallelin.resultpage.domain.AnalyticsData
import com.jallelin.resultpage.domain.ListingCardType

interface ListingCardContent<T : Any> {

    @Composable
    fun RenderCard(
        item: T,
        cardProps: ListingCardType,
        modifier: Modifier,
        context: Context,
        analyticsData: AnalyticsData?
    )

    @Composable
    fun RenderAction(
        modifier: Modifier,
        context: Activity,
        screen: String,
        onClick: (() -> Unit)?
    )
}
