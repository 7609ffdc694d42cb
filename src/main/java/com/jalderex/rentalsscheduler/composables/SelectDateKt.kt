/*
 * Renders a form for booking a visit: the user picks a date, a time and whether the visit is by
 * video call, and fills in a CPF and a phone number. The selections and typed values live in
 * remembered MutableState holders that DateList, TimesList, the checkbox row and the two
 * ValidatorTextInput views all update. Choosing a date resets the time index to 0 and rebuilds the
 * time list. The send click first sets the two error flags from InputFormat validation, then
 * strips formatting from the inputs and passes everything to viewModel.onSendSchedulerClicked.
 */
package com.jalderex.rentalsscheduler.composables

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.ClickableText
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Checkbox
import androidx.compose.material.CheckboxDefaults
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.toMutableStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.viewinterop.AndroidView
import androidx.constraintlayout.compose.ChainStyle
import androidx.constraintlayout.compose.ConstraintLayout
import com.jalderex.rentalsscheduler.models.AnalyticsAction
import com.jalderex.rentalsscheduler.models.ScheduleInfo
import com.jalderex.rentalsscheduler.models.UserInfo
import com.jalderex.rentalsscheduler.ui.RentalsSchedulerViewModel
import com.jalderex.rentalsscheduler.ui.custom.ValidatorTextInput
import formatting.TextFormatter
import scheduler.ui.ScheduleDate
import app.terms.buildTermsText
import app.theme.AppDimens.mediumPadding
import app.theme.AppDimens.smallPadding
import app.theme.AppFontSizes
import validation.InputFormat

/**
 * userInfo seeds the CPF and phone fields and supplies email and terms acceptance on send, while
 * scheduleInfo is the template that gets copied with the chosen time.
 */
