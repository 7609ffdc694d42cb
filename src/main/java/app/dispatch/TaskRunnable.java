/*
 * Packs a deferred action into one Runnable: a constructor records a numeric kind chosen by its
 * parameter types, together with a target and an argument. run switches on that kind, casts both
 * slots back to the types that constructor accepted, and either hands them to a matching static
 * helper or does a short step inline. The constructors map one to one onto kinds 0 to 28, so the
 * casts in run always match what was stored. The inline kinds deliver a bitmap to a callback,
 * finish a scheduled job, publish a supplier into a deferred provider or a pending list, and pass
 * an event to a map entry's handler.
 */
package app.dispatch;

import android.app.job.JobParameters;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.browser.trusted.TrustedWebActivityServiceConnectionPool;
import androidx.constraintlayout.motion.widget.ViewTransition;
import androidx.fragment.app.strictmode.FragmentStrictMode;
import androidx.fragment.app.strictmode.Violation;
import androidx.profileinstaller.ProfileInstallerInitializer;

import imaging.BitmapTarget;

import com.facebook.AccessToken;
import com.facebook.AccessTokenManager;
import com.facebook.GraphRequestBatch;
import com.facebook.ProgressOutputStream;
import com.facebook.appevents.AccessTokenAppIdPair;
import com.facebook.appevents.AppEvent;
import com.facebook.appevents.AppEventsLoggerImpl;
import com.facebook.appevents.SessionEventsState;
import com.facebook.appevents.aam.MetadataViewObserver;
import com.facebook.appevents.codeless.ViewIndexer;
import com.facebook.appevents.iap.InAppPurchaseBillingClientWrapper;
import com.facebook.bolts.TaskCompletionSource;
import com.facebook.internal.FetchedAppSettings;
import com.facebook.internal.FetchedAppSettingsManager;
import com.facebook.internal.WorkQueue;
import com.facebook.login.LoginLogger;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService;
import com.salesforce.marketingcloud.sfmcsdk.SFMCSdk;
import com.salesforce.marketingcloud.sfmcsdk.WhenReadyHandler;
import com.salesforce.marketingcloud.sfmcsdk.modules.ModuleInterface;
import com.salesforce.marketingcloud.sfmcsdk.modules.ModuleReadyHandler;

import deferred.Supplier;

import events.Event;
import events.EventHandler;

import java.util.ArrayList;
import java.util.Map;
import java.util.TimerTask;
import java.util.concurrent.ScheduledFuture;

import providers.DeferredProvider;
import providers.PendingList;
import providers.UnsetMarker;

public final class TaskRunnable implements Runnable {

  /**
   * Selects the branch in run. Only the constructors write it, each fixing one value from 0 to 28,
   * so no other value can reach the switch.
   */
  public final int kind;
  /**
   * Receiver or first operand of the action, stored as Object. Its real type is whatever the
   * chosen constructor declared, for example a String tag for kinds 3, 14, 16 and 18.
   */
  public final Object target;
  /**
   * Second operand, also untyped here and cast back by run according to kind. It may be a View
   * array (kind 1), a Runnable (kind 17) or a Supplier (kinds 24 and 25).
   */
  public final Object argument;

