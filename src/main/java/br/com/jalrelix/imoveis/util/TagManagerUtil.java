/*
 * Shows the dialog that a VersionTracker calls for and counts how many optional update prompts
 * remain. verificarAtualizaoVersao is the entry point. A remote block shows a dialog whose only
 * button closes it. Otherwise the app launch count is compared with the tracker's current and
 * mandatory numbers to decide on the new-version dialog. Both dialogs are stored in one static
 * field, which eventoAtualizarAgora and onNotNowClick dismiss, so a dialog must have been shown
 * before those handlers run. The remaining prompt count is kept in preferences under try_update.
 */
package br.com.jalrelix.imoveis.util;

import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import br.com.jalrelix.aluguel.R;
import br.com.jalrelix.imoveis.domain.VersionTracker;
import br.com.jalrelix.imoveis.global.ZapApplicationLegacy;
import br.com.jalrelix.imoveis.ui.activities.ZapActivity;

import app.listeners.DialogDismissListener;

import app.databinding.AbstractUpdateDialogBinding;

import app.logging3.AppLog;

import app.ui.adapters.ClickDispatcher;

import app.viewmodel5.RouteClickListener;

public class TagManagerUtil {
    /**
     * Holds the most recently built dialog; each call to show a dialog replaces it.
     */
    private static AlertDialog dialogNovaVersao;

    private TagManagerUtil() {
        //classe utilitaria, não precisa de construtor
    }


    /**
     * Opens the store, finishes the activity, then dismisses the stored dialog, which must already
     * be non-null.
     */
    private static void eventoAtualizarAgora(ZapActivity context) {
        AppLog.forest.warn("TagManagerUtil:eventoAtualizarAgora");
        Util.irParaLoja(context);
        context.finish();
        dialogNovaVersao.dismiss();
    }

    /**
     * The title text goes to the bottom message and the description to the header. The later
     * button and the title are hidden, leaving one OK button.
     */
    private static void exibirMensagemBloqueio(final AppCompatActivity activity,
                                               final VersionTracker versionTracker) {
        AppLog.forest.warn("TagManagerUtil:exibirMensagemBloqueio");
        final AbstractUpdateDialogBinding abstractUpdateDialogBinding = DataBindingUtil.inflate(LayoutInflater.from(activity), R.layout.dialog_atualizar_versao, null, false);
        abstractUpdateDialogBinding.txtBottomMessage.setText(versionTracker.getTitulo());
        abstractUpdateDialogBinding.txtHeaderMessage.setText(versionTracker.getDescricao());
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setView(abstractUpdateDialogBinding.getRoot());
        dialogNovaVersao = builder.create();
        dialogNovaVersao.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialogNovaVersao.setOnDismissListener(new DialogDismissListener(activity));
        dialogNovaVersao.setCanceledOnTouchOutside(false);
        abstractUpdateDialogBinding.btAtualizarDepois.setVisibility(View.GONE);
        abstractUpdateDialogBinding.txtTitle.setVisibility(View.GONE);
        abstractUpdateDialogBinding.btAtualizarAgora.setText(activity.getString(R.string.ok));

        // The button only dismisses the dialog; what follows the dismissal is up to the
        // DialogDismissListener set above.
        abstractUpdateDialogBinding.btAtualizarAgora.setOnClickListener(view -> dialogNovaVersao.dismiss());

        DialogUtil.dismiss();
        dialogNovaVersao.show();
    }

    /**
     * btAtualizarDepois gets the atualizar_ja text and ClickDispatcher, while btAtualizarAgora gets
     * the lbl_btn_not_now text.
     */
    private static void exibirNovaVersaoDisponivel(final ZapActivity context, final VersionTracker versionTracker) {
        AppLog.forest.warn("TagManagerUtil:exibirNovaVersaoDisponivel");

        AbstractUpdateDialogBinding abstractUpdateDialogBinding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.dialog_atualizar_versao, null, false);
        abstractUpdateDialogBinding.txtBottomMessage.setText(versionTracker.getTitulo());
        abstractUpdateDialogBinding.txtHeaderMessage.setText(versionTracker.getDescricao());
        abstractUpdateDialogBinding.txtTitle.setText(context.getString(R.string.mensagem_nova_versao_atualizar_bottom));
        abstractUpdateDialogBinding.btAtualizarDepois.setText(context.getString(R.string.atualizar_ja));
        abstractUpdateDialogBinding.btAtualizarDepois.setOnClickListener(new ClickDispatcher(context));

