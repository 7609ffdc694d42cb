/*
 * Observes several LiveData streams of the lead form, with the action code choosing how each value
 * is handled. Codes 0 and 1 react to send success and failure. Code 2 drives the sending progress
 * dialog. Code 3 reacts to the privacy consent state. Code 4 records acceptance of the terms, and
 * any other code rebuilds the terms header. Casts follow the code, so each observer must be
 * registered on a stream of the matching value type.
 */
package app.filters;

import android.text.method.LinkMovementMethod;

import androidx.appcompat.app.AlertDialog;
import androidx.lifecycle.Observer;

import br.com.jalrelix.aluguel.R;
import br.com.jalrelix.imoveis.ui.activities.FormLead;
import br.com.jalrelix.imoveis.util.DialogUtil;

import io.reactivex.disposables.CompositeDisposable;
import app.lead.LeadCallback;
import app.lead.LeadViewModel;
import consent.LeadState;
import app.lgpd.DeferredAction;
import app.lgpd.ResponseMapper;
import app.callbacks2.TermsText;
import kotlin.jvm.functions.Function0;
import snackbar.IconifiedSnackbar;

import java.util.Objects;

public final class FormLeadObserver implements Observer {
    public final int action;
    public final FormLead formLead;

    public FormLeadObserver(FormLead formLead, int action) {
        this.action = action;
        this.formLead = formLead;
    }

    @Override
    public final void onChanged(Object t) {
        switch (this.action) {
            case 0:
                FormLead formLead = this.formLead;
                Void r6 = (Void) t;
                // When leadIntent has ordinal 0, WhatsApp is opened instead, skipping the result
                // code and the finish.
                if (formLead.leadIntent.ordinal() != 0) {
                    // -1 is Activity.RESULT_OK, so the caller sees the form as completed.
                    formLead.setResult(-1);
                    DialogUtil.dismiss();
                    formLead.finish();
                    return;
                }
                formLead.openWhatsApp();
                return;
            case 1:
                FormLead formLead2 = this.formLead;
                Void r4 = (Void) t;
                if (formLead2.leadIntent.ordinal() != 0) {
                    // Result code 2 is recorded, but the activity stays open behind the error
                    // dialog so the user can retry.
                    formLead2.setResult(2);
                    DialogUtil.dismiss();
                    // The OK button uses the shared DismissClickListener, which only closes the
                    // dialog.
                    new AlertDialog.Builder(formLead2).setTitle(R.string.form_lead_error_title).setMessage((int) R.string.form_lead_error_message).setPositiveButton((int) R.string.ok, DismissClickListener.INSTANCE).show();
                    return;
                }
                formLead2.openWhatsApp();
                return;
            case 2:
                FormLead formLead3 = this.formLead;
                Boolean bool = (Boolean) t;
                int i = FormLead.defaultFlag;
                Objects.requireNonNull(formLead3);
                // True shows the sending progress dialog and false dismisses it, so the stream
                // must emit false after every true.
                if (bool.booleanValue()) {
                    DialogUtil.show(formLead3, formLead3.getString(R.string.lbl_btn_sending), formLead3.getString(R.string.txt_msg_sending_lead));
                    return;
                } else {
                    DialogUtil.dismiss();
                    return;
                }
            case 3:
                FormLead formLead4 = this.formLead;
                LeadState leadState = (LeadState) t;
                int i2 = FormLead.defaultFlag;
                Objects.requireNonNull(formLead4);
                // Success resubmits the lead. A warning shows a snackbar, and any other state is
                // ignored.
                if (leadState instanceof LeadState.LGPDLeadStateSuccess) {
                    formLead4.submitLead();
                    return;
                } else if (leadState instanceof LeadState.LGPDLeadStateWarning) {
                    String contact_the_adviser = formLead4.getString(R.string.contact_the_adviser);
                    // The warning text is formatted with the lowercased contact_the_adviser string
                    // in place of its single argument.
                    IconifiedSnackbar.show(formLead4.binding.getRoot(), String.format(formLead4.getString(R.string.terms_and_policy_warning), new Object[]{contact_the_adviser.toLowerCase()}), formLead4.getDrawable(R.drawable.ic_warning));
                    return;
                } else {
                    return;
                }
            case 4:
                FormLead formLead5 = this.formLead;
                Function0 nullaryFunction = (Function0) t;
                LeadViewModel leadViewModel = formLead5.viewModel;
                // A logged-in user gets the remote consent request, mapped by ResponseMapper, with
                // DeferredAction on completion and LeadCallback codes 0 and 1 as the success and
                // error handlers. If disposables is null, nothing is subscribed.
                if (leadViewModel.user.isLogged()) {
                    CompositeDisposable disposables = leadViewModel.disposables;
                    if (disposables != null) {
                        disposables.add(leadViewModel.lgpdConsentInteractor.execute().flatMap(new ResponseMapper(leadViewModel)).doOnComplete(new DeferredAction(leadViewModel, true)).subscribe(new LeadCallback(leadViewModel, 0), new LeadCallback(leadViewModel, 1)));
                        return;
                    }
                    return;
                }
                // A user who is not logged in only has the acceptance stored in preferences, and
                // the state is then reset without any network call.
                leadViewModel.sharedPreferences.setTermsAccepted(true);
                leadViewModel.resetState();
                return;
            default:
                FormLead formLead6 = this.formLead;
                Boolean bool2 = (Boolean) t;
                formLead6.binding.headerText.setText(TermsText.buildTermsText(formLead6, bool2.booleanValue(), formLead6.getString(R.string.send)));
                // LinkMovementMethod makes the link spans in the built terms text clickable.
                formLead6.binding.headerText.setMovementMethod(LinkMovementMethod.getInstance());
                return;
        }
    }
}
