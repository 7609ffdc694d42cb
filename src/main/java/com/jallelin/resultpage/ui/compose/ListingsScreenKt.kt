/*
 * Renders a listings result page in Compose from the state held by a shared listings view model.
 * ListingScreenContent reads the listing state and the pagination state: refreshed listings go to
 * MainList, the idle state shows a spinner, and a refresh error shows an error layout whose retry
 * reruns the initial load. MainList builds a lazy column of a header, an optional highlight row
 * with its titles, and the vertical listings, and reaching the last listing asks the caller to
 * load the next page. Every card is finally drawn by ListingItem through the card content
 * provider, so a null provider leaves each card slot empty. A next-page error marks the favorites
 * event as shown and overlays a snackbar whose action dismisses it and retries the page load.
 */
package com.jallelin.resultpage.ui.compose

import android.annotation.SuppressLint
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Snackbar
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.lifecycle.viewModelScope
import analytics.toAnalyticsData
import app.listing.DeduplicationHandler
import app.listing.ListingCardContent
import app.listing.state.ListingRefreshEvent
import app.listing.state.PageLoadEvent
import app.listing.state.SimpleEvent
import com.jallelin.resultpage.SharedListingsViewModel
import com.jallelin.resultpage.domain.AnalyticsData
import com.jallelin.resultpage.domain.DeduplicationData
import com.jallelin.resultpage.domain.ListingCardType
import com.jallelin.resultpage.domain.ResultInfo
import com.jallelin.resultpage.domain.ResultPageConfig
import com.jallelin.resultpage.domain.VerticalListType
import extensions.orZero
import kotlinx.coroutines.launch
import app.listings.MainListData
import results.R
import app.theme2.AppTypography
import app.theme2.Spacing
import app.theme2.TextSizes

@Composable
fun ListingScreenContent(
    viewModelShared: SharedListingsViewModel,
    navigationProvider: DeduplicationHandler,
    resourceProvider: ListingCardContent<Any>?,
    config: ResultPageConfig
) {
    // Delegated read of a Compose State, so this composable recomposes when pagination changes;
    // the scroll callback below also reads it through the delegate at call time, not at capture
    // time.
    val nextPageState by viewModelShared.paginationState

    // DEFAULT lists sit on a transparent background; any other type gets secondaryVariant, the
    // same color DeduplicationListingItem paints behind its cards.
    val backgroundColor = if (config.verticalListType == VerticalListType.DEFAULT) {
        Color.Transparent
    } else {
        MaterialTheme.colors.secondaryVariant
    }

    Box(
        modifier =
        Modifier
            .fillMaxSize()
            .background(backgroundColor)
    ) {
        // Any listing state other than the three handled draws nothing here, but the pagination
        // check below still runs.
        when (val state = viewModelShared.listingsState.value) {
            is ListingRefreshEvent.OnListingRefreshed -> {
                with(viewModelShared) {
                    MainList(
                        data = MainListData(
                            resourceProvider = resourceProvider,
                            resultListings = state.resultListings,
                            nextPageScrollState = nextPageState,
                            totalResultCount = resultInfo?.totalCount.orZero(),
                            filterSelectionData = filterSelection
                        ),
                        viewModel = viewModelShared,
                        navigationProvider = navigationProvider,
                        resultInfo = resultInfo,
                        listingConfig = config,
                        onScrollToBottom = {
                            if (nextPageState is PageLoadEvent.OnNextPageLoadDone) {
                                // Launched in the view model's scope, so the load keeps running if
                                // this composable leaves the composition.
                                viewModelScope.launch {
                                    loadNextPage()
                                }
                            }
                        }
                    )
                }
            }
            is ListingRefreshEvent.Idle -> CircularProgressIndicator()
            is ListingRefreshEvent.OnListingRefreshedError -> ErrorLayoutContent(
                refreshError = state,
                errorScreenConfig = config.errorScreenConfig,
                resourceProvider = resourceProvider,
                retryAction = { viewModelShared.initialLoad() }
            )
            else -> Unit
        }

        // Box stacks its children, so the snackbar below is drawn over whatever listing content
        // the first branch produced.
        when (val readPageState = nextPageState) {
            is PageLoadEvent.OnNextPageLoadError -> {

                // Set on each composition of this branch, so the visibility passed below is Shown
                // whenever the pagination state is an error.
                viewModelShared.favoritesState.value = SimpleEvent.Shown

                // Trigger Snackbar immediately when error occurs
                CustomSnackBar(
                    visibility = viewModelShared.favoritesState.value,
                    message = readPageState.stateError.message.orEmpty(),
                    action = {
                        viewModelShared.favoritesState.value = SimpleEvent.Dismissed
                        viewModelShared.viewModelScope.launch {
                            // The retry goes straight to loadNextPage without the Done check used
                            // for scrolling.
                            viewModelShared.loadNextPage()
                        }
                    }
                )
            }
            else -> Unit
        }
    }
}

