/*
 * Reacts to a dialog's dismissal according to which constructor built the listener. It either runs
 * a stored callback or passes the stored activity and the dialog to a TagManagerUtil method.
 */
package app.listeners;

import android.content.DialogInterface;

import androidx.appcompat.app.AppCompatActivity;

import br.com.jalrelix.imoveis.ui.activities.ZapActivity;
import br.com.jalrelix.imoveis.util.TagManagerUtil;

import kotlin.jvm.functions.Function0;

/**
 * Each constructor sets kind to match the stored object's type: 0 for Function0, 1 for AppCompatActivity
 * and 2 for ZapActivity. onDismiss casts by kind, so they must stay paired.
 */
public final class DialogDismissListener
        implements DialogInterface.OnDismissListener {
    public final int kind;
    public final Object dialog;

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        switch (this.kind) {
            case 0: {
                // Kind 0 ignores the dismissed dialog and only runs the callback.
                Function0 finishActivity = (Function0) this.dialog;
                finishActivity.invoke();
                return;
            }
            case 1:
                // Kind 1 calls onBlockDialogDismiss and every other kind calls
                // onNewVersionDismiss. Each receives the stored activity and the dismissed dialog.
                TagManagerUtil.onBlockDialogDismiss((AppCompatActivity) this.dialog, dialogInterface);
                return;
            default:
                TagManagerUtil.onNewVersionDismiss((ZapActivity) this.dialog, dialogInterface);
                return;
        }
    }

    public DialogDismissListener(AppCompatActivity activity) {
        this.kind = 1;
        this.dialog = activity;
    }

    public DialogDismissListener(ZapActivity dialog) {
        this.kind = 2;
        this.dialog = dialog;
    }

    public DialogDismissListener(Function0 finishActivity) {
        this.kind = 0;
        this.dialog = finishActivity;
    }
}
