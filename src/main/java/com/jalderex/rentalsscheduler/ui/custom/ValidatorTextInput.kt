/*
 * A Material text input layout that inflates its own inner views and wires the edit text to a mask
 * watcher. Text changes are forwarded to the caller's onChange callback. The error message is
 * shown or cleared depending on what the mask listener reports. After construction, setupEditText
 * must be called to supply the initial text, mask, validator, hint and focus callback before the
 * field behaves as a validated input.
 */
package com.jalderex.rentalsscheduler.ui.custom

import android.content.Context
import android.util.AttributeSet
import callback.MaskListener
import com.google.android.material.textfield.TextInputLayout
import resources.R
import validator.TextValidator
import app.text.mask.MaskTextWatcher

class ValidatorTextInput : TextInputLayout {

    lateinit var viewProvider: ValidatorViewProvider

    constructor(context: Context) : this(context, null)
    /**
     * Inflation has to happen before the provider's lazy lookups are first used, because they
     * search this layout's children by id.
     */
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        inflate(context, R.layout.view_validator_text_input, this)
        viewProvider = ValidatorViewProvider(this)
    }

    fun setupEditText(
        mask: String,
        validator: TextValidator,
        textInitial: String,
        onChange: (String) -> Unit,
        hint: String,
        messageError: String,
        event: () -> Unit,
    ) {
        viewProvider.editText.apply {
            // The text is set before the watcher is attached, so the initial value does not pass
            // through the mask listener.
            this.setText(textInitial)
            val maskConfig = MaskTextWatcher.MaskConfig().apply {
                this.mask = mask
                this.listener = object : MaskListener {
                    override fun onValid(value: String?) {
                        onChange(value.orEmpty())
                        viewProvider.textInputLayout.error = ""
                    }

                    override fun onInvalid(previous: String?, current: String?) {
                        viewProvider.textInputLayout.error = messageError
                    }

                    override fun onTextChanged(value: String?) {
                        onChange(value.orEmpty())
                    }
                }
                this.formatter = validator
            }
            // The mask must be non-empty and contain at least one '#'. If not, this throws, and by
            // then the initial text has already been set.
            if (mask.isEmpty() || !maskConfig.mask.contains("#")) {
                throw IllegalArgumentException("Máscara precisa conter ao menos um caracter '#'")
            }
            addTextChangedListener(MaskTextWatcher(maskConfig))
            // The callback runs on both gaining and losing focus, because hasFocus is ignored.
            setOnFocusChangeListener { _, hasFocus ->
                event()
            }
        }
        viewProvider.textInputLayout.hint = hint
    }
}