  @Override
  public final void run() {
    // Kinds 0 to 27 each have their own case, and kind 28 is the only value that falls through to
    // default.
    switch (kind) {
      case 0: {
        androidx.browser.trusted.TrustedWebActivityServiceConnectionPool.a(
            (androidx.browser.trusted.TrustedWebActivityServiceConnectionPool) target,
            (android.net.Uri) argument);
        return;
      }
      case 1: {
        androidx.constraintlayout.motion.widget.ViewTransition.a(
            (androidx.constraintlayout.motion.widget.ViewTransition) target,
            (android.view.View[]) argument);
        return;
      }
      case 2: {
        androidx.fragment.app.strictmode.FragmentStrictMode.a(
            (androidx.fragment.app.strictmode.FragmentStrictMode.Policy) target,
            (androidx.fragment.app.strictmode.Violation) argument);
        return;
      }
      case 3: {
        androidx.fragment.app.strictmode.FragmentStrictMode.b(
            (java.lang.String) target, (androidx.fragment.app.strictmode.Violation) argument);
        return;
      }
      case 4: {
        androidx.profileinstaller.ProfileInstallerInitializer.a(
            (androidx.profileinstaller.ProfileInstallerInitializer) target,
            (android.content.Context) argument);
        return;
      }
      case 5: {
        // The callback held by the BitmapTarget receives the bitmap directly, with no static
        // helper in between.
        final imaging.BitmapTarget bitmapTarget = (imaging.BitmapTarget) target;
        final Bitmap bitmap = (Bitmap) argument;
        bitmapTarget.callback.onBitmap(bitmap);
        return;
      }
      case 6: {
        com.facebook.AccessTokenManager.a(
            (com.facebook.AccessTokenManager) target,
            (com.facebook.AccessToken.AccessTokenRefreshCallback) argument);
        return;
      }
      case 7: {
        com.facebook.FacebookSdk.f((android.content.Context) target, (java.lang.String) argument);
        return;
      }
      case 8: {
        com.facebook.GraphRequest.Companion.b(
            (java.util.ArrayList) target, (com.facebook.GraphRequestBatch) argument);
        return;
      }
      case 9: {
        com.facebook.ProgressOutputStream.a(
            (com.facebook.GraphRequestBatch.Callback) target,
            (com.facebook.ProgressOutputStream) argument);
        return;
      }
      case 10: {
        com.facebook.appevents.AppEventQueue.c(
            (com.facebook.appevents.AccessTokenAppIdPair) target,
            (com.facebook.appevents.AppEvent) argument);
        return;
      }
      case 11: {
        com.facebook.appevents.AppEventQueue.f(
            (com.facebook.appevents.AccessTokenAppIdPair) target,
            (com.facebook.appevents.SessionEventsState) argument);
        return;
      }
      case 12: {
        com.facebook.appevents.AppEventsLoggerImpl.Companion.b(
            (android.content.Context) target,
            (com.facebook.appevents.AppEventsLoggerImpl) argument);
        return;
      }
      case 13: {
        com.facebook.appevents.aam.MetadataViewObserver.a(
            (android.view.View) target,
            (com.facebook.appevents.aam.MetadataViewObserver) argument);
        return;
      }
      case 14: {
        com.facebook.appevents.codeless.CodelessLoggingEventListener.a(
            (java.lang.String) target, (android.os.Bundle) argument);
        return;
      }
      case 15: {
        com.facebook.appevents.codeless.ViewIndexer.b(
            (com.facebook.appevents.codeless.ViewIndexer) target,
            (java.util.TimerTask) argument);
        return;
      }
      case 16: {
        com.facebook.appevents.codeless.ViewIndexer.a(
            (java.lang.String) target, (com.facebook.appevents.codeless.ViewIndexer) argument);
        return;
      }
      case 17: {
        com.facebook.appevents.iap.InAppPurchaseBillingClientWrapper.a(
            (com.facebook.appevents.iap.InAppPurchaseBillingClientWrapper) target,
            (java.lang.Runnable) argument);
        return;
      }
      case 18: {
        com.facebook.appevents.ondeviceprocessing.OnDeviceProcessingManager.b(
            (java.lang.String) target, (com.facebook.appevents.AppEvent) argument);
        return;
      }
      case 19: {
        com.facebook.bolts.Task.Companion.a(
            (java.util.concurrent.ScheduledFuture) target,
            (com.facebook.bolts.TaskCompletionSource) argument);
        return;
      }
      case 20: {
        com.facebook.internal.FetchedAppSettingsManager.c(
            (com.facebook.internal.FetchedAppSettingsManager.FetchedAppSettingsCallback) target,
            (com.facebook.internal.FetchedAppSettings) argument);
        return;
      }
      case 21: {
        com.facebook.internal.WorkQueue.a(
            (com.facebook.internal.WorkQueue.WorkNode) target,
            (com.facebook.internal.WorkQueue) argument);
        return;
      }
      case 22: {
        com.facebook.login.LoginLogger.a(
            (com.facebook.login.LoginLogger) target, (android.os.Bundle) argument);
        return;
      }
      case 23: {
        final com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService jobInfoSchedulerService =
            (com.google.android.datatransport.runtime.scheduling.jobscheduling
                    .JobInfoSchedulerService)
                target;
        final android.app.job.JobParameters jobParameters = (android.app.job.JobParameters) argument;
        // Passing false as the reschedule flag reports the job to the platform JobScheduler as
        // finished, without asking for it to be run again.
        jobInfoSchedulerService.jobFinished(jobParameters, false);
        return;
      }
      case 24: {
        final providers.DeferredProvider deferredProvider = (providers.DeferredProvider) target;
        final deferred.Supplier supplier = (deferred.Supplier) argument;
        // delegate is read before the lock is taken, so a provider that already holds a supplier
        // rejects the call. Running the same kind-24 instance twice therefore throws on the second
        // run, because the first run set delegate.
        if (deferredProvider.delegate != UnsetMarker.EMPTY) {
          throw new IllegalStateException("provide() can be called only once.");
        }
        deferred.DeferredCallbacks.Callback callback;
        // Taking the pending callback and installing the supplier happen together under the
        // provider's monitor. Code that synchronizes on the provider sees either the old callback
        // with an unset delegate, or the new supplier with a null callback.
        synchronized (deferredProvider) {
          callback = deferredProvider.pendingCallback;
          deferredProvider.pendingCallback = null;
          deferredProvider.delegate = supplier;
        }
        // Called after the lock is released, so the callback runs without holding the provider's
        // monitor.
        callback.onProvided(supplier);
        return;
      }
      case 25: {
        final providers.PendingList pendingList = (providers.PendingList) target;
        final deferred.Supplier supplier2 = (deferred.Supplier) argument;
        synchronized (pendingList) {
          // A null values list means results are not being collected yet, so the supplier is
          // queued unevaluated in pendingSuppliers. Otherwise supplier.get() is called at once,
          // still inside the lock, and its result is appended to values.
          if (pendingList.values == null) {
            pendingList.pendingSuppliers.add(supplier2);
          } else {
            pendingList.values.add(supplier2.get());
          }
        }
        return;
      }
      case 26: {
        // Only the entry's key is used, as the handler. The entry's value is ignored, and the
        // event comes from argument.
        final java.util.Map.Entry entry = (java.util.Map.Entry) target;
        final events.Event event = (events.Event) argument;
        ((EventHandler) entry.getKey()).handle(event);
        return;
      }
      case 27: {
        com.salesforce.marketingcloud.sfmcsdk.WhenReadyHandler.a(
            (com.salesforce.marketingcloud.sfmcsdk.WhenReadyHandler) target,
            (com.salesforce.marketingcloud.sfmcsdk.SFMCSdk) argument);
        return;
      }
      // Reached only by kind 28, which only the ModuleReadyHandler constructor sets.
      default: {
        com.salesforce.marketingcloud.sfmcsdk.modules.ModuleReadyHandler.a(
            (com.salesforce.marketingcloud.sfmcsdk.modules.ModuleReadyHandler) target,
            (com.salesforce.marketingcloud.sfmcsdk.modules.ModuleInterface) argument);
        return;
      }
    }
  }

