/*
 * Turns a result listing into the shared listing card and wires the card's callbacks to
 * navigation, analytics, favorites and messages. RenderCard copies the listing's fields into
 * ListingCardData, translating unit types through a glossary and mapping domain enums to card
 * enums. A click sends a details event when analytics data exists and then opens the detail page.
 * A favorite tap first finds the hosting Activity and then, inside the instant-app prompt, runs a
 * coroutine that either sends the user to login or adds or removes the favorite. RenderAction
 * draws a button whose click runs the given action or opens the filter screen.
 */
package br.com.jalrelix.imoveis.resultpage

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import androidx.compose.material.Button
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import listingcard.ListingCardData
import app.listingcard.CardStamp
import app.listingcard.CardPricingInfo
import app.listingcard.CardRentalInfo
import app.listings.ResultListing
import norrimex.ListingCardRenderer
import app.listing.ListingCardContent
import logging.ErrorLogger
import app.resultpage.providers.InstantAppPromptProvider
import com.jalderex.core.domain.interactor.favorite.DeleteFavoriteInteractor
import com.jalderex.core.domain.interactor.favorite.FavoriteInteractor
import com.jalderex.core.domain.interactor.glossary.GetLocalGlossaryInteractor
import com.brimeria.zap.views.listingcard.entity.CardBusinessType
import com.brimeria.zap.views.listingcard.entity.CardRentPeriod
import com.brimeria.zap.views.listingcard.entity.CardType
import com.brimeria.zap.views.listingcard.ui.ListingCard
import com.brimeria.zap.views.listingcard.ui.toggleFavorite
import com.jallelin.resultpage.domain.AnalyticsData
import com.jallelin.resultpage.domain.BusinessType
import com.jallelin.resultpage.domain.ListingCardRentPeriod
import com.jallelin.resultpage.domain.ListingCardType
import app.navigation.NavigationHandler
import resultpage.ResultPageAnalyticsProvider
import navigation.ResultPageMessageProvider
import kotlinx.coroutines.launch
import java.util.Locale

/**
 * Implements ListingCardContent for ResultListing; the glossary is read once at construction and
 * reused on every render.
 */
