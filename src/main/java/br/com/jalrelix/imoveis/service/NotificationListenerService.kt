/*
 * Receives Firebase Cloud Messaging pushes and token refreshes. Analytics counts each incoming
 * message first. The message then goes to the injected notification providers, and only messages
 * they decline fall through to a local notification built from the "alert" data field, which opens
 * the splash screen. New tokens are stored in preferences and forwarded to the same providers, and
 * debug builds also subscribe to a development topic. The providers come from Koin on first use
 * rather than when the service is constructed.
 */
package br.com.jalrelix.imoveis.service

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Build
import androidx.core.app.NotificationCompat
import br.com.jalrelix.imoveis.enums.Notificacoes
import br.com.jalrelix.imoveis.global.ZapApplicationLegacy
import br.com.jalrelix.imoveis.splash.ui.SplashScreenActivity
import br.com.jalrelix.imoveis.util.PrefsUtil
import br.com.jalrelix.imoveis.util.User
import br.com.jalrelix.imoveis.util.Util
import com.google.firebase.messaging.FirebaseMessaging
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import br.com.jalrelix.aluguel.R
import app.logging3.AppLog
import org.koin.android.ext.android.getKoin
import notifications.NotificationProviders

class NotificationListenerService : FirebaseMessagingService() {

    private val userLazy = lazy { getKoin().get<User>() }
    private val pushManagerLazy = lazy { getKoin().get<NotificationProviders>() }

    /**
     * The channel registration and the notification builder both use this id, so the two must
     * match for the notification to show on Android O and later.
     */
    private val channelId = "default"

    /**
     * Delegating to the lazy delays the Koin lookup until the first message or token arrives.
     */
    private val pushManager by pushManagerLazy


    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        super.onMessageReceived(remoteMessage)

        // Counted before provider dispatch, so messages a provider handles are tracked too.
        ZapApplicationLegacy.instance.analyticsTracking.pushReceived()

        val mensagem = remoteMessage.let {
            remoteMessage.data
        }

        // Messages handled by a push provider skip the default notification
        if (pushManager.canHandle(remoteMessage)) {
            pushManager.handleMessage(remoteMessage)
            return
        }

        AppLog.forest.info("NotificationListenerService:customPush data != null")

        val intent = Intent(this, SplashScreenActivity::class.java).apply {
            putExtra("screenSource", "notification")
        }

        val notificationManager =
            getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

        // Notification channels exist only from API 26. Creating the same channel id on every
        // message keeps it present without resetting the user's settings for it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val channel =
                NotificationChannel(channelId, "Geral", NotificationManager.IMPORTANCE_DEFAULT)
            notificationManager.createNotificationChannel(channel)
        }

        // Data with no "alert" key produces no notification. An alert that is present but blank
        // gets the app name as its title.
        if (mensagem["alert"] != null) {
            val id = Notificacoes.Home.id
            var title = mensagem["alert"].orEmpty()

            // The request code and the notification id both come from Notificacoes.Home, so a
            // newer push replaces the earlier notification, and FLAG_UPDATE_CURRENT refreshes the
            // intent extras.
            val pendingIntent = PendingIntent.getActivity(
                this,
                Notificacoes.Home.id,
                intent,
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
            )

            val context = baseContext

            if (title.isBlank()) {
                title = context.getString(R.string.app_name)
            }

            val notificationBuilder = NotificationCompat.Builder(context, channelId)
                .setSmallIcon(br.com.jalrelix.aluguel.R.drawable.ic_stat_zap)
                .setContentTitle(title)
                .setAutoCancel(true)
                .setContentIntent(pendingIntent)
                .setContentText("")
                .setLights(Color.BLUE, 300, 100)
                .setDefaults(Notification.DEFAULT_VIBRATE or Notification.DEFAULT_SOUND)

            // Building the style with the builder attaches it, so the expanded view repeats the
            // title over an empty body.
            val bigTextStyle = NotificationCompat.BigTextStyle(notificationBuilder)
            bigTextStyle.bigText("")
            bigTextStyle.setBigContentTitle(title)

            notificationBuilder.build().let { notification ->
                notificationManager.notify(id, notification)
            }
        }
    }

    override fun onNewToken(token: String) {
        super.onNewToken(token)

        // The token is saved under "gcmToken" before the providers receive it.
        PrefsUtil.gravar("gcmToken", token)
        pushManager.updateToken(token)
        AppLog.forest.debug("GCM Registration Token received")

        // Only debug builds join the development topic.
        if (Util.isDebug()) {
            FirebaseMessaging.getInstance().subscribeToTopic("/topics/development")
        }
    }
}