@Composable
fun MainList(
    data: MainListData,
    viewModel: SharedListingsViewModel,
    navigationProvider: DeduplicationHandler,
    resultInfo: ResultInfo?,
    listingConfig: ResultPageConfig,
    onScrollToBottom: () -> Unit
) {
    // Remembered so the scroll position survives recomposition when new pages append to the list.
    val scrollState = rememberLazyListState()
    // Index of the last vertical listing, for example 19 for 20 listings; it is -1 when the list
    // is empty, but then no listing items are emitted to compare against it.
    val lastIndex = data.resultListings.listings.lastIndex

    LazyColumn(
        modifier =
        Modifier
            .fillMaxSize()
            .testTag("main-list"),
        state = scrollState,
        contentPadding = PaddingValues(vertical = Spacing.spaceSmall),
        verticalArrangement = Arrangement.spacedBy(Spacing.spaceMedium)
    ) {
        // The header is always the first item, even when there are no listings.
        item {
            MainListHeader(listingConfig, data)
        }

        // The highlight title, the horizontal row and the main list title appear together, and
        // only when there is at least one highlight.
        if (data.resultListings.highlights.isNotEmpty()) {
            item(content = highlightSectionTitle)
            item {
                HorizontalHighlightRow(
                    list = data.resultListings.highlights,
                    resourceProvider = data.resourceProvider,
                    resultInfo = resultInfo
                )
            }
            item {
                MainListSectionTitle(data)
            }
        }

        if (data.resultListings.listings.isNotEmpty()) {
            // Deduplication data is computed per item through the repository; a null result makes
            // that item fall back to a plain card.
            itemsIndexed(
                items = data.resultListings.listings
            ) { index, item: Any ->
                VerticalListingItem(
                    model = item,
                    data = viewModel.repository.toDeduplicationData(item),
                    type = listingConfig.verticalListType,
                    navigationProvider = navigationProvider,
                    resourceProvider = data.resourceProvider,
                    resultInfo = resultInfo,
                    pos = index,
                    total = data.resultListings.listings.size
                )
                // Reaching the last listing asks for the next page
                if (index == lastIndex) {
                    // With 20 listings this runs when item 19 is composed, and again whenever it
                    // recomposes or scrolls back into view.
                    onScrollToBottom()
                }
            }
        }

        // A trailing spinner is shown only while the next-page state is OnNextPageLoadIdle.
        if (data.nextPageScrollState is PageLoadEvent.OnNextPageLoadIdle) {
            item {
                CircularProgressIndicator()
            }
        }
    }
}

@Composable
fun HorizontalHighlightRow(
    list: List<Any>,
    resourceProvider: ListingCardContent<Any>?,
    resultInfo: ResultInfo?,
) {
    // BoxWithConstraints supplies maxWidth, and each highlight card takes that full width, so one
    // card fills the row and the rest scroll in sideways.
    BoxWithConstraints(Modifier.fillMaxWidth()) {
        LazyRow {
            itemsIndexed(list) { index, item: Any ->
                ListingItem(
                    model = item,
                    resourceProvider = resourceProvider,
                    analyticsData = resultInfo?.toAnalyticsData(index, list.size),
                    modifier = Modifier.width(maxWidth)
                )
            }
        }
    }
}

@Composable
fun VerticalListingItem(
    model: Any,
    data: DeduplicationData?,
    type: VerticalListType,
    navigationProvider: DeduplicationHandler,
    resourceProvider: ListingCardContent<Any>?,
    resultInfo: ResultInfo?,
    pos: Int,
    total: Int
) {
    // Analytics data is null when there is no result info.
    val analyticsData = resultInfo?.toAnalyticsData(pos, total)
    when {
        // A deduplicated listing gets the expanded layout only in DEFAULT lists; with any other
        // list type, or null data, the same listing renders as a plain card.
        data != null && type == VerticalListType.DEFAULT ->
            DeduplicationListingItem(
                listing = model,
                deduplicationData = data,
                resourceProvider = resourceProvider,
                navigationProvider = navigationProvider,
                analyticsData = analyticsData
            )
        else -> ListingItem(
            model = model,
            resourceProvider = resourceProvider,
            analyticsData = analyticsData
        )
    }
}


