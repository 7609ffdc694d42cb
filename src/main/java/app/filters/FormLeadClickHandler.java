/*
 * Click listener for the lead form, where the action code picks one behaviour on the FormLead
 * activity. Code 0 shows the container, hides the title and clears the fourth input. Code 1
 * reverses that visibility, code 2 submits the lead, and any other code finishes the activity.
 */
package app.filters;

import android.app.Activity;
import android.view.View;

import br.com.jalrelix.imoveis.ui.activities.FormLead;

public final class FormLeadClickHandler implements View.OnClickListener {
    public final int action;
    public final FormLead formLead;

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                FormLead formLead = this.formLead;
                formLead.binding.containerLayout.setVisibility(View.VISIBLE);
                formLead.binding.titleText.setVisibility(View.GONE);
                formLead.binding.quaternaryInput.setText("");
                return;
            case 1:
                FormLead formLead2 = this.formLead;
                // INVISIBLE keeps the container's space in the layout, while the title returns
                // from GONE.
                formLead2.binding.containerLayout.setVisibility(View.INVISIBLE);
                formLead2.binding.titleText.setVisibility(View.VISIBLE);
                return;
            case 2:
                FormLead formLead3 = this.formLead;
                int i = FormLead.defaultFlag;
                formLead3.submitLead();
                return;
            default:
                Activity activity = this.formLead;
                int i2 = FormLead.defaultFlag;
                activity.finish();
                return;
        }
    }

    public FormLeadClickHandler(FormLead formLead, int action) {
        this.action = action;
        this.formLead = formLead;
    }
}