class ComposableResourceProviderImpl(
    private val favoriteInteractor: FavoriteInteractor,
    private val deleteFavoriteInteractor: DeleteFavoriteInteractor,
    private val navigationProvider: NavigationHandler,
    private val analyticsProvider: ResultPageAnalyticsProvider,
    private val listingCardResourceProvider: ListingCardRenderer,
    private val resultPageMessageProvider: ResultPageMessageProvider,
    getLocalGlossaryInteractor: GetLocalGlossaryInteractor,
    private val instantAppPromptProvider: InstantAppPromptProvider
) : ListingCardContent<ResultListing> {

    /**
     * Entity to translate some fields
     */
    private val glossary = getLocalGlossaryInteractor.execute()

    /**
     * This method will render the ListingCard
     */
    @OptIn(ExperimentalMaterialApi::class, ExperimentalComposeUiApi::class)
    @Composable
    override fun RenderCard(
        resultListing: ResultListing,
        typeListing: ListingCardType,
        modifier: Modifier,
        context: Context,
        analyticsData: AnalyticsData?
    ) = with(resultListing) {
        // The remembered scope runs the suspend favorite calls from a click callback and is kept
        // across recompositions, so an in-flight request is not restarted when the card redraws.
        val scope = rememberCoroutineScope()

        ListingCard(
            cardListing = ListingCardData(
                id = id,
                stamp = seal?.let { CardStamp(it.sealText, it.sealColor) },
                images = images,
                unitType = glossary.getUnitTypeTranslation(unitType).singular.lowercase(),
                subUnitType = glossary.getUnitTypeTranslation(subUnitType).singular.lowercase(),
                pricingInfo = CardPricingInfo(
                    rentalInfo = CardRentalInfo(
                        period = when (pricingInfo.rentalInfo?.period) {
                            // A null rentalInfo, a null period or any value other than DAILY or
                            // WEEKLY falls to MONTHLY.
                            ListingCardRentPeriod.DAILY -> CardRentPeriod.DAILY
                            ListingCardRentPeriod.WEEKLY -> CardRentPeriod.WEEKLY
                            else -> CardRentPeriod.MONTHLY
                        },
                        monthlyRentalTotalPrice = pricingInfo.rentalInfo?.monthlyRentalTotalPrice,
                        displayPeriod = pricingInfo.rentalInfo?.displayPeriod,
                        warranties = pricingInfo.rentalInfo?.warranties
                    ),
                    businessType = when (pricingInfo.businessType) {
                        // Every business type other than RENTAL, including none, is shown as SALE.
                        BusinessType.RENTAL -> CardBusinessType.RENTAL
                        else -> CardBusinessType.SALE
                    },
                    yearlyIptu = pricingInfo.yearlyIptu,
                    monthlyCondoFee = pricingInfo.monthlyCondoFee,
                    price = pricingInfo.price
                ),
                title = title,
                bedroomCount = bedrooms,
                bathroomCount = bathrooms,
                parkingSpaceCount = parkingSpaces,
                area = area,
                address = address,
                isDevelopment = isDevelopment,
                isFavorite = isFavorite
            ),
            cardType = when (typeListing) {
                // This when is an argument expression, so it must be exhaustive; a new
                // ListingCardType value will not compile until it gets a branch here.
                ListingCardType.RESULT_PAGE -> CardType.RESULT_PAGE
                ListingCardType.HEADER -> CardType.HEADER
                ListingCardType.MAP -> CardType.MAP
                ListingCardType.DISCOVER -> CardType.DISCOVER
            },
            cardResourceProvider = listingCardResourceProvider,
            onCardClicked = { listingId ->
                if (analyticsData != null) {
                    // A null pagesCount is sent as 0; the other fields go through unchanged.
                    analyticsProvider.sendSeeDetails(
                        listingId = listingId,
                        positionOnList = analyticsData.listingPosition,
                        page = analyticsData.currentPage,
                        pageLength = analyticsData.pageResults,
                        pageCount = analyticsData.pagesCount ?: 0,
                        totalCount = analyticsData.listingsCount
                    )
                } else {
                    // Missing analytics data is only logged, and the code still moves on to open
                    // the detail page below.
                    ErrorLogger.logException(NullPointerException("Analytics Data is null"))
                }
                navigationProvider.openPdp(
                    context = context,
                    listingId = listingId,
                    isLaunch = resultListing.isDevelopment,
                    isFavorite = resultListing.isFavorite
                )
            },
            onFavoriteClicked = { listingId, isFavorite, icon ->
                var ctx = context
                // walks up the wrapped contexts until the hosting Activity is found
                while (ctx is ContextWrapper) {
                    // The loop steps down through baseContext and stops at the first wrapper that
                    // is also an Activity.
                    if (ctx is Activity) {
                        val activity: Activity = ctx
                        // The favorite work sits in a lambda handed to showPrompt, so it runs only
                        // if and when the prompt provider invokes that lambda.
                        instantAppPromptProvider.showPrompt(activity) {
                            scope.launch {
                                // A guest does not trigger a favorite request: toggleFavorite is
                                // called on the same state and icon, then the login screen opens.
                                if (!navigationProvider.isUserLoggedIn()) {
                                    toggleFavorite(isFavorite, icon)
                                    navigationProvider.openLogin(context)
                                    return@launch
                                }
                                // isFavorite.value is read as the wanted state, so false deletes
                                // the favorite and true adds it; each success sends the matching
                                // analytics flag and message.
                                try {
                                    if (!isFavorite.value) {
                                        deleteFavoriteInteractor.execute(listingId)
                                        analyticsProvider.sendListingInteraction(false, listingId)
                                        resultPageMessageProvider.showFavoriteRemoved(context)
                                    } else {
                                        favoriteInteractor.execute(listingId)
                                        analyticsProvider.sendListingInteraction(true, listingId)
                                        resultPageMessageProvider.showFavoriteAdded(context)
                                    }
                                } catch (e: Exception) {
                                    // Any failure in the request, analytics or message step shows
                                    // an error and calls toggleFavorite on the same state and
                                    // icon.
                                    resultPageMessageProvider.showError(context, e)
                                    toggleFavorite(isFavorite, icon)
                                }
                            }
                            // This call comes right after the coroutine is launched, not after it
                            // finishes, so it does not wait for the favorite request.
                            instantAppPromptProvider.launchInstantApp(activity) {
                                toggleFavorite(isFavorite, icon)
                            }
                        }
                        // Leaves the favorite callback once an Activity is handled, so the
                        // exception below is thrown only when no Activity is found in the chain.
                        return@ListingCard
                    }
                    // If baseContext is not a ContextWrapper, the loop ends and the exception
                    // below is thrown.
                    ctx = ctx.baseContext
                }

                throw IllegalStateException("Activity Not Found.")
            },
            onGalleryScrolled = { imagesSize ->
                analyticsProvider.onPhotoSwiped(
                    photoPosition = imagesSize,
                    listingId = id,
                    galleryMediaCount = images.size
                )
            },
            modifier = modifier
        )
    }

    @Composable
    override fun RenderAction(modifier: Modifier, activity: Activity, buttonText: String, action: (() -> Unit)?) {
        // When action is null, the click falls through the elvis operator and opens the filter
        // screen for the given activity.
        Button(
            modifier = modifier,
            onClick = {
                action?.invoke() ?: navigationProvider.openFilter(activity)
            }
        ) {
            // Uppercasing uses the device's default locale, so the result can differ by language,
            // for example the Turkish dotted I.
            Text(text = buttonText.uppercase(Locale.getDefault()))
        }
    }
}
