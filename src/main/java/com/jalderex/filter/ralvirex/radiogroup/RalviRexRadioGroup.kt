/*
 * Compound view that inflates a titled radio group, sets the title from a styled attribute, and
 * keeps the chosen option's number in selectedValue. Each of the four buttons gets a
 * RalviRexClickListener built from this view and the button's index. onOptionClicked takes the new
 * value from the clicked button's tag. setSuffix changes the labels of the first three buttons
 * only.
 */
package com.jalderex.filter.ralvirex.radiogroup

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.resources.R
import app.ui.ralvirex.RalviRexClickListener

class RalviRexRadioGroup @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : ConstraintLayout(context, attrs) {

    /**
     * Holds the tag number of the chosen button, or INITIAL_VALUE when nothing is chosen.
     */
    var selectedValue: Int = INITIAL_VALUE
    private var tvTitle: TextView? = null
    var radioGroup: RadioGroup? = null
    /**
     * Lookup waits until first use, after init has inflated the layout; radio4 is not listed, so
     * setSuffix leaves it unchanged.
     */
    private val radioButtonList by lazy {
        listOf(
            findViewById<RadioButton>(R.id.radio1),
            findViewById<RadioButton>(R.id.radio2),
            findViewById<RadioButton>(R.id.radio3)
        )
    }

    init {
        val layout = LayoutInflater.from(context).inflate(
            R.layout.living_spaces_radio_group, this, true
        )
        tvTitle = layout.findViewById(R.id.tv_space_title)

        attrs?.let {
            val ta = context.obtainStyledAttributes(
                attrs, R.styleable.Filter_RalviRexRadioGroup, 0, 0
            )
            // Falls back to the filter_execute string when the attribute is not set.
            val resource = ta.getResourceId(
                R.styleable.Filter_RalviRexRadioGroup_filter_radio_title,
                R.string.filter_execute
            )
            tvTitle?.text = resources.getText(resource)
            // Returns the TypedArray for reuse; it must not be read after this.
            ta.recycle()
        }

        radioGroup = layout.findViewById(R.id.rg_spaces_count)
        val rgSpacesCount = arrayOf(
            layout.findViewById<RadioButton>(R.id.radio1),
            layout.findViewById(R.id.radio2),
            layout.findViewById(R.id.radio3),
            layout.findViewById(R.id.radio4)
        )
        rgSpacesCount.forEachIndexed { index, radioButton ->
            radioButton.setOnClickListener(RalviRexClickListener(this, index))
        }
    }

    // Clicking the option that is already selected clears the selection.
    fun onOptionClicked(view: View) {
        val radioButton = view as RadioButton

        // The tag must be a numeric string: with selectedValue 2, tag "2" unchecks all and resets
        // to 0, while tag "3" sets 3.
        val newSelected = (radioButton.tag as String).toInt()

        if (newSelected == selectedValue) {
            radioGroup?.clearCheck()
            selectedValue = INITIAL_VALUE
        } else {
            selectedValue = newSelected
        }
    }

    fun setSuffix(suffix: String = "") {
        radioButtonList.forEach { radioButton ->
            radioButton?.let {
                // Appends to the current label, so each call adds again: label "2" with suffix "+"
                // becomes "2+", then "2++".
                val newText = radioButton.text.toString() + suffix
                radioButton.text = newText
            }
        }
    }

    fun setRadioGroupTitle(title: String) {
        tvTitle?.text = title
    }

    companion object {
        const val INITIAL_VALUE = 0
    }

}
