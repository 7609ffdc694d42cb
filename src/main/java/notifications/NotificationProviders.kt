package notifications

import android.content.Context
import app.notifications.NotificationHandler
import com.google.firebase.messaging.RemoteMessage

/**
 * Hands the app's start, received pushes and new tokens to every push provider.
 */
class NotificationProviders(private val providers: List<NotificationHandler>) {

    fun register(context: Context) {
        providers.forEach { it.initialize(context) }
    }

    fun canHandle(message: RemoteMessage): Boolean = providers.any { it.handlesMessage(message) }

    /** Only the first provider that handles the message shows it. */
    fun handleMessage(message: RemoteMessage) {
        providers.firstOrNull { it.handlesMessage(message) }?.showMessage(message)
    }

    fun updateToken(token: String) {
        providers.forEach { it.saveToken(token) }
    }
}
