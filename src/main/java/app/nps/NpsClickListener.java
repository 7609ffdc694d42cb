/*
 * Reacts to the sheet's buttons: type 0 turns the chosen radio id into a score and reports it, and
 * any other type reports a dismissal. Both paths call the listener only when one is set and then
 * dismiss the sheet, so the sheet closes even when no listener is set.
 */
package app.nps;

import android.view.View;

import br.com.jalrelix.aluguel.R;

import callbacks.NpsListener;

/**
 * Handles the send (type 0) and close buttons of {@link NpsBottomSheet}.
 */
public final class NpsClickListener implements View.OnClickListener {
    public final int type;
    public final NpsBottomSheet sheet;

    @Override
    public final void onClick(View view) {
        switch (type) {
            case 0:
                {
                    NpsBottomSheet sheet = this.sheet;
                    // Example: a checked btn_nps_7 gives a score of 7. With nothing chosen,
                    // selectedId is -1, which matches no resource id, so -1 is reported.
                    int selectedId = sheet.selectedId;
                    // Map the checked button to its score, -1 when none matches
                    int score = selectedId == R.id.btn_nps_0 ? 0
                            : selectedId == R.id.btn_nps_1 ? 1
                            : selectedId == R.id.btn_nps_2 ? 2
                            : selectedId == R.id.btn_nps_3 ? 3
                            : selectedId == R.id.btn_nps_4 ? 4
                            : selectedId == R.id.btn_nps_5 ? 5
                            : selectedId == R.id.btn_nps_6 ? 6
                            : selectedId == R.id.btn_nps_7 ? 7
                            : selectedId == R.id.btn_nps_8 ? 8
                            : selectedId == R.id.btn_nps_9 ? 9 : selectedId == R.id.btn_nps_10 ? 10 : -1;
                    NpsListener clickHandler = sheet.clickHandler;
                    if (clickHandler != null) {
                        clickHandler.onNpsRated(score);
                    }
                    // The sheet is dismissed after the callback returns, whether or not a listener
                    // was called.
                    sheet.dismiss();
                    return;
                }
            default:
                {
                    NpsBottomSheet sheet = this.sheet;
                    NpsListener clickHandler = sheet.clickHandler;
                    if (clickHandler != null) {
                        // Closing reports no score at all, which is distinct from sending with a
                        // score of -1.
                        clickHandler.onNpsDismissed();
                    }
                    sheet.dismiss();
                    return;
                }
        }
    }

    public NpsClickListener(NpsBottomSheet sheet, int type) {
        this.type = type;
        this.sheet = sheet;
    }
}
