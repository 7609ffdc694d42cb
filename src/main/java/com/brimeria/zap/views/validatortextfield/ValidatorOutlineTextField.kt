/*
 * Provides a text field that checks its shared text against a list of validators. Checks run
 * either while the config's shouldValidate flag is true during composition or when the field loses
 * focus after holding it. The failed validators are kept in remembered state, where they drive the
 * error icon, the isError styling and the message list below the field, and they set the config's
 * isFieldValid flag. Typing clears the errors and the flag until the next check.
 * collectFailedErrors runs the validators and notifies the callback of each one that fails.
 */
package com.brimeria.zap.views.validatortextfield

import androidx.annotation.VisibleForTesting
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.material.Icon
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Error
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.focus.onFocusEvent
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import app.resources3.R
import validation.Validator
import validation.ValidatorConfig
import validation.ValidatorErrorEvent

@Composable
fun ValidatorOutlineTextField(validatorConfig: ValidatorConfig) {

    // A null value means not checked since the last edit, and an empty list means checked with no
    // failures; only a non-null value shows MessageError.
    val validatorErrors = remember { mutableStateOf<List<Validator>?>(null) }
    // Remembered across recompositions: it tracks whether the previous focus event was focused, so a
    // blur validates only after the field actually held focus.
    var lostFocus by remember { mutableStateOf(false) }

    // This check repeats on every recomposition for as long as the flag stays true.
    if (validatorConfig.shouldValidate.value) {
        validatorErrors.value = collectFailedErrors(
            validators = validatorConfig.validators,
            text = validatorConfig.text
        )
        validatorConfig.isFieldValid.value = validatorErrors.value.isNullOrEmpty()
    }

    Column(verticalArrangement = Arrangement.Top) {
        val modifier = validatorConfig.modifier.testTag("ValidatorTextFieldTag").onFocusEvent {
            // Only a change from focused to unfocused triggers a check, so an unfocused event
            // before the field was ever focused does nothing.
            if (!it.isFocused && lostFocus) {
                validatorErrors.value = collectFailedErrors(
                    validators = validatorConfig.validators,
                    text = validatorConfig.text
                )
                validatorConfig.isFieldValid.value = validatorErrors.value.isNullOrEmpty()
            }
            lostFocus = it.isFocused
            // The caller is told of every focus change, after the internal state has been updated.
            validatorConfig.onFocusEvent(it.isFocused)
        }
        OutlinedTextField(
            value = validatorConfig.text.value,
            onValueChange = {
                if (it.length <= validatorConfig.maxLength) {
                    validatorConfig.text.value = it
                    // Clearing the flag keeps checks during composition from flagging the text
                    // while it is still being typed.
                    validatorConfig.shouldValidate.value = false
                    validatorErrors.value = null
                }
            },
            modifier = modifier,
            label = { Text(validatorConfig.label) },
            trailingIcon = {
                if (validatorErrors.value.isNullOrEmpty().not()) {
                    Icon(
                        imageVector = Icons.Filled.Error,
                        contentDescription = stringResource(id = R.string.android_views_validator_content_description)
                    )
                }
            },
            isError = validatorErrors.value.isNullOrEmpty().not(),
            visualTransformation = validatorConfig.visualTransformation,
            keyboardOptions = validatorConfig.keyboardOptions
        )
        // A passing check leaves an empty list, which still composes an empty MessageError.
        validatorErrors.value?.let { errors ->
            MessageError(errors)
        }
    }
}

@VisibleForTesting
fun collectFailedErrors(validators: List<Validator>, text: MutableState<String>): List<Validator> {
    val failedValidators = ArrayList<Validator>()
    // Every validator runs with no early exit, so all failing messages can be shown together.
    for (validator in validators) {
        val successValidation = validator.validate(text.value)
        if (successValidation.not()) {
            // The optional callback fires once for each failing validator, in list order.
            validator.onResult?.invoke(
                ValidatorErrorEvent(
                    failed = validator
                )
            )
        }
        if (successValidation.not()) {
            failedValidators.add(validator)
        }
    }
    return failedValidators
}
