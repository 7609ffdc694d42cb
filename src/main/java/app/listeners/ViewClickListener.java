/*
 * Click listener that calls configBottomSheetLead on its PdpActivity.
 */
package app.listeners;

import android.view.View;

import br.com.jalrelix.imoveis.mvvmlive.pdp.PdpActivity;

public final class ViewClickListener implements View.OnClickListener {
    public final int kind;
    public final PdpActivity activity;

    public ViewClickListener(PdpActivity pdpActivity, int kind) {
        this.kind = kind;
        this.activity = pdpActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // The zero and nonzero branches make the same call, so the value of kind does not change
        // what a click does.
        if (this.kind != 0) {
            PdpActivity pdpActivity = this.activity;
            int i = PdpActivity.DEFAULT_FLAG;
            pdpActivity.configBottomSheetLead();
            return;
        }
        PdpActivity pdpActivity2 = this.activity;
        int i2 = PdpActivity.DEFAULT_FLAG;
        pdpActivity2.configBottomSheetLead();
    }
}