@Composable
fun DeduplicationListingItem(
    listing: Any,
    deduplicationData: DeduplicationData,
    resourceProvider: ListingCardContent<Any>?,
    navigationProvider: DeduplicationHandler,
    analyticsData: AnalyticsData?,
) {
    ConstraintLayout(
        modifier =
        Modifier.background(color = MaterialTheme.colors.secondaryVariant)
            .padding(top = Spacing.spaceLarge)
            .testTag("expanded-container")
    ) {
        // The refs let the link and icon be placed below the card and against each other.
        val (card, link, icon) = createRefs()

        ListingItem(
            model = listing,
            resourceProvider = resourceProvider,
            analyticsData = analyticsData,
            modifier = Modifier.constrainAs(card) {
                top.linkTo(parent.top)
            }
        )

        val context = LocalContext.current
        // The count excludes the listing already shown, so a group of 5 yields 4, used both to
        // pick the plural form and as its format argument.
        val otherListingsCount = deduplicationData.listingsCount - 1
        val listingCountCopy =
            context.resources.getQuantityString(
                R.plurals.result_page_see_all_listings,
                otherListingsCount, otherListingsCount
            )

        // The icon and the text call the same handler with the same data, so tapping either opens
        // the grouped listings.
        Icon(
            painter = painterResource(id = R.drawable.result_page_ic_arrow),
            contentDescription = listingCountCopy,
            tint = MaterialTheme.colors.primary,
            modifier = Modifier
                .padding(
                    top = Spacing.spaceXLarge,
                    end = Spacing.spaceMedium
                )
                .clickable {
                    navigationProvider.handle(context = context, deduplicationData = deduplicationData)
                }
                .constrainAs(icon) {
                    // The icon sits under the card at the right edge.
                    top.linkTo(card.bottom)
                    end.linkTo(parent.end)
                }
        )

        Text(
            text = listingCountCopy,
            color = MaterialTheme.colors.primary,
            fontSize = TextSizes.fontSizeMedium,
            fontWeight = FontWeight.Bold,
            textDecoration = TextDecoration.Underline,
            lineHeight = TextSizes.lineHeightMedium,
            modifier =
            Modifier
                .testTag("deduplication-link")
                .padding(
                    start = Spacing.spaceMedium,
                    top = Spacing.spaceLarge,
                    end = Spacing.spaceMedium,
                    bottom = Spacing.spaceLarge
                )
                .clickable {
                    navigationProvider.handle(context = context, deduplicationData = deduplicationData)
                }
                .constrainAs(link) {
                    // The text is placed under the card, ending at the icon's start, so the two
                    // read as one link.
                    top.linkTo(card.bottom)
                    end.linkTo(icon.start)
                }
        )
    }
}

@Composable
fun ListingItem(
    model: Any,
    resourceProvider: ListingCardContent<Any>?,
    analyticsData: AnalyticsData?,
    modifier: Modifier = Modifier
) {
    // With no provider nothing is drawn, and the caller's modifier is dropped too.
    resourceProvider?.let {
        val context = LocalContext.current
        it.RenderCard(
            model,
            ListingCardType.RESULT_PAGE,
            modifier = modifier.padding(horizontal = Spacing.spaceMedium),
            context = context,
            analyticsData
        )
    }
}

/**
 * Uses caption typography with medium horizontal padding on both sides.
 */
@Composable
fun SectionTitle(title: String) = Text(
    text = title,
    color = MaterialTheme.colors.onBackground,
    modifier = Modifier.padding(
        start = Spacing.spaceMedium,
        end = Spacing.spaceMedium
    ),
    style = AppTypography.typography.caption
)

@SuppressLint("PrivateResource")
@Composable
fun CustomSnackBar(
    visibility: SimpleEvent,
    message: String,
    action: () -> Unit
) {
    // The fixed message stands in when the error has no message of its own. Both are built from
    // resources on each composition.
    val errorMessage = stringResource(id = R.string.result_page_result_page_error_next_page)
    val actionText = stringResource(id = R.string.result_page_try_again)

    // Filling the whole size lets the snackbar be anchored to the bottom of the screen area.
    ConstraintLayout(modifier = Modifier.fillMaxSize()) {
        // Any value other than Shown leaves the layout empty, so Dismissed hides the snackbar.
        if (visibility == SimpleEvent.Shown) {
            val (snackBar) = createRefs()
            Snackbar(
                modifier = Modifier
                    .testTag("snackBar")
                    .padding(Spacing.spaceSmall)
                    .constrainAs(snackBar) {
                        bottom.linkTo(parent.bottom)
                    },
                action = SnackBarActionButton(action, actionText),
                content = SnackBarMessageText(message, errorMessage)
            )
        }
    }
}