  /**
   * Overloads are told apart by static parameter types. With a Context target, an
   * AppEventsLoggerImpl argument gives kind 12, while a String argument gives kind 7.
   */
  public TaskRunnable(Context target, AppEventsLoggerImpl argument) {
    kind = 12;
    this.target = target;
    this.argument = argument;
  }

  public TaskRunnable(Context target, String argument) {
    kind = 7;
    this.target = target;
    this.argument = argument;
  }

  public TaskRunnable(View target, MetadataViewObserver argument) {
    kind = 13;
    this.target = target;
    this.argument = argument;
  }

  public TaskRunnable(TrustedWebActivityServiceConnectionPool target, Uri argument) {
    kind = 0;
    this.target = target;
    this.argument = argument;
  }

  public TaskRunnable(ViewTransition target, View[] argument) {
    kind = 1;
    this.target = target;
    this.argument = argument;
  }

  public TaskRunnable(FragmentStrictMode.Policy target, Violation argument) {
    kind = 2;
    this.target = target;
    this.argument = argument;
  }

  public TaskRunnable(ProfileInstallerInitializer target, Context argument) {
    kind = 4;
    this.target = target;
    this.argument = argument;
  }

  public TaskRunnable(BitmapTarget target, Bitmap argument) {
    kind = 5;
    this.target = target;
    this.argument = argument;
  }

