/*
 * Finds the edit text and its layout by id inside the given view, lazily on first access.
 */
package com.jalderex.rentalsscheduler.ui.custom

import android.view.View
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import resources.R

class ValidatorViewProvider(view: View) {

    /**
     * The view must contain this id when the property is first read.
     */
    val editText: TextInputEditText by lazy { view.findViewById(R.id.edit_text) }

    val textInputLayout: TextInputLayout by lazy { view.findViewById(R.id.text_input_layout) }
}
