/*
 * Handles a check change in either of the sheet's two radio groups, and both type branches are
 * identical. A real selection clears the other group, records the id in the sheet and enables the
 * send button. handleCheck is set to false before clearCheck is called on the other group. That
 * group's own listener is then called with -1 and changes nothing.
 */
package app.nps;

import android.widget.Button;
import android.widget.RadioGroup;

/**
 * Keeps a single selection across the two radio groups of {@link NpsBottomSheet}.
 */
public final class NpsCheckedChangeListener implements RadioGroup.OnCheckedChangeListener {
    public final int type;
    public final NpsBottomSheet sheet;
    public final RadioGroup otherGroup;

    @Override
    public final void onCheckedChanged(RadioGroup group, int checkedId) {
        switch (type) {
            case 0:
                {
                    NpsBottomSheet sheet = this.sheet;
                    RadioGroup otherGroup = this.otherGroup;
                    // An id of -1 comes from clearing and is ignored, as is any change made while
                    // handleCheck is false.
                    if (checkedId != -1 && sheet.handleCheck) {
                        sheet.handleCheck = false;
                        otherGroup.clearCheck();
                        sheet.selectedId = checkedId;
                        Button sendButton = sheet.sendButton;
                        // sendButton is null until onViewCreated stores it, and it is enabled only
                        // when it is not already enabled.
                        if (sendButton != null && !sendButton.isEnabled()) {
                            sheet.sendButton.setEnabled(true);
                        }
                    }
                    // This runs on every path, so the flag does not stay false after the nested
                    // clear.
                    sheet.handleCheck = true;
                    return;
                }
            default:
                {
                    NpsBottomSheet sheet = this.sheet;
                    RadioGroup otherGroup = this.otherGroup;
                    if (checkedId != -1 && sheet.handleCheck) {
                        sheet.handleCheck = false;
                        otherGroup.clearCheck();
                        sheet.selectedId = checkedId;
                        Button sendButton = sheet.sendButton;
                        if (sendButton != null && !sendButton.isEnabled()) {
                            sheet.sendButton.setEnabled(true);
                        }
                    }
                    sheet.handleCheck = true;
                    return;
                }
        }
    }

    public NpsCheckedChangeListener(NpsBottomSheet sheet, RadioGroup otherGroup, int type) {
        this.type = type;
        this.sheet = sheet;
        this.otherGroup = otherGroup;
    }
}
