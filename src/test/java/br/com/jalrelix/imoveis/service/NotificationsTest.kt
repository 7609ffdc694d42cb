/*
 * Feeds the app notification events the way the platform delivers them, then reads what the
 * notification manager shows. Push and token intents go straight into the messaging service's
 * handleIntent. The return-to-app receiver is called directly. Each test then checks the posted
 * notification's content and the intent it opens, or, for a token, where the token ended up. Some
 * tests mark onboarding as done first, so that opening the app goes on to the main screen.
 */
package br.com.jalrelix.imoveis.service

import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import br.com.jalrelix.imoveis.AppTest
import br.com.jalrelix.imoveis.broadcast.NotificationVoltarAppReceiver
import br.com.jalrelix.imoveis.enums.Notificacoes
import br.com.jalrelix.imoveis.splash.ui.SplashScreenActivity
import br.com.jalrelix.imoveis.ui.activities.MainActivity
import br.com.jalrelix.imoveis.util.PrefsUtil
import com.salesforce.marketingcloud.MarketingCloudSdk
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/** Pushes, the new FCM token and the return-to-app notification, as Android hands them to the app. */
class NotificationsTest : AppTest() {

    /**
     * Looked up on each access, so every test reads the application's current notification
     * manager.
     */
    private val notifications get() = application.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

    /** FCM delivers through the service's MESSAGING_EVENT intent, which it hands to handleIntent. */
    private fun deliver(intent: Intent) =
        Robolectric.buildService(NotificationListenerService::class.java).create().get().handleIntent(intent)

    @Test
    fun aDataPushShowsANotificationThatOpensTheSplash() {
        // Marks onboarding as done first, so that following the notification from the splash leads
        // to the main screen.
        inject<app.onboarding.OnboardingState>().markOnboardingDone()
        deliver(Intent("com.google.android.c2dm.intent.RECEIVE").putExtra("alert", "Novos imóveis para você"))

        // The notification is looked up by the Home id from the app's notification enum.
        val shown = shadowOf(notifications).getNotification(Notificacoes.Home.id)
        assertEquals("Novos imóveis para você", shadowOf(shown).contentTitle)
        val open = shadowOf(shown.contentIntent).savedIntent
        assertEquals(SplashScreenActivity::class.java.name, open.component!!.className)
        assertEquals("notification", open.getStringExtra("screenSource"))
        // launch follows the saved intent and is expected to end on the main screen.
        assertEquals(MainActivity::class.java, launch(open))
    }

    @Test
    fun aMarketingCloudPushGoesToItsProviderAndShowsNothingOfTheApp() {
        // The "_sid" extra marks the push as belonging to the marketing provider, so the app posts
        // no notification of its own.
        deliver(Intent("com.google.android.c2dm.intent.RECEIVE").putExtra("_sid", "SFMC").putExtra("alert", "Oferta"))
        assertTrue(shadowOf(notifications).allNotifications.isEmpty())
    }

    @Test
    fun aNewTokenIsStoredAndHandedToTheProviders() {
        deliver(Intent("com.google.firebase.messaging.NEW_TOKEN").putExtra("token", "fcm-token-1"))
        // The token is stored in preferences under "gcmToken".
        assertEquals("fcm-token-1", PrefsUtil.lerString("gcmToken"))
        var token: String? = null
        // The assertion only passes if the callback has run before it, setting the token.
        MarketingCloudSdk.requestSdk { token = it.pushMessageManager.pushToken }
        assertEquals("fcm-token-1", token)
    }

    @Test
    fun theReturnToAppNotificationOpensTheMainScreen() {
        // The receiver is called directly with an empty intent; it needs nothing from the intent
        // to post its notification.
        NotificationVoltarAppReceiver().onReceive(application, Intent())

        val shown = shadowOf(notifications).getNotification(Notificacoes.VolteAoApp.id)
        val open = shadowOf(shown.contentIntent).savedIntent
        assertEquals(MainActivity::class.java.name, open.component!!.className)
        // The extra marks the launch as coming from this notification.
        assertTrue(open.getBooleanExtra("VolteAoApp", false))
        inject<app.onboarding.OnboardingState>().markOnboardingDone()
        // With onboarding done, the main screen opened by this intent stays open instead of
        // finishing.
        assertFalse(Robolectric.buildActivity(MainActivity::class.java, open).setup().get().isFinishing)
    }
}
