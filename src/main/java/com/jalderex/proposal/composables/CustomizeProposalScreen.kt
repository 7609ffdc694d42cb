/*
 * Builds the screen where a tenant proposes a new rent and describes the changes they want to the
 * property. The screen shows the current rent as fixed text and the new rent as an editable field.
 * Each accepted keystroke in that field is reformatted as currency and written straight into the
 * caller's `newRentalValue` state, so the caller sees the value while it is typed. The change
 * description lives in local remembered state seeded from `viewModel.tenantName`. Pressing send
 * copies that text back to the view model and then moves `uiState` to `ProposalState.Cancelled`.
 */
package com.jalderex.proposal.composables

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.res.stringResource
import app.theme.AppDimens
import app.theme.AppFontSizes
import resources2.R.string as StringResources
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.OutlinedButton
import androidx.compose.material.OutlinedTextField
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import app.json.CollectionUtils.formatAsCurrency
import app.json.CollectionUtils.parseDigitsToDouble
import proposal2.ProposalState
import app.theme.AppColors
import app.proposal.ProposalViewModel

/**
 * A composable slot that shows only the new-value string, shaped to fit a `() -> Unit` parameter
 * such as a text field label.
 */
val newValueLambda: @Composable () -> Unit =
    {
        Text(
            text = stringResource(StringResources.transaction_proposal_new_value)
        )
    }

val describeChangesLambda: @Composable () -> Unit =
    {
        Text(
            text = stringResource(StringResources.transaction_proposal_describe_changes_property)
        )
    }

/**
 * The `RowScope` receiver lets this be passed directly as button content, since Material button
 * content slots take `RowScope.() -> Unit`.
 */
val customizeConfirmLambda: @Composable RowScope.() -> Unit =
    {
        Text(
            text = stringResource(
                StringResources.transaction_proposal_customize_confirm
            ),
            modifier = Modifier.padding(AppDimens.smallPadding),
            color = MaterialTheme.colors.primary,
            fontSize = AppFontSizes.captionSize
        )

    }

/**
 * The opt-in is needed for `LocalSoftwareKeyboardController`, which is marked experimental in this
 * Compose UI API.
 */
