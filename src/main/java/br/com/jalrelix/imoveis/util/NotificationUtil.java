package br.com.jalrelix.imoveis.util;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.media.RingtoneManager;
import android.os.Build;
import android.os.SystemClock;

import androidx.core.app.NotificationManagerCompat;
import androidx.core.content.ContextCompat;

import br.com.jalrelix.aluguel.R;
import br.com.jalrelix.imoveis.enums.Notificacoes;
import br.com.jalrelix.imoveis.global.ZapApplicationLegacy;

import app.logging3.AppLog;

import java.util.concurrent.TimeUnit;

public class NotificationUtil {

    private NotificationUtil() {
    }

    /**
     * Cancela uma notificação pelo id
     */
    public static void cancel (int id) {
        getManager().cancel(id);
    }

    /**
     * Cancela o agendamento de um receiver a partir de um {@link Context}
     */
    public static void cancelAlarm(Context activity, Class<?> receiverClass) {
        // Uses the same component and request code 0 as scheduleNotificationReceiver, so the
        // PendingIntent matches the scheduled one and that alarm is cancelled. Failures are logged
        // at info level without the exception.
        try {
            Intent receiverIntent = new Intent(activity, receiverClass);
            PendingIntent intent = PendingIntent.getBroadcast(activity, 0, receiverIntent, 0);
            ((AlarmManager) activity.getSystemService(Context.ALARM_SERVICE)).cancel(intent);
        } catch (Exception exception) {
            AppLog.forest.info("NotificationUtil:cancelAlarm");
        }
    }

    /**
     * Retorna o {@link NotificationManagerCompat} utilizando o aplication context
     *
     * @return {@link NotificationManagerCompat}
     */
    private static NotificationManagerCompat getManager(){
        return NotificationManagerCompat.from(ZapApplicationLegacy.Companion.getAppContext());
    }

    /**
     * Retorna uma {@link Notification} contendo o {@link PendingIntent} a ser executado ao ser clicada
     *
     * @param context: {@link Context} de onde está sendo criada a notificação
     * @param intent: Intenção a ser chamada quando a notificação for clicada pelo usuário
     * @param title: Título a ser exibido na notificação
     * @param description: Descrição a ser exibida na notificação
     * @return {@link Notification}
     */
    public static Notification getNotificationWithPendingIntent(Context context, PendingIntent intent, String title, String description) {
        AppLog.forest.info("NotificationUtil:getNotificationWithPendingIntent");
        Notification.Builder builder = new Notification.Builder(context);
        // Auto-cancel removes the notification when it is tapped, and the content intent runs on
        // that tap.
        builder.setContentText(description)
                .setAutoCancel(true)
                .setContentIntent(intent)
                .setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION))
                .setDefaults(Notification.DEFAULT_SOUND)
                .setSmallIcon(R.drawable.ic_stat_zap);

        // The title is set only below API 24 (N). From N on, the notification has no content
        // title.
        if(Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            builder.setContentTitle(title);
        }

        builder.setColor(ContextCompat.getColor(context, R.color.blue_two));

        // The expanded style repeats the description so longer text can be read when the
        // notification is expanded.
        Notification.BigTextStyle notiStyle = new Notification.BigTextStyle();

        notiStyle.bigText(description);

        builder.setStyle(notiStyle);

        return builder.build();
    }

    /**
     * Cria uma notificação a partir de um {@link Notificacoes} e uma {@link Notification}
     *
     * @param notificacao {@link Notificacoes} que define o ID da notificação
     * @param notification {@link Notification} a ser exibida
     */
    public static void notify(Notificacoes notificacao, Notification notification) {
        // Posting again with the same id replaces the visible notification, and cancel(id) with
        // that id removes it.
        getManager().notify(notificacao.getId(), notification);
    }

    /**
     * Agenda um receiver para daqui a dois dias
     */
    public static void scheduleNotificationReceiver(Context context, Class<?> receiverClass) {
        AppLog.forest.info("NotificationUtil:scheduleNotificationReceiver");
        Intent intent = new Intent(context, receiverClass);
        // FLAG_UPDATE_CURRENT with request code 0 reuses one PendingIntent per receiver class.
        // AlarmManager.set replaces an alarm that has the same PendingIntent, so calling this
        // again moves the alarm to two days from now instead of adding a second one.
        PendingIntent alarmIntent = PendingIntent.getBroadcast(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        // Elapsed realtime counts time asleep and ignores wall-clock changes. Two days is
        // 172,800,000 ms. The WAKEUP type wakes the device, and set() may deliver late on API 19
        // and above.
        long safeTime = SystemClock.elapsedRealtime() + TimeUnit.DAYS.toMillis(2l);
        ((AlarmManager) context.getSystemService(Context.ALARM_SERVICE)).set(AlarmManager.ELAPSED_REALTIME_WAKEUP, safeTime, alarmIntent);
    }

    /**
     * Cria uma notificação a partir de um ID e uma {@link Notification}
     *
     * @param id ID da notificação
     * @param notification {@link Notification} a ser exibida
     */
    public static void notify(int id, Notification notification) {
        getManager().notify(id, notification);
    }
}
