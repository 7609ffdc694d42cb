/*
 * Loads remote configuration for an activity and turns it into a VersionTracker that drives the
 * app's update prompt. The constructor stores the activity and gets the config instance. init()
 * sets defaults and settings, then starts a fetch. The completion listener runs when that fetch
 * succeeds and the activity is still alive: it builds the tracker with getVersionTracker(true) and
 * passes it to TagManagerUtil.verificarAtualizaoVersao. The stored activity supplies the string
 * resources and is also the lifecycle scope of that listener.
 */
package br.com.jalrelix.imoveis.util;

import androidx.annotation.NonNull;
import androidx.annotation.VisibleForTesting;

import br.com.jalrelix.aluguel.R;
import br.com.jalrelix.imoveis.domain.VersionTracker;
import br.com.jalrelix.imoveis.global.ZapApplicationLegacy;
import br.com.jalrelix.imoveis.ui.activities.ZapActivity;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import callables.SettingsCallable;

import configsettings.ConfigExecutors;
import configsettings.ConfigSettings;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;


import app.logging3.AppLog;

import com.google.android.gms.tasks.OnCompleteListener;

public class RemoteConfigZap implements TagManagerZap {

    public static final String CONTACT_INCENTIVE = "CONTACT_INCENTIVE";
    /**
     * Key of the boolean copied into setAdyenPayHabilitado by both tracker builders.
     */
    private static final String CHAVE_ADYEN_HABILITADO = "Anuncie_Usa_Adyen";
    @VisibleForTesting
    public static Map<String, Object> mapRemoteConfigDefault;
    private static final String LIB = "Firebase";
    private ZapActivity context;
    private FirebaseRemoteConfig firebaseRemoteConfig;

    /**
     * Attached to the fetch task in init(). Because it only acts inside the isSuccessful branch,
     * the tracker it builds is always the fully populated one.
     */
    private OnCompleteListener<Void> addOnCompleteListener = new OnCompleteListener<Void>() {
        @Override
        public void onComplete(@NonNull Task<Void> task) {
            if (task.isSuccessful()) {
                RemoteConfigZap.this.firebaseRemoteConfig.a();
                // The fetch can finish after the activity is gone. Building the tracker calls
                // context.getString, and showing a dialog needs a live activity, so both are
                // skipped in that case.
                if (context != null && !context.isDestroyed()) {
                    /*irá exibir a tela new versão se houver atualização*/
                    TagManagerUtil.verificarAtualizaoVersao(context, getVersionTracker(task.isSuccessful()));
                }
            }
        }
    };

    public RemoteConfigZap(ZapActivity context) {
        this.context = context;
        /* get the Firebase Remote Config instance */
        this.firebaseRemoteConfig = FirebaseRemoteConfig.d();
    }


    /**
     * Reads the parallel *_test keys instead of the production ones. It sets no title, and its
     * description switches between err_generico and the update message only on the test block
     * flag.
     */
    private VersionTracker getVersionTrackerTest() {
        VersionTracker versionTracker = new VersionTracker();
        boolean isLibRemoteConfigBlock = firebaseRemoteConfig.c("VersionTracker_remote_block_test");
        boolean isAdyenPayEnaled = firebaseRemoteConfig.c(CHAVE_ADYEN_HABILITADO);

        versionTracker.setDescricao(
                isLibRemoteConfigBlock ?
                        context.getString(R.string.err_generico) :
                        context.getString(R.string.mensagem_nova_versao_atualizar)
        );
        versionTracker.setAtual(firebaseRemoteConfig.e("VersionTracker_version_test"));
        versionTracker.setObrigatoria(firebaseRemoteConfig.e("VersionTracker_required_version_test"));
        versionTracker.setRemoteBlock(isLibRemoteConfigBlock);
        versionTracker.setAdyenPayHabilitado(isAdyenPayEnaled);
        return versionTracker;
    }

    @Override
    public VersionTracker getVersionTracker(boolean sucess) {
        VersionTracker versionTracker = new VersionTracker();

        if (!sucess) {
            ZapApplicationLegacy app = ZapApplicationLegacy.Companion.getAppContext();
        } else {
            ZapApplicationLegacy app = ZapApplicationLegacy.Companion.getAppContext();
            String titulo = firebaseRemoteConfig.e("VersionTracker_title");
            String mensagem = firebaseRemoteConfig.e("VersionTracker_description");
            boolean isFirebaseBlock = firebaseRemoteConfig.c("VersionTracker_remote_block");
            boolean isAdyenPayEnaled = firebaseRemoteConfig.c(CHAVE_ADYEN_HABILITADO);

            String msgPadrao = isFirebaseBlock ?
                    context.getString(R.string.err_generico) :
                    context.getString(R.string.mensagem_nova_versao_atualizar);


            versionTracker.setTitulo(titulo.isEmpty() ? context.getString(R.string.zap_imoveis) : titulo);
            // For example, with the block flag true and the message "Nova", the description
            // becomes err_generico. With the flag false and an empty message, it becomes
            // mensagem_nova_versao_atualizar.
            versionTracker.setDescricao(mensagem.isEmpty() || isFirebaseBlock ? msgPadrao : mensagem);
            versionTracker.setAtual(firebaseRemoteConfig.e("VersionTracker_version"));
            versionTracker.setObrigatoria(firebaseRemoteConfig.e("VersionTracker_required_version"));
            versionTracker.setRemoteBlock(isFirebaseBlock);
            versionTracker.setAdyenPayHabilitado(isAdyenPayEnaled);
        }
        return versionTracker;
    }

    @Override
    public void init() {
        AppLog.forest.warn("RemoteConfigZap:init");
        ZapApplicationLegacy app = ZapApplicationLegacy.Companion.getAppContext();
        /* define the settings for Remote Config */
        long cacheExpiration = Util.isDebug() ? 0 : TimeUnit.MINUTES.toSeconds(10);

        // cacheExpiration above is 0 seconds in debug builds and 600 (10 minutes) otherwise. It
        // goes to the fetch call at the end, not into these settings, which are built with no
        // options.
        ConfigSettings.Builder configSettings = new ConfigSettings.Builder();

        // Code-level default for CONTACT_INCENTIVE, handed to the config instance before the XML
        // defaults file is applied below.
        HashMap<String, Object> remoteDefault = new HashMap<>();
        remoteDefault.put(CONTACT_INCENTIVE, "NO_VARIANT");
        firebaseRemoteConfig.g(remoteDefault);

        FirebaseRemoteConfig remoteConfig = firebaseRemoteConfig;
        ConfigSettings build = configSettings.build();

        // Tasks.call runs SettingsCallable with the built settings on the instance's executor
        // field. The returned task is not awaited, so the fetch below is started without waiting
        // for it.
        Tasks.call(remoteConfig.c, new SettingsCallable(remoteConfig, build));

        firebaseRemoteConfig.f(R.xml.remote_config_default_values);

        // The listener is registered with the activity, so the Play Services task API removes it
        // when that activity stops.
        firebaseRemoteConfig.g.a(cacheExpiration).onSuccessTask(ConfigExecutors.newInstantTasksExecutor).addOnCompleteListener(context, addOnCompleteListener);

    }
}
