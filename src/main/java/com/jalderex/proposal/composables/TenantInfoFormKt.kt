/*
 * Renders a tenant information form in Compose. It has a name field, a phone field, an optional
 * document field, household dropdowns, a pet checkbox with a conditional details box, and a
 * free-text box. Field values live in the states inside TenantInfoRemember, and validity flags and
 * the shouldValidate switch come from TenantValidityState, both owned by the caller. Every
 * focusable field records its root-relative Y position on each layout pass. When that field gains
 * focus, scrollToPosition reads the recorded position and animates the shared ScrollState so the
 * field lands 56dp below the top. A position stays 0f until its field has been laid out once, so
 * the scroll is only accurate after layout.
 */
package com.jalderex.proposal.composables

import android.util.DisplayMetrics
import android.util.TypedValue
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Checkbox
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
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.onFocusEvent
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.layout.positionInRoot
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringArrayResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.jalderex.proposal.model.HouseHold
import com.jalderex.proposal.model.ValidatorType
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import proposal.ProposalUi
import proposal2.OutlineValidatorConfig
import proposal2.TenantInfoRemember
import proposal2.TenantValidityState
import resources2.R.array as IntegerRes
import resources2.R.string as StringResources
import app.theme.AppDimens
import kotlin.math.roundToInt

/**
 * Fixed height shared by the two multi-line inputs, the pet details box and the about-yourself
 * box.
 */
val inputHeight = 150.dp

/**
 * Reads and writes state held by the caller rather than owning any field values. scrollState must
 * belong to the scrolling container around this column, because every focus scroll moves that
 * state. hasDocument set to true removes the document field entirely.
 */
