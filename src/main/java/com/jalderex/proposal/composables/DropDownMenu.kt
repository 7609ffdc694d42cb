/*
 * Renders a titled, read-only dropdown field whose selected text and validation trigger are states
 * owned by the caller. Picking a menu item writes it into textSelected and closes the menu, and
 * that write is the only way the field's text changes. An empty selection is flagged as an error
 * in two cases: on every recomposition while shouldValidate is true, and when the field goes from
 * focused to unfocused. Composing the open menu clears the error again. While the error holds, the
 * field turns to its error style with an icon, and a caption appears below it.
 */
package com.jalderex.proposal.composables

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.DropdownMenuItem
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ExposedDropdownMenuBox
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Error
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.onFocusEvent
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.toSize
import app.theme.AppDimens
import resources2.R.string as StringResources

@OptIn(ExperimentalMaterialApi::class)
@Composable
fun DropDownMenu(
    modifier: Modifier = Modifier,
    dropDownModifier: Modifier = Modifier,
    title: String,
    label: String,
    textSelected: MutableState<String>,
    list: List<String>,
    shouldValidate: MutableState<Boolean>
) {
    val isDropDownExpanded = remember {
        mutableStateOf(false)
    }


    // Holds the measured field size so the menu can match its width. It starts at Size.Zero, so
    // the menu width is 0 dp until the field has been positioned once.
    val textFieldSize = remember { mutableStateOf(Size.Zero) }
    val isErrorState = remember {
        mutableStateOf(false)
    }
    // Remembered across recompositions; it holds whether the previous focus event
    // was focused, so validation fires only on a focused-to-unfocused change and not on the first
    // unfocused event.
    val lostFocus = remember { mutableStateOf(false) }

    // Runs during composition, so while the caller keeps the flag true, each recomposition
    // recomputes the error from the current selection. For example, an empty string gives an error
    // and "A" clears it.
    if (shouldValidate.value) {
        isErrorState.value = textSelected.value.isEmpty()
    }


    Text(
        modifier = modifier,
        text = title,
        fontWeight = FontWeight.Medium
    )

    ExposedDropdownMenuBox(
        expanded = isDropDownExpanded.value,
        onExpandedChange = {
            setDropDownExpanded(isDropDownExpanded, !isDropDownExpanded.value)
        }
    ) {
        Column(verticalArrangement = Arrangement.Top) {
            // With an empty onValueChange and readOnly set, typing cannot change the value; only
            // the item onClick below writes textSelected.
            OutlinedTextField(
                value = textSelected.value,
                onValueChange = {},
                modifier = dropDownModifier
                    .onGloballyPositioned { coordinates ->
                        textFieldSize.value = coordinates.size.toSize()
                    }.onFocusEvent { focusState ->
                        // Validate the selection once the field loses focus
                        if (!focusState.isFocused && lostFocus.value) {
                            isErrorState.value = textSelected.value.isEmpty()
                        }
                        // Records the current focus for the next event. Focused (true) followed by
                        // unfocused then validates, while a first unfocused event with false
                        // stored does not.
                        lostFocus.value = focusState.isFocused
                    },
                readOnly = true,
                label = { Text(label) },
                trailingIcon = {
                    if (isError(isErrorState)) {
                        Icon(
                            imageVector = Icons.Filled.Error,
                            contentDescription =
                            stringResource(id = StringResources.transaction_icon_error_content_description)
                        )
                    }
                },
                isError = isError(isErrorState),
            )
            // Shows the caption only while the error state is set; the icon and outline follow the
            // same state through isError.
            if (isErrorState.value) {
                Text(
                    text = stringResource(id = StringResources.transaction_live_with_error),
                    modifier = Modifier.padding(
                        top = AppDimens.smallPadding,
                        start = AppDimens.xxLargePadding
                    ),
                    color = MaterialTheme.colors.error,
                    style = MaterialTheme.typography.caption
                )
            }

            ExposedDropdownMenu(
                expanded = isDropDownExpanded.value,
                onDismissRequest = {
                    setDropDownExpanded(isDropDownExpanded, false)
                },
                modifier = Modifier.width(with(LocalDensity.current) { textFieldSize.value.width.toDp() })
            ) {
                // Clears the error each time the menu content composes, so opening the menu hides
                // the message until the next validation.
                isErrorState.value = false
                list.forEach { item ->
                    DropdownMenuItem(
                        onClick = {
                            textSelected.value = item
                            setDropDownExpanded(isDropDownExpanded, false)
                        },
                        modifier = dropDownModifier
                    ) {
                        Text(text = item, color = MaterialTheme.colors.onSurface)
                    }
                }
            }
        }
    }
}

/**
 * Writes the expanded flag; every open, toggle and dismiss path in DropDownMenu goes through here.
 */
fun setDropDownExpanded(state: MutableState<Boolean>, value: Boolean) {
    state.value = value
}

/**
 * Reads the state's value; reading it during composition subscribes the caller to later changes.
 */
fun isError(state: MutableState<Boolean>) = state.value