  public TaskRunnable(AccessTokenManager target, AccessToken.AccessTokenRefreshCallback argument) {
    kind = 6;
    this.target = target;
    this.argument = argument;
  }

  public TaskRunnable(GraphRequestBatch.Callback target, ProgressOutputStream argument) {
    kind = 9;
    this.target = target;
    this.argument = argument;
  }

  /**
   * Shares its target type with the next constructor. An AppEvent argument yields kind 10, which
   * calls AppEventQueue.c, and a SessionEventsState yields kind 11, which calls AppEventQueue.f.
   */
  public TaskRunnable(AccessTokenAppIdPair target, AppEvent argument) {
    kind = 10;
    this.target = target;
    this.argument = argument;
  }

  public TaskRunnable(AccessTokenAppIdPair target, SessionEventsState argument) {
    kind = 11;
    this.target = target;
    this.argument = argument;
  }

  public TaskRunnable(ViewIndexer target, TimerTask argument) {
    kind = 15;
    this.target = target;
    this.argument = argument;
  }

  public TaskRunnable(InAppPurchaseBillingClientWrapper target, Runnable argument) {
    kind = 17;
    this.target = target;
    this.argument = argument;
  }

  public TaskRunnable(FetchedAppSettingsManager.FetchedAppSettingsCallback target, FetchedAppSettings argument) {
    kind = 20;
    this.target = target;
    this.argument = argument;
  }

  public TaskRunnable(WorkQueue.WorkNode target, WorkQueue argument) {
    kind = 21;
    this.target = target;
    this.argument = argument;
  }

  public TaskRunnable(LoginLogger target, Bundle argument) {
    kind = 22;
    this.target = target;
    this.argument = argument;
  }

  /**
   * Keeps the service together with its JobParameters, so jobFinished can be called later on
   * whatever thread runs this Runnable.
   */
  public TaskRunnable(JobInfoSchedulerService target, JobParameters argument) {
    kind = 23;
    this.target = target;
    this.argument = argument;
  }

  public TaskRunnable(WhenReadyHandler target, SFMCSdk argument) {
    kind = 27;
    this.target = target;
    this.argument = argument;
  }

  public TaskRunnable(ModuleReadyHandler target, ModuleInterface argument) {
    kind = 28;
    this.target = target;
    this.argument = argument;
  }

  /**
   * First of four overloads that take a String target: Bundle gives kind 14, Violation 3, AppEvent
   * 18 and ViewIndexer 16. A bare null argument would make such a call ambiguous at compile time,
   * so it needs a cast to pick one overload.
   */
  public TaskRunnable(String target, Bundle argument) {
    kind = 14;
    this.target = target;
    this.argument = argument;
  }

  public TaskRunnable(String target, Violation argument) {
    kind = 3;
    this.target = target;
    this.argument = argument;
  }

  public TaskRunnable(String target, AppEvent argument) {
    kind = 18;
    this.target = target;
    this.argument = argument;
  }

  public TaskRunnable(String target, ViewIndexer argument) {
    kind = 16;
    this.target = target;
    this.argument = argument;
  }

  public TaskRunnable(ArrayList target, GraphRequestBatch argument) {
    kind = 8;
    this.target = target;
    this.argument = argument;
  }

  public TaskRunnable(Map.Entry target, Event argument) {
    kind = 26;
    this.target = target;
    this.argument = argument;
  }

  public TaskRunnable(ScheduledFuture target, TaskCompletionSource argument) {
    kind = 19;
    this.target = target;
    this.argument = argument;
  }

  /**
   * The two Supplier overloads differ only by target: a PendingList gives kind 25, and a
   * DeferredProvider gives kind 24.
   */
  public TaskRunnable(PendingList target, Supplier argument) {
    kind = 25;
    this.target = target;
    this.argument = argument;
  }

  public TaskRunnable(DeferredProvider target, Supplier argument) {
    kind = 24;
    this.target = target;
    this.argument = argument;
  }
}
