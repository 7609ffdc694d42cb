/*
 * Builds the error view of a result page from a refresh error, choosing its title, description,
 * button text and whether the button retries. The event's exception picks the path: an empty
 * result gets redirection details with empty-result texts, while other states fall back to the
 * generic retry details from genericErrorAction. Title, description and button are stacked in a
 * ConstraintLayout.
 */
package com.jallelin.resultpage.ui.compose

import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import app.listing.ListingCardContent
import app.listing.state.ListingRefreshEvent
import app.listing.state.R
import app.theme2.AppColors
import app.theme2.AppTypography
import app.theme2.Spacing
import app.theme2.TextSizes
import com.jallelin.resultpage.domain.EmptyResultException
import com.jallelin.resultpage.domain.ErrorScreenConfig
import errors.ErrorDetails
import extensions.findActivity
import java.util.Locale

/**
 * The button is not rendered when resourceProvider is null, and the description and button text
 * become empty when errorScreenConfig is null, because no ErrorDetails is built then.
 */
@Composable
fun ErrorLayoutContent(
    refreshError: ListingRefreshEvent.OnListingRefreshedError,
    errorScreenConfig: ErrorScreenConfig?,
    resourceProvider: ListingCardContent<Any>?,
    retryAction: () -> Unit
) {
    ConstraintLayout(
        Modifier
            .fillMaxWidth()
            .fillMaxHeight()
    ) {
        val (title, message, button) = createRefs()
        // Starts as the network title; only the empty-result branch replaces it, so a null
        // exception or any other exception keeps this title.
        var titleText = stringResource(id = R.string.result_page_error_title_network)

        // Example: an EmptyResultException gives the empty-result title and description with
        // REDIRECTION, while any other non-null exception with a config gives the generic
        // description with RETRY.
        val errorAction = when (refreshError.stateError.exception) {
            null -> null
            is EmptyResultException -> {
                // Show empty state
                titleText = stringResource(id = R.string.result_page_error_title_empty_result)
                val descriptionText =
                    stringResource(id = R.string.result_page_error_empty_result_description)
                // The button text comes from the config's filter text, so it is empty when no
                // config is passed.
                ErrorDetails(
                    buttonText = errorScreenConfig?.retryFromFilterText.orEmpty(),
                    description = descriptionText,
                    actionType = ErrorActionType.REDIRECTION
                )
            }
            else ->
                errorScreenConfig?.let { genericErrorAction(it) }
        }

        // Without a specific action, fall back to the generic retry action
        val stateAction = errorAction ?: errorScreenConfig?.let { genericErrorAction(it) }

        Text(
            modifier = Modifier
                .testTag("error-title")
                .padding(start = Spacing.spaceMedium, end = Spacing.spaceMedium)
                .constrainAs(title) {
                    top.linkTo(parent.top)
                    end.linkTo(parent.end)
                    start.linkTo(parent.start)
                    bottom.linkTo(message.top)
                },
            style = AppTypography.typography.subtitle2,
            text = titleText,
            color = AppColors.accentColor,
            lineHeight = TextSizes.fontSizeXLarge
        )

        Text(
            modifier = Modifier
                .testTag("error-description")
                .padding(
                    start = Spacing.spaceMedium,
                    end = Spacing.spaceMedium,
                    top = Spacing.spaceSmall,
                    bottom = Spacing.spaceXLarge
                )
                .constrainAs(message) {
                    bottom.linkTo(button.top)
                    top.linkTo(title.bottom)
                },
            style = AppTypography.typography.subtitle1,
            text = stateAction?.description.orEmpty(),
            color = MaterialTheme.colors.onBackground,
            lineHeight = 24.sp
        )

        // findActivity may return null; the button is then skipped while the title and description
        // still show.
        val context = LocalContext.current.findActivity()
        context?.let { activity ->
            resourceProvider?.let {
                // The button text is upper-cased with the default locale, and retryAction is
                // passed only for RETRY details; for REDIRECTION, or when no details exist, null
                // is passed instead.
                it.RenderAction(
                    Modifier
                        .testTag("error-action")
                        .fillMaxWidth()
                        .padding(start = Spacing.spaceMedium, end = Spacing.spaceMedium)
                        .height(40.dp)
                        .constrainAs(button) {
                            start.linkTo(parent.start)
                            end.linkTo(parent.end)
                            // Linking the button to both the parent's top and bottom centers it
                            // vertically in the layout.
                            top.linkTo(parent.top)
                            bottom.linkTo(parent.bottom)
                        },
                    activity,
                    stateAction?.buttonText.orEmpty().uppercase(Locale.getDefault()),
                    retryAction.takeIf { stateAction?.actionType == ErrorActionType.RETRY }
                )
            }
        }
    }
}

/**
 * Composable because it reads a string resource; the description is always the generic one and the
 * action is RETRY, while a null config leaves the button text empty.
 */
@Composable
fun genericErrorAction(
    errorScreenConfig : ErrorScreenConfig?
) = ErrorDetails(
    buttonText = errorScreenConfig?.retryFromErrorText.orEmpty(),
    description = stringResource(id = R.string.result_page_error_generic_description),
    actionType = ErrorActionType.RETRY
)
