/*
 * Stateless dialog button listener that only dismisses the dialog it was clicked in;
 * FormLeadObserver uses its shared INSTANCE for the lead error dialog.
 */
package app.filters;

import android.content.DialogInterface;

import br.com.jalrelix.imoveis.ui.activities.FormLead;

public final class DismissClickListener implements DialogInterface.OnClickListener {
    public static final DismissClickListener INSTANCE = new DismissClickListener();

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        int i = FormLead.defaultFlag;
        dialog.dismiss();
    }
}
