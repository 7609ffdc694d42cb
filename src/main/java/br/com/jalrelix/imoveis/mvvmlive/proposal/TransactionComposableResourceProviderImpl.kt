/*
 * Renders the Compose widgets the proposal flow asks for: a button styled with the app theme, and
 * a text field whose validation, input mask and keyboard depend on the field's ValidatorType.
 * ProposalSummary chooses those three pieces per type and hands them to configOutlineTextField,
 * which also hooks the validator's result to the config's error listener. The result is merged
 * with the config's text, label, length limit and validation flags into a ValidatorConfig for
 * ValidatorOutlineTextField. Nothing is stored on the instance, and each composition builds a new
 * validator.
 */
package br.com.jalrelix.imoveis.mvvmlive.proposal

import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.VisualTransformation
import app.json.CollectionUtils
import app.textfield.OutlineTextFieldParams
import app.theme5.AppColors
import com.brimeria.zap.views.base.ui.SecondaryButton
import com.brimeria.zap.views.validatortextfield.ValidatorOutlineTextField
import proposal.ProposalUi
import proposal2.OutlineValidatorConfig
import com.jalderex.proposal.model.ValidatorType
import transformation.CpfVisualTransformation
import transformation.PhoneVisualTransformation
import validation.CpfValidator
import validation.NotBlankValidator
import validation.PatternValidator
import validation.Validator
import validation.ValidatorConfig

class TransactionComposableResourceProviderImpl : ProposalUi {

    @Composable
    override fun NegotiationContent(
        modifier: Modifier,
        title: String,
        isEnabled: Boolean,
        onClick: () -> Unit
    ) {
        // The button is wrapped in MaterialTheme with AppColors, so it uses the app palette even
        // when the caller sets a different theme.
        MaterialTheme(colors = AppColors.colors) {
            SecondaryButton(
                modifier = modifier,
                text = title,
                isEnabled = isEnabled,
                onClick = onClick
            )
        }
    }
    @Composable
    override fun ProposalSummary(config: OutlineValidatorConfig) {
        val outlineValidatorConfig = config
        // The when is used as an expression, so it must cover every ValidatorType. Adding a new
        // enum value fails to compile until it gets a branch.
        val outlineTextField = when (outlineValidatorConfig.validatorType) {
            // CPF input gets the CPF validator, the CPF mask and a numeric keyboard.
            ValidatorType.CPF -> {
                configOutlineTextField(
                    config = outlineValidatorConfig,
                    validator = CpfValidator(outlineValidatorConfig.messageError),
                    visualTransformation = CpfVisualTransformation(),
                    keyboardType = KeyboardType.Number
                )
            }
            // Phone numbers use the pattern validator with the phone mask, again on a numeric
            // keyboard.
            ValidatorType.PHONE_NUMBER -> {
                configOutlineTextField(
                    config = outlineValidatorConfig,
                    validator = PatternValidator(outlineValidatorConfig.messageError),
                    visualTransformation = PhoneVisualTransformation(),
                    keyboardType = KeyboardType.Number
                )
            }
            // Email, name and empty types share the blank check, with no mask and a text keyboard.
            ValidatorType.EMAIL, ValidatorType.NAME, ValidatorType.EMPTY -> {
                configOutlineTextField(
                    config = outlineValidatorConfig,
                    validator = NotBlankValidator(outlineValidatorConfig.messageError),
                    visualTransformation = VisualTransformation.None,
                    keyboardType = KeyboardType.Text
                )
            }
        }

        ValidatorOutlineTextField(
            validatorConfig = ValidatorConfig(
                modifier = outlineValidatorConfig.modifier,
                validators = CollectionUtils.singletonList2(outlineTextField.validationError),
                text = outlineValidatorConfig.text,
                shouldValidate = outlineValidatorConfig.shouldValidate,
                isFieldValid = outlineValidatorConfig.isFieldValid,
                label = outlineValidatorConfig.label,
                visualTransformation = outlineTextField.visualTransformation,
                keyboardOptions = outlineTextField.keyboardOptions,
                maxLength = outlineValidatorConfig.maxLength,
                onFocusEvent = { outlineValidatorConfig.onFocusEvent(it) }
            )
        )
    }

    /**
     * Packs the chosen validator, transformation and keyboard options into OutlineTextFieldParams.
     * It also changes the validator it is given.
     */
    private fun configOutlineTextField(
        config: OutlineValidatorConfig,
        validator: Validator,
        visualTransformation: VisualTransformation,
        keyboardType: KeyboardType
    ): OutlineTextFieldParams {

        // Replaces the validator's onResult, so every validation result calls
        // config.errorListener. The validator is built fresh in each branch, so no other field is
        // affected.
        validator.onResult = { config.errorListener() }
        val keyboardOptions = KeyboardOptions(keyboardType = keyboardType)

        return OutlineTextFieldParams(validator, visualTransformation, keyboardOptions)
    }
}