        abstractUpdateDialogBinding.btAtualizarAgora.setText(context.getString(R.string.lbl_btn_not_now));
        abstractUpdateDialogBinding.btAtualizarAgora.setOnClickListener(RouteClickListener.TAG_CLICK);

        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setView(abstractUpdateDialogBinding.getRoot());
        dialogNovaVersao = builder.create();
        dialogNovaVersao.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Same mandatory test as in verificarAtualizaoVersao. When it holds, the not-now button
        // and the title are hidden and outside touches cannot cancel the dialog, so only the
        // update button remains.
        if (ZapApplicationLegacy.Companion.getLaunchCount() < versionTracker.obterVersaoMinimaObrigatoria()) {
            dialogNovaVersao.setOnDismissListener(new DialogDismissListener(context));
            dialogNovaVersao.setCanceledOnTouchOutside(false);
            abstractUpdateDialogBinding.btAtualizarAgora.setVisibility(View.GONE);
            abstractUpdateDialogBinding.txtTitle.setVisibility(View.GONE);
        }
        DialogUtil.dismiss();
        dialogNovaVersao.show();
    }

    public static void verificarAtualizaoVersao(ZapActivity context, VersionTracker versionTracker) {
        AppLog.forest.warn("TagManagerUtil:verificarAtualizaoVersao");

        // Reads the counter with a default of 3 and writes it straight back, so the key is stored
        // from the first check on.
        int nrVezes = PrefsUtil.lerInt("try_update", 3);
        PrefsUtil.gravar("try_update", nrVezes);

        // The block flag wins over any version comparison.
        if (versionTracker.isRemoteBlock()) {
            exibirMensagemBloqueio(context, versionTracker);
        } else {
            // Example: with launch count 5, current 7, mandatory 4 and nrVezes 3, the optional
            // dialog shows and the counter drops to 2. After three such checks it reaches 0 and
            // only the mandatory test can trigger a dialog.
            if (((ZapApplicationLegacy.Companion.getLaunchCount() < versionTracker.obterVersaoAtual() && nrVezes > 0) ||
                    ZapApplicationLegacy.Companion.getLaunchCount() < versionTracker.obterVersaoMinimaObrigatoria())) {

                exibirNovaVersaoDisponivel(context, versionTracker);

                // In the mandatory case the counter is zeroed, so the optional branch cannot fire
                // on its own later. In the optional case one attempt is used up.
                if (ZapApplicationLegacy.Companion.getLaunchCount() < versionTracker.obterVersaoMinimaObrigatoria()) { // remove atualizar depois
                    PrefsUtil.gravar("try_update", 0);
                } else {
                    PrefsUtil.gravar("try_update", --nrVezes);
                }
                AppLog.forest.debug("tentativas restantes %s", String.valueOf(nrVezes));
            }
        }
    }


    /**
     * Dismisses the shared dialog; the view argument is ignored.
     */
    public static void onNotNowClick(View view) {
        dialogNovaVersao.dismiss();
    }

    /**
     * Finishes the activity; the dialog argument is ignored.
     */
    public static void onNewVersionDismiss(ZapActivity context, DialogInterface dialogInterface) {
        context.finish();
    }

    public static void onUpdateNowClick(ZapActivity context, View view) {
        eventoAtualizarAgora(context);
    }

    /**
     * Finishes the activity that showed the block dialog; the dialog argument is ignored.
     */
    public static void onBlockDialogDismiss(AppCompatActivity context, DialogInterface dialogInterface) {
        context.finish();
    }
}
