/*
 * Completion callback for a task that yields a String token. It forwards a successful result to
 * the application's notification providers.
 */
package app.fcm;

import br.com.jalrelix.imoveis.ZapApplication;

import com.google.android.gms.tasks.Task;

import kotlin.jvm.internal.Intrinsics;

import notifications.NotificationProviders;
import com.google.android.gms.tasks.OnCompleteListener;

public final class TokenCompleteListener implements OnCompleteListener<String> {
   public final ZapApplication application;

   public TokenCompleteListener(ZapApplication application) {
      this.application = application;
   }

   @Override
   public final void onComplete(Task<String> task) {
      ZapApplication application = this.application;
      Intrinsics.checkNotNullParameter(application, "this$0");
      Intrinsics.checkNotNullParameter(task, "task");
      // updateToken is called only for a successful task with a non-null result. Failures and null
      // results are dropped without logging.
      if (task.isSuccessful()) {
         String token = task.getResult();
         if (token != null) {
            application.getNotificationProviders().updateToken(token);
         }
      }

   }
}