@Composable
internal fun SelectDate(
	dates: List<ScheduleDate>,
	userInfo: UserInfo,
	scheduleInfo: ScheduleInfo?,
	viewModel: RentalsSchedulerViewModel,
) {
	val scrollState = rememberScrollState()
	// Starts at 0, so with an empty dates list every read below goes through an isEmpty check or
	// getOrNull instead of indexing.
	val selectedDateIndex: MutableState<Int> = remember {
		mutableStateOf(0)
	}
	// Index into the selected date's times; the date callback sets it back to 0 so an index from a
	// longer list cannot outlive a date change.
	val selectedTimeIndex: MutableState<Int> = remember {
		mutableStateOf(0)
	}

	val context = LocalContext.current
	// Holds the raw field text, mask characters included, until the send click strips them.
	val cpf = remember { mutableStateOf(userInfo.cpf) }
	val cpfHint = stringResource(resources2.R.string.transaction_cpf)
	// Stays false until the first send click, so the field shows no error before the user tries to
	// send.
	val cpfError = remember { mutableStateOf(false) }
	val phoneNumber = remember { mutableStateOf(userInfo.phoneNumber) }
	val phoneNumberHint = stringResource(resources2.R.string.transaction_phone_number)
	val phoneNumberError = remember { mutableStateOf(false) }
	val cpfErrorMessage = stringResource(resources2.R.string.schedule_cpf_error)
	val phoneNumberErrorMessage = stringResource(resources2.R.string.schedule_phone_number_error)
	// The row click and the checkbox both write this one flag, so tapping either the box or its
	// label changes the choice.
	val isVideoCall = remember { mutableStateOf(false) }

	// Runs again on every recomposition with the current selectedDateIndex, so TimesList always
	// receives the times of the date now selected.
	val times = selectedTimes(dates, selectedDateIndex.value)

	ConstraintLayout(
		modifier = Modifier
			.fillMaxSize()
			.verticalScroll(scrollState)
			.background(MaterialTheme.colors.surface)
	) {
		val (columnDate, columnButton) = createRefs()
		// SpreadInside keeps the form at the top and the terms-and-button column at the bottom,
		// leaving any spare height between them.
		createVerticalChain(columnDate, columnButton, chainStyle = ChainStyle.SpreadInside)
		Column(
			modifier = Modifier
				.constrainAs(columnDate) {
					top.linkTo(parent.top)
					bottom.linkTo(columnButton.top)
					start.linkTo(parent.start)
					end.linkTo(parent.end)
				}
				.testTag("select-date-screen-tag"),
			verticalArrangement = Arrangement.Top
		) {
			// Computed once, from the first date or as an empty string when there are none, and
			// after that changed only by the DateList callback.
			val dateSelectedText: MutableState<String> =
				remember {
					mutableStateOf(
						if (dates.isEmpty()) "" else dates[selectedDateIndex.value].formatFullDate(
							context
						)
					)
				}

			Column(
				modifier = Modifier
					.background(MaterialTheme.colors.background),
				verticalArrangement = Arrangement.Top
			) {

				val whenVisitProperty =
					stringResource(id = resources2.R.string.schedule_when_visit_property)

				Text(
					modifier = Modifier
						.fillMaxWidth()
						.padding(start = mediumPadding, top = mediumPadding),
					text = whenVisitProperty,
					color = MaterialTheme.colors.onSurface,
					fontSize = AppFontSizes.bodySize
				)

				// The month-and-year heading appears only when a date exists, because indexing an
				// empty list would throw.
				if (dates.isNotEmpty()) {
					val date = dates[selectedDateIndex.value]
					Text(
						modifier = Modifier.padding(
							start = mediumPadding, top = mediumPadding
						), text = "${date.getMonth()} ${date.getYear()}"
					)
				}
				// It receives the tapped index. For example, with date 2 and time 3 selected,
				// tapping date 0 selects date 0 with time index 0 and loads that date's times.
				DateList(dates, selectedDateIndex.value) {
					viewModel.sendAnalyticEvent(AnalyticsAction.SELECT_VISIT_DATE.value)
					val selectedDate = dates[it]

					dateSelectedText.value = selectedDate.formatFullDate(context)
					selectedDateIndex.value = it
					selectedTimeIndex.value = 0
					times.clear()
					times.addAll(selectedTimes(dates, selectedDateIndex.value))
				}
				val hour = stringResource(resources2.R.string.schedule_hour)
				Text(
					modifier = Modifier.padding(start = mediumPadding, top = mediumPadding),
					text = hour
				)
				// A tap only moves the time index. The date and the list stay as they are.
				TimesList(times, selectedTimeIndex.value) {
					viewModel.sendAnalyticEvent(AnalyticsAction.SELECT_VISIT_TIME.value)
					selectedTimeIndex.value = it
				}
				Row(
					modifier = Modifier
						.padding(
							start = mediumPadding,
							end = mediumPadding,
							top = smallPadding,
							bottom = mediumPadding
						),
					horizontalArrangement = Arrangement.Start,
					verticalAlignment = Alignment.Top
				) {
					// The clickable wrapper makes the label text toggle the flag as well as the
					// checkbox.
					Row(
						modifier = Modifier.clickable {
							isVideoCall.value = !isVideoCall.value
						},
						horizontalArrangement = Arrangement.Start,
						verticalAlignment = Alignment.Top
					) {
						Checkbox(
							checked = isVideoCall.value,
							onCheckedChange = { isChecked ->
								isVideoCall.value = isChecked
							},
							colors = CheckboxDefaults.colors(
								checkedColor = MaterialTheme.colors.primary,
								checkmarkColor = MaterialTheme.colors.surface,
								uncheckedColor = MaterialTheme.colors.primary
							)
						)

						val videoCall =
							stringResource(id = resources2.R.string.schedule_visit_by_video_call)

						Text(
							modifier = Modifier
								.padding(horizontal = smallPadding)
								.align(Alignment.CenterVertically),
							text = videoCall
						)
					}
				}
				Text(
					modifier = Modifier.padding(
						start = mediumPadding, top = mediumPadding, end = mediumPadding
					),
					text = stringResource(resources2.R.string.schedule_fill_in_your_details),
					fontSize = AppFontSizes.bodySize
				)
				// Used as the AndroidView update block, which runs again when cpfError changes. It
				// shows the message or clears it with an empty error.
				val updateCpfError: (validatorTextInput: ValidatorTextInput) -> Unit =
					{
						it.viewProvider.textInputLayout.error = if (cpfError.value) {
							cpfErrorMessage
						} else {
							""
						}
					}
				// The CPF field appears only when the user has no stored CPF. Otherwise cpf.value
				// keeps the stored value, and that value is validated and sent unchanged.
				if (userInfo.cpf.isEmpty()) {
					AndroidView(
						factory = {
							ValidatorTextInput(it, null).apply {
								// The field gets its mask, format, starting text, a write-back
								// lambda, hint and error text, plus a trailing lambda that sends
								// the FILL_DOCUMENT analytics event.
								setupEditText(
									"###.###.###-##",
									InputFormat.CPF,
									cpf.value,
									{ text ->
										cpf.value = text
									},
									cpfHint,
									cpfErrorMessage
								) {
									viewModel.sendAnalyticEvent(AnalyticsAction.FILL_DOCUMENT.value)
								}
							}
						},
						modifier = Modifier
							.fillMaxWidth()
							.padding(horizontal = mediumPadding)
					) {
						updateCpfError(it)
					}
				}
				val updatePhoneNumberError: (validatorTextInput: ValidatorTextInput) -> Unit =
					{
						it.viewProvider.textInputLayout.error = if (phoneNumberError.value) {
							phoneNumberErrorMessage
						} else {
							""
						}
					}
				// Unlike the CPF field, the phone field is always shown. It uses a phone mask and
				// sends FILL_PHONE analytics.
				AndroidView(
					factory = {
						ValidatorTextInput(it, null).apply {
							setupEditText(
								"(##) #####-####",
								InputFormat.TELEFONE,
								phoneNumber.value,
								{ text ->
									phoneNumber.value = text
								},
								phoneNumberHint,
								phoneNumberErrorMessage
							) {
								viewModel.sendAnalyticEvent(AnalyticsAction.FILL_PHONE.value)
							}
						}
					},
					modifier = Modifier
						.fillMaxWidth()
						.padding(start = mediumPadding, end = mediumPadding, bottom = mediumPadding)
				) {
					updatePhoneNumberError(it)
				}
			}
		}

		Column(
			modifier = Modifier.constrainAs(columnButton) {
				top.linkTo(columnDate.bottom)
				bottom.linkTo(parent.bottom)
				start.linkTo(parent.start)
				end.linkTo(parent.end)
			},
			verticalArrangement = Arrangement.Top
		) {

			// The terms text carries string annotations tagged "terms" and "policy", which the
			// click handler below looks up by character offset.
			val annotatedText = buildTermsText(true, LocalContext.current)

			// A tap whose offset falls outside any annotation finds none, and nothing happens.
			ClickableText(
				text = annotatedText, modifier = Modifier.padding(start = mediumPadding,
				                                                  end = mediumPadding,
				                                                  bottom = smallPadding),
				onClick = { offset ->
					annotatedText.getStringAnnotations(
						start = offset,
						end = offset
					).firstOrNull()?.let { annotation ->
						if (annotation.tag == "terms") {
							viewModel.navigationProvider.openTerms(context)
						} else if (annotation.tag == "policy") {
							viewModel.navigationProvider.openPolicy(context)
						}
					}
				})

			// The label is uppercased before it reaches SendButton.
			val sendScheduler =
				stringResource(id = resources2.R.string.schedule_send_scheduler).uppercase()

			SendButton(
				modifier = Modifier
					.testTag("advance-button-tag")
					.padding(start = mediumPadding, end = mediumPadding, bottom = mediumPadding),
				text = sendScheduler
			) {
				// Both flags are set before the early return below, so a click with no available
				// time still updates the field error messages.
				cpfError.value = !InputFormat.CPF.isValid(cpf.value)
				phoneNumberError.value = !InputFormat.TELEFONE.isValid(phoneNumber.value)
				// Without a date and a time at selectedTimeIndex there is nothing to send, so the
				// click returns early. When scheduleInfo is null, selectedInfo is null too.
				val selectedTime = dates.getOrNull(selectedDateIndex.value)?.times
					?.getOrNull(selectedTimeIndex.value) ?: return@SendButton
				// The copy swaps in the chosen time string and the video-call flag and keeps every
				// other scheduleInfo field.
				val selectedInfo = scheduleInfo?.copy(
					date = selectedTime,
					isVisitByVideoCall = isVideoCall.value

				)

				// Only digits of the phone number are kept, so "(11) 91234-5678" becomes
				// "11912345678". A non-empty CPF goes through TextFormatter.CPF.desformata.
				val info = UserInfo(
					phoneNumber = phoneNumber.value.filter { item -> item.isDigit() },
					cpf = if (cpf.value.isEmpty()) {
						""
					} else {
						TextFormatter.CPF.desformata(cpf.value)
					},
					email = userInfo.email,
					isAcceptTerms = userInfo.isAcceptTerms
				)
				// Validity is passed as the negated error flags, which leaves the decision about
				// invalid input to the view model.
				viewModel.onSendSchedulerClicked(
					cpfError.value.not(), phoneNumberError.value.not(),
					selectedInfo!!, info
				)
			}
		}
	}
}

// Times of the date at the given index, or an empty list when there is no such date.
fun selectedTimes(dates: List<ScheduleDate>, index: Int): MutableList<String> {
	// getOrNull turns an out-of-range index into an empty ArrayList. toMutableStateList builds a
	// snapshot state list from the times, so later clear and addAll calls on it are seen by
	// Compose readers.
	return dates.getOrNull(index)?.times?.toMutableStateList() ?: ArrayList()
}
