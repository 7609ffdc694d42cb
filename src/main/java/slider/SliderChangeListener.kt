package slider

import com.google.android.material.slider.RangeSlider
import com.jalderex.filter.valueslider.view.ValueSliderFragment

/**
 * Keeps the card title of the value slider in step with its thumbs.
 */
class SliderChangeListener(private val fragment: ValueSliderFragment) : RangeSlider.OnChangeListener {

    /**
     * Called for every value change, whether from the user or from code, so the title follows
     * programmatic moves too.
     */
    override fun onValueChange(slider: RangeSlider, value: Float, fromUser: Boolean) {
        fragment.updateFilterTitle()
    }
}
