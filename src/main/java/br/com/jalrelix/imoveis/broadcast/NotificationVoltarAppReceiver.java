/*
 * Reacts to any broadcast by logging an analytics display event and posting a notification that
 * reopens MainActivity with the boolean extra "VolteAoApp". The PendingIntent is built first,
 * wrapped by NotificationUtil with the app-name title and message text, then the channel is
 * ensured and the notification posted under the VolteAoApp id.
 */
package br.com.jalrelix.imoveis.broadcast;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import br.com.jalrelix.aluguel.R;
import br.com.jalrelix.imoveis.enums.AnalyticsEnum;
import br.com.jalrelix.imoveis.enums.Notificacoes;
import br.com.jalrelix.imoveis.ui.activities.MainActivity;
import br.com.jalrelix.imoveis.util.NotificationUtil;
import br.com.jalrelix.imoveis.util.events.EventosUtil;

public class NotificationVoltarAppReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        Notification notification;
        Intent mainAppIntent = new Intent(context, MainActivity.class);
        Notificacoes notificacao = Notificacoes.VolteAoApp;
        mainAppIntent.putExtra("VolteAoApp", true);
        // Request code 0 with FLAG_UPDATE_CURRENT reuses one PendingIntent across broadcasts and
        // refreshes its extras; FLAG_IMMUTABLE stops the sender's intent from being altered.
        PendingIntent pi = PendingIntent.getActivity(context, 0, mainAppIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        notification = NotificationUtil.getNotificationWithPendingIntent(context, pi, context.getString(R.string.zap_Imoveis), context.getString(R.string.txt_voltar_app_notificacao));

        EventosUtil.Companion.getInstance().enviarEvento(AnalyticsEnum.NOTIF_VOLTE_AO_APP_EXIBICAO.getCategoria(), AnalyticsEnum.NOTIF_VOLTE_AO_APP_EXIBICAO.getAcao(), AnalyticsEnum.NOTIF_VOLTE_AO_APP_EXIBICAO.getLabel());
        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

        // Notification channels exist only from API 26; creating "default" again on later
        // broadcasts keeps a single channel.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel("default", "Geral", NotificationManager.IMPORTANCE_DEFAULT);
            notificationManager.createNotificationChannel(channel);
        }

        // A fixed id means a repeated broadcast replaces the earlier notification instead of
        // stacking a new one.
        notificationManager.notify(notificacao.getId(), notification);
    }

}
