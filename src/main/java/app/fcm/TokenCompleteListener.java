package app.fcm;

import br.com.jalrelix.imoveis.ZapApplication;

import com.google.android.gms.tasks.Task;

import kotlin.jvm.internal.Intrinsics;

import notifications.NotificationProviders;
import app.tasks.CompletionListener;

/**
 * Passes the token from a completed task to the notification providers.
 */
public final class TokenCompleteListener implements CompletionListener {
   public final ZapApplication application;

   public TokenCompleteListener(ZapApplication application) {
      this.application = application;
   }

   @Override
   public final void onComplete(Task task) {
      ZapApplication application = this.application;
      int initialValue = ZapApplication.initialValue;
      Intrinsics.checkNotNullParameter(application, "this$0");
      Intrinsics.checkNotNullParameter(task, "task");
      // A failed task or a null token registers nothing, and nothing here retries.
      if (task.isSuccessful()) {
         String token = (String)task.getResult();
         if (token != null) {
            ((NotificationProviders)application.notificationProviders.getValue()).updateToken(token);
         }
      }

   }
}
