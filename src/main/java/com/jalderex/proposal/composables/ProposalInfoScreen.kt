/*
 * Renders the make-proposal form as one scrolling column: an intro text, the price block bound to
 * newRentalValue, a card that opens proposal customization, the tenant form and a send button.
 * Tenant field states are seeded from the view model's tenantInfo and held in tenantInfoRemember.
 * The validity holder tenantInfoFormStatus reuses the same liveWith, numberPeopleLiveWith, hasPet
 * and moreInfoPet state objects, so both read one set of values. Tapping send only raises
 * shouldValidate. The check and the send happen in the next composition pass, where the form is
 * validated, turned into a ProposalInfo and handed to sendProposal.
 */
package com.jalderex.proposal.composables

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import com.jalderex.proposal.model.HouseHold
import com.jalderex.proposal.model.ListingDetail
import com.jalderex.proposal.model.TenantInfoData
import com.jalderex.rentalsscheduler.composables.SendButton
import app.theme.AppDimens
import resources2.R
import app.proposal.ProposalViewModel
import proposal.ProposalUi
import proposal2.TenantValidityState
import proposal2.TenantInfoRemember
import proposal2.ProposalInfo
import proposal2.OfferProposal
import org.koin.androidx.compose.getViewModel

@Suppress("LongMethod")
@Composable
internal fun ProposalInfoScreen(
    modifier: Modifier = Modifier,
    listingDetail: ListingDetail,
    newRentalValue: MutableState<Double>,
    transactionComposableResourceProvider: ProposalUi,
    viewModel: ProposalViewModel = getViewModel(),
) {
    // One scroll state is used both by this column's verticalScroll and by TenantInfoForm, so the
    // form receives the same scroll position the column uses.
    val stateScroll = rememberScrollState()
    val focusManager = LocalFocusManager.current
    val tenantInfoSetting = viewModel.tenantInfo
    // This is remembered with no keys, so it is built once for this composition and later changes
    // to viewModel.tenantInfo do not overwrite fields the user has already edited.
    val tenantInfoRemember = remember {
        mutableStateOf(
            TenantInfoRemember(
                document = mutableStateOf(tenantInfoSetting.document),
                name = mutableStateOf(tenantInfoSetting.name),
                phoneNumber = mutableStateOf(tenantInfoSetting.phoneNumber),
                moreInfo = mutableStateOf(tenantInfoSetting.moreInfo),
                moreInfoPet = mutableStateOf(tenantInfoSetting.moreInfoPet),
                hasPet = mutableStateOf(tenantInfoSetting.hasPet),
                liveWith = mutableStateOf(tenantInfoSetting.liveWith),
                numberPeopleLiveWith = mutableStateOf(tenantInfoSetting.numberPeopleLiveWith)
            )
        )
    }

    // The name, document and phone flags start false, and shouldValidate starts false, so nothing
    // is checked until send is tapped. The other four fields are the same MutableState instances
    // held in tenantInfoRemember, not new states.
    val tenantInfoFormStatus = remember {
        mutableStateOf(
            with(tenantInfoRemember.value) {
                TenantValidityState(
                    isPhoneNumberValid = mutableStateOf(false),
                    isNameValid = mutableStateOf(false),
                    isDocumentValid = mutableStateOf(false),
                    liveWith = liveWith,
                    numberPeopleLiveWith = numberPeopleLiveWith,
                    moreInfoPet = moreInfoPet,
                    hasPet = hasPet,
                    shouldValidate = mutableStateOf(false)
                )
            }
        )
    }

    // This brings the validity states into scope so the send logic below reads shouldValidate, the
    // three flags and the shared fields directly.
    with(tenantInfoFormStatus.value) {
        Column(
            modifier = modifier
                .testTag("make-proposal-screen-tag")
                .verticalScroll(stateScroll)
                .background(MaterialTheme.colors.surface),
            verticalArrangement = Arrangement.Top
        ) {
            Text(
                text = stringResource(id = R.string.transaction_proposal_info_description),
                modifier = Modifier.padding(
                    horizontal = AppDimens.mediumPadding,
                    vertical = AppDimens.xLargePadding
                ),
                color = MaterialTheme.colors.onSurface
            )

            ProposalPrices(
                title = stringResource(R.string.transaction_proposal_rental_values),
                listingDetail,
                newProposalPrice = newRentalValue
            )

            CustomizeProposalCard(modifier = Modifier.padding(
                horizontal = AppDimens.mediumPadding,
                vertical = AppDimens.xLargePadding
            )) {
                // Snapshots the current field values without email and stores them with
                // setInfoData before showCustomizeProposal is called, so the customization step
                // starts from what is typed now rather than from the initial seed.
                with(tenantInfoRemember.value) {
                    val tenantInfoData = TenantInfoData(
                        document = document.value,
                        phoneNumber = phoneNumber.value,
                        name = name.value,
                        hasPet = hasPet.value,
                        moreInfoPet = moreInfoPet.value,
                        moreInfo = moreInfo.value,
                        liveWith = liveWith.value,
                        numberPeopleLiveWith = numberPeopleLiveWith.value
                    )

                    viewModel?.setInfoData(tenantInfoData)
                    viewModel?.showCustomizeProposal()
                }
            }

            TenantInfoForm(
                transactionComposableResourceProvider = transactionComposableResourceProvider,
                tenantInfoRemember = tenantInfoRemember,
                tenantInfoFormStatus = tenantInfoFormStatus,
                hasDocument = viewModel.isSubmitting,
                scrollState = stateScroll
            )

            SendButton(
                modifier = Modifier
                    .testTag("send-proposal-tag")
                    .padding(
                        start = AppDimens.mediumPadding,
                        top = AppDimens.xLargePadding,
                        end = AppDimens.mediumPadding,
                        bottom = AppDimens.mediumPadding
                    ),
                text = stringResource(R.string.transaction_send_proposal)
            ) {
                // Focus is dropped from the active field, and the tap only sets shouldValidate.
                // The validation below runs on the recomposition this state change triggers.
                focusManager.clearFocus()
                shouldValidate.value = true
            }
            // If any of the three flags fails hasValue, the block is skipped and shouldValidate
            // stays true, so the check is tried again on a later recomposition.
            if (shouldValidate.value &&
                hasValue(isNameValid) &&
                hasValue(isDocumentValid) &&
                hasValue(isPhoneNumberValid)
            ) {
                // liveWith must be chosen. A household other than ALONE needs a non-empty
                // numberPeopleLiveWith, and a pet needs a non-empty moreInfoPet.
                val isValidForm = isNameValid.value &&
                    isDocumentValid.value &&
                    isPhoneNumberValid.value &&
                    liveWith.value.isNotEmpty() &&
                    (liveWith.value != HouseHold.ALONE.value &&
                        numberPeopleLiveWith.value.isEmpty()).not() &&
                    (hasPet.value && moreInfoPet.value.isEmpty()).not()

                if (isValidForm) {
                    // A newRentalValue of 0.0 means no new price was entered. With 0.0 the
                    // listing's rentalPrice is offered, and with 1500.0 the offer is 1500.0.
                    val rentalValue = if (newRentalValue.value != 0.0) {
                        newRentalValue.value
                    } else {
                        listingDetail.rentalPrice
                    }
                    // Unlike the snapshot taken for customization, this one carries the email from
                    // the view model's tenantInfo.
                    val tenantInfoData = TenantInfoData(
                        document = tenantInfoRemember.value.document.value,
                        phoneNumber = tenantInfoRemember.value.phoneNumber.value,
                        name = tenantInfoRemember.value.name.value,
                        email = viewModel.tenantInfo.email,
                        liveWith = with(tenantInfoRemember.value.liveWith.value) {
                            // Maps the stored household string to the HouseHold entry whose value
                            // equals it and sends that entry's toString() form. A string that
                            // matches no entry falls back to ALONE.
                            HouseHold.values().find { it.value == this }?.toString()
                                ?: HouseHold.ALONE.toString()
                        },
                        hasPet = tenantInfoRemember.value.hasPet.value,
                        moreInfoPet = tenantInfoRemember.value.moreInfoPet.value,
                        moreInfo = tenantInfoRemember.value.moreInfo.value,
                        numberPeopleLiveWith = tenantInfoRemember.value.numberPeopleLiveWith.value
                    )

                    val proposalInfoData = OfferProposal(
                        value = rentalValue,
                        requests = viewModel.tenantName
                    )

                    val proposalInfo =
                        ProposalInfo(offer = proposalInfoData, tenantInfoData = tenantInfoData)

                    // setStateSetIdle is called before sendProposal, in this order, on every valid
                    // submission.
                    viewModel?.setStateSetIdle()
                    viewModel?.sendProposal(
                        listingDetail = listingDetail,
                        proposalInfo = proposalInfo
                    )
                }
                // This is reset whether or not the form was valid, so neither a failed check nor a
                // completed send repeats on later recompositions. Another tap on send is needed to
                // try again.
                shouldValidate.value = false
            }
        }
    }
}
