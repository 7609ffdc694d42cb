// Stand-in for ChipCloud (com.adroitandroid:chipcloud, not served here): a row of toggle chips
// that reports each chip selected or deselected by its index.
package com.adroitandroid.chipcloud;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.ToggleButton;

public class ChipCloud extends LinearLayout {
    public enum Mode { SINGLE, MULTI, REQUIRED, NONE }

    private Mode mode = Mode.SINGLE;
    private ChipListener chipListener;

    public ChipCloud(Context context) {
        super(context);
    }

    /**
     * In this stub the attribute set only reaches LinearLayout, so the chip attributes set in XML,
     * such as labels, colors and select mode, are ignored, unlike ChipCloud, which reads them.
     */
    public ChipCloud(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setMode(Mode mode) {
        this.mode = mode;
    }

    public void setChipListener(ChipListener listener) {
        this.chipListener = listener;
    }

    public void addChips(String[] labels) {
        for (String label : labels) {
            addChip(label);
        }
    }

    private void addChip(String label) {
        final int index = getChildCount();
        ToggleButton chip = new ToggleButton(getContext());
        chip.setText(label);
        chip.setTextOn(label);
        chip.setTextOff(label);
        chip.setEnabled(mode != Mode.NONE);
        chip.setOnClickListener(view -> onChipClicked(index, ((ToggleButton) view).isChecked()));
        addView(chip);
    }

    private void onChipClicked(int index, boolean checked) {
        ToggleButton chip = (ToggleButton) getChildAt(index);
        if (!checked && mode == Mode.REQUIRED) {
            chip.setChecked(true);
            return;
        }
        if (checked && (mode == Mode.SINGLE || mode == Mode.REQUIRED)) {
            for (int other = 0; other < getChildCount(); other++) {
                ToggleButton otherChip = (ToggleButton) getChildAt(other);
                if (other != index && otherChip.isChecked()) {
                    otherChip.setChecked(false);
                    if (chipListener != null) chipListener.chipDeselected(other);
                }
            }
        }
        if (chipListener != null) {
            if (checked) chipListener.chipSelected(index);
            else chipListener.chipDeselected(index);
        }
    }
}
