/*
 * A compound view that inflates a title and a group of four radio buttons and tracks the chosen
 * option as selectedValue, where 0 means nothing is chosen and 1 to 4 match radio1 to radio4. The
 * title comes from a styleable attribute when the view is built from XML. Taps go through
 * onOptionClicked, which reads the button's tag and toggles the selection. selectValue sets the
 * selection from code.
 */
package br.com.jalrelix.imoveis.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import androidx.compose.runtime.internal.StabilityInferred
import androidx.constraintlayout.widget.ConstraintLayout
import br.com.jalrelix.aluguel.R

@StabilityInferred(parameters = 0)
class LegacyRalviRexRadioGroup @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyle: Int = 0,
    defStyleRes: Int = 0
) : ConstraintLayout(context, attributeSet) {

    /**
     * Stays null until init finds it in the inflated layout, so every use is null-safe.
     */
    private var radioGroup: RadioGroup? = null

    var selectedValue: Int = 0
        private set

    init {
        val view = LayoutInflater
            .from(context)
            .inflate(R.layout.legacy_living_spaces_radio_group, this, true)

        if (attributeSet != null) {
            val typedArray = context.obtainStyledAttributes(
                attributeSet,
                R.styleable.Filter_RalviRexRadioGroup,
                0,
                0
            )

            // Reads the first attribute of the styleable as a string resource and falls back to
            // R.string.filter when it is absent.
            val title = resources.getText(typedArray.getResourceId(0, R.string.filter))

            view
                .findViewById<TextView>(R.id.tv_space_title)
                ?.text = title

            typedArray.recycle()
        }

        radioGroup = view.findViewById(R.id.rg_spaces_count)
        // Click listeners are used instead of a checked-change listener so that tapping an already
        // checked button still arrives in onOptionClicked.
        view.findViewById<RadioButton>(R.id.radio1).setOnClickListener { onOptionClicked(it) }
        view.findViewById<RadioButton>(R.id.radio2).setOnClickListener { onOptionClicked(it) }
        view.findViewById<RadioButton>(R.id.radio3).setOnClickListener { onOptionClicked(it) }
        view.findViewById<RadioButton>(R.id.radio4).setOnClickListener { onOptionClicked(it) }
    }

    fun selectValue(selectedValue: Int) {
        this.selectedValue = selectedValue

        // Any value outside 1 to 4, including 0, clears the group and resets selectedValue to 0.
        when (selectedValue) {
            1 -> radioGroup?.check(R.id.radio1)
            2 -> radioGroup?.check(R.id.radio2)
            3 -> radioGroup?.check(R.id.radio3)
            4 -> radioGroup?.check(R.id.radio4)
            else -> clearSelection()
        }
    }

    /**
     * Each button's tag must be a String holding an integer. A missing or non-numeric tag throws
     * from the cast or from parseInt. With selectedValue at 2, tapping tag "2" resets it to 0, and
     * tapping tag "3" sets it to 3.
     */
    fun onOptionClicked(view: View) {
        val tag = (view as RadioButton).tag as String
        val tagSelected: Int = Integer.parseInt(tag)

        // Clicking the already selected option clears the selection
        if (tagSelected == selectedValue) {
            radioGroup?.clearCheck()
            selectedValue = 0
        } else {
            selectedValue = tagSelected
        }
    }

    fun clearSelection() {
        radioGroup?.clearCheck()
        selectedValue = 0
    }
}