@Composable
internal fun TenantInfoForm(
    transactionComposableResourceProvider: ProposalUi,
    tenantInfoRemember: MutableState<TenantInfoRemember>,
    tenantInfoFormStatus: MutableState<TenantValidityState>,
    hasDocument: Boolean,
    scrollState: ScrollState,
) {
    // This scope is tied to the composition, so a scroll animation launched from a focus callback
    // is cancelled if the form leaves composition.
    val coroutineScope = androidx.compose.runtime.rememberCoroutineScope()

    // Each of these five states holds a field's Y offset from the root in pixels. The layout
    // callbacks overwrite it whenever the field is placed, including after the page scrolls.
    val namePositionState = remember { mutableStateOf(0f) }
    val phoneNumberPositionState = remember { mutableStateOf(0f) }
    val documentPositionState = remember { mutableStateOf(0f) }
    val moreInfoPetPositionState = remember { mutableStateOf(0f) }
    val moreInfoPositionState = remember { mutableStateOf(0f) }

    val context = LocalContext.current
    // Options for the first dropdown are the HouseHold values in this order. The second dropdown
    // appears only when the chosen value matches FRIENDS or FAMILY.
    val listHouseOld = listOf(
        HouseHold.FAMILY.value,
        HouseHold.FRIENDS.value,
        HouseHold.ALONE.value
    )
    // Option labels for the people-count dropdown, read from a string array resource.
    val textNumberPeopleLiveWithValues =
        stringArrayResource(id = IntegerRes.transaction_proposal_list_number_people).toList()
    // Only the holders' current values are taken. The fields inside them are states themselves, so
    // the writes below change those inner states and never replace the holder.
    val tenantInfoAux = tenantInfoRemember.value
    val tenantInfoFormState = tenantInfoFormStatus.value
    // Unlike the other fields, this error is not gated by shouldValidate. For example, hasPet=true
    // with moreInfoPet="" shows the icon and message as soon as the box is ticked.
    val petMoreInfoError =
        tenantInfoAux.hasPet.value && tenantInfoAux.moreInfoPet.value.isEmpty()
    Column(verticalArrangement = Arrangement.Top) {
        Text(
            text = stringResource(id = StringResources.transaction_contract_detail),
            modifier = Modifier
                .padding(
                    start = AppDimens.mediumPadding,
                    top = AppDimens.smallPadding,
                    end = AppDimens.mediumPadding
                ),
            fontWeight = FontWeight.Medium,
        )
        // Name field, checked with the EMPTY validator and capped at 100 characters. The focus
        // callback gets a Boolean, and only true triggers the scroll. The empty errorListener
        // means errors are not reported anywhere else from here.
        transactionComposableResourceProvider.ProposalSummary(
            OutlineValidatorConfig(
                modifier = Modifier
                    .testTag("name-tag")
                    .padding(
                        start = AppDimens.mediumPadding,
                        top = AppDimens.mediumPadding,
                        end = AppDimens.mediumPadding
                    )
                    .fillMaxSize()
                    .onGloballyPositioned { coordinates ->
                        namePositionState.value = coordinates.positionInRoot().y
                    },
                validatorType = ValidatorType.EMPTY,
                text = tenantInfoAux.name,
                label = stringResource(id = StringResources.transaction_name),
                messageError = stringResource(id = StringResources.transaction_name_error),
                maxLength = 100,
                shouldValidate = tenantInfoFormState.shouldValidate,
                isFieldValid = tenantInfoFormState.isNameValid,
                onFocusEvent = {
                    if (it)
                        scrollToPosition(coroutineScope, scrollState, namePositionState.value, context.resources.displayMetrics)
                },
                errorListener = {}
            )
        )
        // Phone field, using the PHONE_NUMBER validator with an 11-character cap. It scrolls on
        // focus the same way as the name field.
        transactionComposableResourceProvider.ProposalSummary(
            OutlineValidatorConfig(
                modifier = Modifier
                    .testTag("phone-number-tag")
                    .padding(
                        start = AppDimens.mediumPadding,
                        top = AppDimens.mediumPadding,
                        end = AppDimens.mediumPadding
                    )
                    .fillMaxSize()
                    .onGloballyPositioned { coordinates ->
                        phoneNumberPositionState.value = coordinates.positionInRoot().y
                    },
                validatorType = ValidatorType.PHONE_NUMBER,
                text = tenantInfoAux.phoneNumber,
                label = stringResource(id = StringResources.transaction_phone_number),
                messageError = stringResource(id = StringResources.transaction_phone_number_error),
                maxLength = 11,
                shouldValidate = tenantInfoFormState.shouldValidate,
                isFieldValid = tenantInfoFormState.isPhoneNumberValid,
                onFocusEvent = {
                    if (it)
                        scrollToPosition(coroutineScope, scrollState, phoneNumberPositionState.value, context.resources.displayMetrics)
                },
                errorListener = {}
            )
        )
        // The document field is built only when no document is already known. Otherwise its
        // validity flag is forced to true so the form status does not wait on a field the user
        // cannot see.
        if (!hasDocument) {
            transactionComposableResourceProvider.ProposalSummary(
                OutlineValidatorConfig(
                    modifier = Modifier
                        .testTag("cpf-number-tag")
                        .padding(
                            start = AppDimens.mediumPadding,
                            top = AppDimens.mediumPadding,
                            end = AppDimens.mediumPadding
                        )
                        .fillMaxSize()
                        .onGloballyPositioned { coordinates ->
                            documentPositionState.value = coordinates.positionInRoot().y
                        },
                    validatorType = ValidatorType.CPF,
                    text = tenantInfoAux.document,
                    label = stringResource(id = StringResources.transaction_cpf),
                    messageError = stringResource(id = StringResources.transaction_cpf_error),
                    maxLength = 11,
                    shouldValidate = tenantInfoFormState.shouldValidate,
                    isFieldValid = tenantInfoFormState.isDocumentValid,
                    onFocusEvent = {
                        if (it) scrollToPosition(coroutineScope, scrollState, documentPositionState.value, context.resources.displayMetrics)
                    },
                    errorListener = {}
                )
            )
        } else {
            // This write runs on every composition that takes this branch, not only once.
            tenantInfoFormState.isDocumentValid.value = true
        }

        // Household choice, stored into liveWith. It shares shouldValidate so its error display
        // switches on together with the text fields.
        DropDownMenu(
            modifier = Modifier
                .padding(
                    start = AppDimens.mediumPadding,
                    top = AppDimens.xLargePadding,
                    end = AppDimens.mediumPadding
                ),
            dropDownModifier = Modifier
                .testTag("live-with-tag")
                .fillMaxWidth()
                .padding(
                    start = AppDimens.mediumPadding,
                    top = AppDimens.smallPadding,
                    end = AppDimens.mediumPadding
                ),
            title = stringResource(id = StringResources.transaction_who_live_with),
            label = stringResource(id = StringResources.transaction_select),
            textSelected = tenantInfoAux.liveWith,
            list = listHouseOld,
            shouldValidate = tenantInfoFormState.shouldValidate
        )

        // The check compares value strings. Choosing ALONE hides the count dropdown but leaves any
        // earlier numberPeopleLiveWith value in place.
        if (listOf(HouseHold.FRIENDS.value, HouseHold.FAMILY.value)
                .contains(tenantInfoAux.liveWith.value)
        ) {
            DropDownMenu(
                modifier = Modifier
                    .padding(
                        start = AppDimens.mediumPadding,
                        top = AppDimens.xLargePadding,
                        end = AppDimens.mediumPadding
                    ),
                dropDownModifier = Modifier
                    .testTag("number-live-with-tag")
                    .fillMaxWidth()
                    .padding(
                        start = AppDimens.mediumPadding,
                        top = AppDimens.smallPadding,
                        end = AppDimens.mediumPadding
                    ),
                title = stringResource(id = StringResources.transaction_how_many_people_live_with),
                label = stringResource(id = StringResources.transaction_select),
                textSelected = tenantInfoAux.numberPeopleLiveWith,
                list = textNumberPeopleLiveWithValues,
                shouldValidate = tenantInfoFormState.shouldValidate
            )
        }

        // Checkbox and its label share one row, vertically centred, with no start padding so the
        // box lines up with the container edge.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = AppDimens.xLargePadding, end = AppDimens.mediumPadding),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Toggles by negating the current value instead of using the callback argument. For a
            // two-state box this gives the same result.
            Checkbox(
                checked = tenantInfoAux.hasPet.value,
                onCheckedChange = { tenantInfoAux.hasPet.value = !tenantInfoAux.hasPet.value },
                modifier = Modifier.testTag("has-pet-tag")
            )
            Text(
                text = stringResource(
                    id = StringResources.transaction_has_pet
                ),
                textAlign = TextAlign.Center
            )
        }

        // The pet details section animates in and out with hasPet. Hiding it keeps whatever text
        // moreInfoPet already holds.
        AnimatedVisibility(
            visible = tenantInfoAux.hasPet.value,
            modifier = Modifier.padding(
                horizontal = AppDimens.mediumPadding,
                vertical = AppDimens.smallPadding
            )
        ) {
            // Heading for the pet details box.
            Text(
                text = stringResource(id = StringResources.transaction_more_info_pet),
                fontWeight = FontWeight.Medium,
            )
            Column(verticalArrangement = Arrangement.Top) {
                // Pet details input. It writes every edit straight into moreInfoPet and has no
                // length cap.
                OutlinedTextField(
                    value = tenantInfoAux.moreInfoPet.value,
                    onValueChange = {
                        tenantInfoAux.moreInfoPet.value = it
                    },
                    modifier = Modifier
                        .testTag("has-pet-input-tag")
                        .fillMaxWidth()
                        .padding(top = AppDimens.xLargePadding)
                        .height(inputHeight)
                        .onGloballyPositioned { coordinates ->
                            moreInfoPetPositionState.value = coordinates.positionInRoot().y
                        }
                        .onFocusEvent { focusState ->
                            if (focusState.isFocused)
                                // Uses the position recorded by the layout callback just above. If
                                // focus arrives before the first layout, the position is still 0f.
                                scrollToPosition(
                                    coroutineScope,
                                    scrollState,
                                    moreInfoPetPositionState.value,
                                    context.resources.displayMetrics
                                )
                        },
                    label = {},
                    isError = petMoreInfoError,
                    trailingIcon = {
                        if (petMoreInfoError) {
                            // The error icon is drawn only while the error condition holds.
                            // Otherwise the trailing slot stays empty.
                            Icon(
                                imageVector = Icons.Filled.Error,
                                contentDescription = stringResource(id = StringResources.transaction_icon_error_content_description)
                            )
                        }
                    }
                )
                // The message sits under the field in the theme's error colour and caption style.
                // It is driven by the same flag as isError and the icon.
                if (petMoreInfoError) {
                    Text(
                        text = stringResource(id = StringResources.transaction_pet_description_error),
                        modifier = Modifier.padding(
                            start = AppDimens.mediumPadding,
                            top = AppDimens.smallPadding
                        ),
                        color = MaterialTheme.colors.error,
                        style = MaterialTheme.typography.caption
                    )
                }
            }
        }

        // Heading for the optional about-yourself text.
        Text(
            text = stringResource(id = StringResources.transaction_more_about_yourself),
            modifier = Modifier
                .padding(
                    start = AppDimens.mediumPadding,
                    top = AppDimens.mediumPadding,
                    end = AppDimens.mediumPadding
                ),
            fontWeight = FontWeight.Medium
        )
        // Free-text input with no validator, error state or length cap. Each edit goes straight
        // into moreInfo.
        OutlinedTextField(
            value = tenantInfoAux.moreInfo.value,
            onValueChange = { tenantInfoAux.moreInfo.value = it },
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    start = AppDimens.mediumPadding,
                    top = AppDimens.smallPadding,
                    end = AppDimens.mediumPadding
                )
                .height(inputHeight)
                .onGloballyPositioned { coordinates ->
                    moreInfoPositionState.value = coordinates.positionInRoot().y
                }
                .onFocusEvent { focusState ->
                    if (focusState.isFocused)
                        // Same focus-scroll path as the pet details box, using this field's own
                        // recorded position.
                        scrollToPosition(coroutineScope, scrollState, moreInfoPositionState.value, context.resources.displayMetrics)
                },
            label = {}
        )
    }
}

/**
 * Converts a 56dp offset to pixels and animates the scroll so the item ends that far below the
 * top. positionInRoot shifts as content scrolls, so the current scroll value is added back before
 * the offset is subtracted. For example, at density 2.0 the offset is 112px. An item at root y 900
 * with scroll value 300 gives a target of 900 + 300 - 112 = 1088.
 */
fun scrollToPosition(
    coroutineScope: CoroutineScope,
    scrollState: ScrollState,
    positionItem: Float,
    displayMetrics: DisplayMetrics
) {
    // applyDimension scales the 56 dip value by the display density. On a density 3.0 screen it
    // returns 168f.
    val navigationTopBarHeight =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 56f, displayMetrics)
    // animateScrollTo is a suspending function, so it runs in a launched coroutine. A quick second
    // focus starts another animation while the first may still be running.
    coroutineScope.launch {
        // Soma a posição do item ao scroll atual e desconta a altura da barra superior
        scrollState.animateScrollTo(((positionItem + scrollState.value) - navigationTopBarHeight).roundToInt())
    }
}