@OptIn(ExperimentalComposeUiApi::class)
@Composable
fun CustomizeProposalScreen(
    modifier: Modifier = Modifier,
    rentalValue: Double,
    newRentalValue: MutableState<Double>,
    viewModel: ProposalViewModel
) {

    // Seeded once from `viewModel.tenantName`; `remember` keeps the typed text across
    // recompositions, and a later change to `tenantName` is not picked up here.
    val modificationListing: MutableState<String> = remember { mutableStateOf(viewModel.tenantName) }
    // This holds a `TextFieldValue` rather than a plain String so the cursor position can be
    // controlled; it starts with the cursor after the last character of the formatted initial
    // value.
    val totalPrice = remember {
        mutableStateOf(
            TextFieldValue(
                text = newRentalValue.value.formatAsCurrency(true),
                selection = TextRange(newRentalValue.value.formatAsCurrency(true).length)
            )
        )
    }


    // This can be null when no software keyboard controller is available, which is why the Done
    // action calls `hide()` through `?.`.
    val keyboardController = LocalSoftwareKeyboardController.current


    Column(
        modifier = modifier
            .fillMaxSize()
            .background(Color.White),
        verticalArrangement = Arrangement.Top
    ) {
        // `SpaceBetween` pushes the label to the left edge and the current rent to the right edge.
        Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween, verticalAlignment = Alignment.Top) {
            Text(
                text = stringResource(StringResources.transaction_proposal_current_rent),
                modifier = Modifier.padding(
                    start = AppDimens.mediumPadding,
                    end = AppDimens.mediumPadding,
                    top = AppDimens.xLargePadding
                ),
                fontWeight = FontWeight.Bold
            )
            // The read-only current rent is formatted with `formatAsCurrency()` without the `true`
            // argument, unlike the editable field below.
            Text(
                text = rentalValue.formatAsCurrency(),
                modifier = Modifier.padding(
                    start = AppDimens.mediumPadding,
                    end = AppDimens.mediumPadding,
                    top = AppDimens.xLargePadding
                ),
                fontWeight = FontWeight.Bold,
                fontFamily = FontFamily.Default
            )
        }

        // The editable new-rent field uses a numeric keyboard, and its Done action only hides the
        // keyboard.
        OutlinedTextField(
            value = totalPrice.value,
            onValueChange = {
                // Reformat the typed digits as currency and keep the cursor at the end
                if (it.text.length < 15) {
                    // The typed text is parsed to a Double and formatted again, so the field
                    // always shows the formatter's output rather than the raw keystrokes.
                    val string = parseDigitsToDouble(it.text).formatAsCurrency(true)
                    // The selection is a collapsed range at the end of the string, so the cursor
                    // jumps to the end even after an edit in the middle.
                    totalPrice.value = TextFieldValue(
                        text = string,
                        selection = TextRange(string.length)
                    )

                    // The number is parsed back from the formatted string rather than the raw
                    // input, so the caller's value matches what the field displays.
                    newRentalValue.value = parseDigitsToDouble(string)
                }
            },
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    start = AppDimens.mediumPadding,
                    top = AppDimens.mediumPadding,
                    end = AppDimens.mediumPadding
                ),
            label = {
                Text(
                    text = stringResource(StringResources.transaction_proposal_new_value),
                    fontWeight = FontWeight.Bold
                )
            },
            keyboardOptions = KeyboardOptions(
                keyboardType = KeyboardType.Number,
                imeAction = ImeAction.Done
            ),
            keyboardActions = KeyboardActions(onDone = {
                keyboardController?.hide()
            })
        )

        Text(
            text = stringResource(StringResources.transaction_negotiate_property_modification),
            modifier = Modifier.padding(
                start = AppDimens.mediumPadding,
                top = AppDimens.mediumPadding,
                end = AppDimens.mediumPadding
            ),
            fontSize = AppFontSizes.bodySize
        )
        Text(
            text = stringResource(StringResources.transaction_negotiate_property_modification_example),
            modifier = Modifier.padding(
                start = AppDimens.mediumPadding,
                top = AppDimens.mediumPadding,
                end = AppDimens.mediumPadding
            ),
            color = AppColors.secondaryColor,
            fontSize = AppFontSizes.bodySize
        )
        // This free-text description field is bound to `modificationListing` and has the fixed
        // height `inputHeight`.
        OutlinedTextField(
            value = modificationListing.value,
            onValueChange = {
                modificationListing.value = it
            },
            modifier = Modifier
                .fillMaxWidth()
                .padding(AppDimens.mediumPadding)
                .height(inputHeight),
            label = {
                Text(
                    text = stringResource(StringResources.transaction_describe_changes),
                    fontWeight = FontWeight.Bold
                )
            }
        )

        Text(
            text = stringResource(StringResources.transaction_proposal_subject_to_owner_approval),
            modifier = Modifier.padding(horizontal = AppDimens.mediumPadding, vertical = 0.dp),
            color = AppColors.secondaryColor,
            fontSize = AppFontSizes.bodySize
        )

        // The button stays disabled while the new rent is exactly 0.0. On click, `tenantName` is
        // assigned before `uiState` changes, so the new text is already in place when the state
        // switches to `Cancelled`.
        OutlinedButton(
            onClick = {
                viewModel.tenantName = modificationListing.value
                viewModel.uiState.value = ProposalState.Cancelled
            },
            modifier = Modifier
                .padding(AppDimens.mediumPadding)
                .fillMaxWidth(),
            enabled = newRentalValue.value != 0.0,
            shape = RoundedCornerShape(4.dp),
            border = BorderStroke(2.dp, color = MaterialTheme.colors.primary),
            content = {
                Text(text = stringResource(StringResources.transaction_proposal_send))
            }
        )
    }
}
