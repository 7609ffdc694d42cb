/*
 * Wraps one of many unrelated background jobs in a single Runnable. Each constructor stores its
 * argument in target and fixes a kind code, and run() hands off to dispatch(), which switches on
 * kind, casts target back to the matching type and performs that job. The jobs include timing out
 * an RPC completion, cancelling a notification once per process, Analytics startup checks, a
 * measurement background event, a looping advertising-ID poller, install-state listener setup and
 * performance transport setup. Instances share only the static state those jobs touch, such as the
 * notification-cancelled flag, the cached campaign-receiver check and the install-state registry
 * singleton.
 */
package app.dispatch2;

import adid.AdIdInfoSource;
import adid.AdvertiserDataPoller;
import adid.PollerLog;

import analytics.AnalyticsBackend;
import analytics.AnalyticsContext;
import analytics.ComponentChecker;
import analytics.DelayedTask;
import analytics.ReceiverRegistrationChecker;
import analytics.ServiceRegistrationChecker;

import android.app.NotificationManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Looper;
import android.os.Process;
import android.util.Log;

import appcore.AppHandle;

import availability.AvailabilityNotifications;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;
import com.google.android.gms.analytics.CampaignTrackingReceiver;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.common.GooglePlayServicesRepairableException;
import com.google.android.gms.common.api.internal.m_2;
import com.google.android.gms.internal.firebase_perf.e_2;
import com.google.android.gms.internal.firebase_perf.i_2;
import com.google.android.gms.internal.firebase_perf.zzfi;
import com.google.android.gms.measurement.internal.p_2;
import com.google.android.play.core.assetpacks.c_2;
import com.google.android.play.core.splitinstall.l_2;
import com.google.firebase.auth.internal.FederatedSignInActivity;

import connection.AvailabilityCheck;
import connection.CompositeConnection;
import connection.ConnectionFailureHandler;
import connection.ConnectionOperation;

import installer.InstallStateRegistry;

import listeners.ListenerRegistry;

import measurement.BackgroundTransition;
import measurement.EngagementTracker;
import measurement.MeasurementFlags;
import measurement.SessionManager;
import measurement.SessionObserver;

import perf.PerformanceHandle;

import perfconfig.ConfigResolver;
import perfconfig.ContextFlags;

import state.ToggleState;

import tasks.CancelListener;
import tasks.CancellationNotifier;
import tasks.TaskCompletion;

import transport.AppStateMonitor;
import transport.RateLimiter;
import transport.TransportManager;

import work.PendingTask;

import workers.AnalyticsExecutor;

import java.io.IOException;

/**
 * Immutable after construction, so one instance can be posted to any executor or handler and runs
 * the same job each time it is run.
 */
public final class TaskDispatcher implements Runnable {
    // Selects which task run() performs; set by the constructor that was used.
    public final int kind;

    /**
     * The object passed to the constructor; dispatch() casts it to the type paired with kind, and
     * both are assigned in the same constructor so the cast always matches.
     */
    public final Object target;

    /**
     * Uses kind 19, which no case label names, so this job runs in the default branch of
     * dispatch().
     */
    public TaskDispatcher(TransportManager transportManager) {
        this.kind = 19;
        this.target = transportManager;
    }

    public TaskDispatcher(FederatedSignInActivity federatedSignInActivity) {
        this.kind = 17;
        this.target = federatedSignInActivity;
    }

    public TaskDispatcher(CancellationNotifier cancellationNotifier) {
        this.kind = 13;
        this.target = cancellationNotifier;
    }

    public TaskDispatcher(ToggleState toggleState) {
        this.kind = 18;
        this.target = toggleState;
    }

    public TaskDispatcher(BackgroundTransition backgroundTransition) {
        this.kind = 9;
        this.target = backgroundTransition;
    }

    public TaskDispatcher(PendingTask pendingTask) {
        this.kind = 10;
        this.target = pendingTask;
    }

    public TaskDispatcher(TaskCompletion taskCompletion) {
        this.kind = 0;
        this.target = taskCompletion;
    }

    public TaskDispatcher(AdvertiserDataPoller advertiserDataPoller) {
        this.kind = 11;
        this.target = advertiserDataPoller;
    }

    public TaskDispatcher(AnalyticsBackend analyticsBackend) {
        this.kind = 7;
        this.target = analyticsBackend;
    }

    /**
     * The wrapped Runnable is run at default thread priority (0) on whatever thread runs this
     * dispatcher.
     */
    public TaskDispatcher(Runnable runnable) {
        this.kind = 6;
        this.target = runnable;
    }

    public TaskDispatcher(m_2 apiTask) {
        this.kind = 2;
        this.target = apiTask;
    }

    public TaskDispatcher(DelayedTask delayedTask) {
        this.kind = 8;
        this.target = delayedTask;
    }

    public TaskDispatcher(AvailabilityCheck availabilityCheck) {
        this.kind = 1;
        this.target = availabilityCheck;
    }

    /**
     * A Context maps to kind 15, which sets up the install-state listener rather than using the
     * context directly.
     */
    public TaskDispatcher(Context context) {
        this.kind = 15;
        this.target = context;
    }

    public TaskDispatcher(CompositeConnection compositeConnection) {
        this.kind = 5;
        this.target = compositeConnection;
    }

    public TaskDispatcher(ConnectionOperation connectionOperation) {
        this.kind = 4;
        this.target = connectionOperation;
    }

    public TaskDispatcher(c_2 assetPackTask) {
        this.kind = 14;
        this.target = assetPackTask;
    }

    public TaskDispatcher(com.google.android.play.core.splitcompat.a_2 splitCompatTask) {
        this.kind = 16;
        this.target = splitCompatTask;
    }

    // Creates the shared install state registry on first use and turns its listening on.
    private final void startInstallStateListener() {
        // The cast is valid only for kind 15, the one case that calls this method.
        Context context = (Context) this.target;
        ListenerRegistry registry;
        // Locking on the class object makes the null check and creation atomic, so concurrent
        // callers get the same single registry.
        synchronized (InstallStateRegistry.class) {
            if (InstallStateRegistry.instance == null) {
                InstallStateRegistry.instance = new InstallStateRegistry(context, l_2.INSTANCE);
            }
            registry = InstallStateRegistry.instance;
        }
        // A second, per-registry lock covers setting enabled and calling refresh(), so no other
        // holder of that lock sees enabled set before the refresh runs.
        synchronized (registry) {
            registry.enabled = true;
            registry.refresh();
        }
    }

    private final void dispatch() {
        Object advertisingIdInfo;
        // Cases 3 and 12 have no label, and the TransportManager constructor's 19 reaches default.
        switch (this.kind) {
            case 0:
                // "No response" is logged only when trySetException returns true; otherwise the
                // case returns quietly.
                if (((TaskCompletion) this.target).trySetException(new IOException("TIMEOUT"))) {
                    Log.w("Rpc", "No response");
                    return;
                }
                return;
            case 1:
                AvailabilityCheck availabilityCheck = (AvailabilityCheck) this.target;
                Context checkContext = availabilityCheck.context;
                // getAndSet(true) returns the previous value, so only the first dispatcher to get
                // here in the process attempts the cancel, even if that attempt then fails.
                if (!AvailabilityNotifications.notificationCancelled.getAndSet(true)) {
                    // A SecurityException from the system service is swallowed, so this job never
                    // throws.
                    try {
                        NotificationManager notificationManager = (NotificationManager) checkContext.getSystemService("notification");
                        if (notificationManager != null) {
                            notificationManager.cancel(10436);
                        }
                    } catch (SecurityException e0) {
                    }
                }
                return;
            case 2:
                ((m_2) this.target).f();
                return;
            // Passes a new ConnectionResult(4) to the operation's listener, which must be a
            // ConnectionFailureHandler or the cast throws.
            case 4:
                ((ConnectionFailureHandler) ((ConnectionOperation) this.target).listener).handleFailure(new ConnectionResult(4));
                return;
            // The lock is taken before the try, and the finally unlocks it even though the try
            // returns or evaluateState throws.
            case 5:
                ((CompositeConnection) this.target).lock.lock();
                try {
                    CompositeConnection.evaluateState((CompositeConnection) this.target);
                    return;
                } finally {
                    ((CompositeConnection) this.target).lock.unlock();
                }
            case 6:
                // Priority 0 resets this thread to default priority before the wrapped task runs.
                Process.setThreadPriority(0);
                ((Runnable) this.target).run();
                return;
            case 7:
                AnalyticsBackend backend = (AnalyticsBackend) this.target;
                // Both checks run before any backend state is read.
                backend.checkInitialized();
                AnalyticsExecutor.checkWorkerThread();
                Context appContext = ((AnalyticsContext) backend.analytics).context;
                if (!ReceiverRegistrationChecker.isRegistered(appContext)) {
                    backend.logWarning("AnalyticsReceiver is not registered or is disabled. Register the receiver for reliable dispatching on non-Google Play devices. See http://goo.gl/8Rd3yj for instructions.");
                } else if (!ServiceRegistrationChecker.isRegistered(appContext)) {
                    backend.logError("AnalyticsService is not registered or is disabled. Analytics service at risk of not starting. See http://goo.gl/8Rd3yj for instructions.");
                }
                // The campaign-receiver check is cached in a static Boolean: the first run queries
                // the package and stores the result, and later runs reuse it without querying
                // again.
                Boolean cachedCampaignCheck = CampaignTrackingReceiver.a;
                boolean campaignReceiverEnabled;
                if (cachedCampaignCheck != null) {
                    campaignReceiverEnabled = cachedCampaignCheck;
                } else {
                    campaignReceiverEnabled = ComponentChecker.isReceiverEnabled(appContext, "com.google.android.gms.analytics.CampaignTrackingReceiver", true);
                    CampaignTrackingReceiver.a = campaignReceiverEnabled;
                }
                if (!campaignReceiverEnabled) {
                    backend.logWarning("CampaignTrackingReceiver is not registered, not exported or is disabled. Installation campaign tracking is not possible. See http://goo.gl/8Rd3yj for instructions.");
                }
                backend.getMonitor().start();
                // A missing permission marks the backend disabled, cancels the dispatch alarm and
                // reschedules; lacking both permissions repeats these steps, with the same end
                // state.
                if (!backend.hasPermission("android.permission.ACCESS_NETWORK_STATE")) {
                    backend.logError("Missing required android.permission.ACCESS_NETWORK_STATE. Google Analytics disabled. See http://goo.gl/8Rd3yj for instructions");
                    backend.checkInitialized();
                    AnalyticsExecutor.checkWorkerThread();
                    backend.disabled = true;
                    backend.dispatchAlarm.cancel();
                    backend.updateDispatchSchedule();
                }
                if (!backend.hasPermission("android.permission.INTERNET")) {
                    backend.logError("Missing required android.permission.INTERNET. Google Analytics disabled. See http://goo.gl/8Rd3yj for instructions");
                    backend.checkInitialized();
                    AnalyticsExecutor.checkWorkerThread();
                    backend.disabled = true;
                    backend.dispatchAlarm.cancel();
                    backend.updateDispatchSchedule();
                }
                // Runs whatever the outcome above, with backend.getContext() rather than
                // appContext, and only logs.
                if (ServiceRegistrationChecker.isRegistered(backend.getContext())) {
                    backend.logVerbose("AnalyticsService registered in the app manifest and enabled");
                } else {
                    backend.logWarning("AnalyticsService not registered in the app manifest. Hits might not be delivered reliably. See http://goo.gl/8Rd3yj for instructions.");
                }
                // Stored hits are sent only while the backend is still enabled and the local store
                // holds entries.
                if (!backend.disabled && !backend.localStore.isEmpty()) {
                    backend.dispatchLocalHits();
                }
                // Runs on every path, including after a disable, so the schedule reflects the
                // final disabled flag.
                backend.updateDispatchSchedule();
                return;
            case 8:
                // Called on the main thread, the job submits this same dispatcher to the Analytics
                // worker executor and returns; there the looper check fails and the work below
                // runs.
                if (Looper.myLooper() == Looper.getMainLooper()) {
                    AnalyticsExecutor worker = ((DelayedTask) this.target).analytics.getWorker();
                    worker.executor.submit(this);
                    return;
                }
                // isScheduled() is called before scheduledTime is zeroed, and onScheduledRun()
                // runs only if it returned true.
                boolean scheduled = ((DelayedTask) this.target).isScheduled();
                ((DelayedTask) this.target).scheduledTime = 0;
                if (scheduled) {
                    ((DelayedTask) this.target).onScheduledRun();
                    return;
                }
                return;
            case 9:
                BackgroundTransition transition = (BackgroundTransition) this.target;
                SessionObserver observer = transition.observer;
                long eventTime = transition.eventTime;
                long elapsedTime = transition.elapsedTime;
                ((SessionManager) observer.session).checkOnWorkerThread();
                ((SessionManager) observer.session).service.getLogger().verbose.log("Application going to the background");
                ((SessionManager) observer.session).service.getStore().backgroundFlag.set(true);
                // The bundle stays empty when measurement is restricted or background engagement
                // is off, yet the "_ab" event is still logged with it.
                Bundle bundle = new Bundle();
                boolean engaged = true;
                // When restricted, the timer is left running and no engagement is recorded.
                if (!((SessionManager) observer.session).service.config.isRestricted()) {
                    ((SessionManager) observer.session).engagement.timer.cancel();
                    if (((SessionManager) observer.session).service.config.isFeatureEnabled(null, MeasurementFlags.BACKGROUND_ENGAGEMENT)) {
                        EngagementTracker engagement = ((SessionManager) observer.session).engagement;
                        long lastEngagementTime = engagement.lastEngagementTime;
                        engagement.lastEngagementTime = elapsedTime;
                        // "_et" is the time since the last recorded engagement, and the stored
                        // time moves forward. For example, lastEngagementTime 5000 and elapsedTime
                        // 12000 give _et = 7000, and lastEngagementTime becomes 12000.
                        bundle.putLong("_et", elapsedTime - lastEngagementTime);
                        p_2.x(((SessionManager) observer.session).service.getScreenService().getCurrentScreen(true), bundle, true);
                    } else {
                        // With the feature off, recordEngagement is still called, but with engaged
                        // set to false.
                        engaged = false;
                    }
                    ((SessionManager) observer.session).engagement.recordEngagement(false, engaged, elapsedTime);
                }
                ((SessionManager) observer.session).service.getEventLogger().logEvent("auto", "_ab", eventTime, bundle);
                return;
            case 10:
                ((PendingTask) this.target).execute();
                return;
            case 11:
                AdvertiserDataPoller poller = (AdvertiserDataPoller) this.target;
                Object sharedLock = AdvertiserDataPoller.sharedLock;
                // Priority 10 runs the polling thread at background priority for its whole
                // lifetime.
                Process.setThreadPriority(10);
                while (!poller.stopped) {
                    AdIdInfoSource infoSource = (AdIdInfoSource) poller.infoSource;
                    Object noInfo = null;
                    try {
                        // Any exception below leaves advertisingIdInfo null for this pass, and the
                        // loop waits and retries.
                        advertisingIdInfo = AdvertisingIdClient.getAdvertisingIdInfo(infoSource.poller.context);
                    } catch (IllegalStateException e) {
                        PollerLog.error("IllegalStateException getting Advertising Id Info", e);
                        advertisingIdInfo = noInfo;
                    } catch (GooglePlayServicesRepairableException e2) {
                        PollerLog.error("GooglePlayServicesRepairableException getting Advertising Id Info", e2);
                        advertisingIdInfo = noInfo;
                    } catch (IOException e3) {
                        PollerLog.error("IOException getting Ad Id Info", e3);
                        advertisingIdInfo = noInfo;
                    } catch (GooglePlayServicesNotAvailableException e4) {
                        // Setting stopped and interrupting the thread ends polling. The next wait
                        // throws InterruptedException at once, which is caught, and the loop
                        // condition then exits.
                        infoSource.poller.stopped = true;
                        infoSource.poller.thread.interrupt();
                        PollerLog.error("GooglePlayServicesNotAvailableException getting Advertising Id Info", e4);
                        advertisingIdInfo = noInfo;
                    } catch (Exception e5) {
                        PollerLog.error("Unknown exception. Could not get the Advertising Id Info.", e5);
                        advertisingIdInfo = noInfo;
                    }
                    // A successful fetch is only logged.
                    if (advertisingIdInfo != null) {
                        System.currentTimeMillis();
                        PollerLog.debug("Obtained fresh AdvertisingId info from GmsCore.");
                    }
                    // Wakes every thread waiting on the poller after each attempt, whether or not
                    // it succeeded, so waiters are not held until the next poll.
                    synchronized (poller) {
                        poller.notifyAll();
                    }
                    try {
                        synchronized (poller.waitLock) {
                            // Waits up to 900000 ms (15 minutes) before the next poll; a notify on
                            // waitLock or an interrupt starts the next pass sooner.
                            poller.waitLock.wait(900000);
                        }
                    } catch (InterruptedException e6) {
                        // An interrupt only shortens the wait; the loop continues unless stopped
                        // is set.
                        PollerLog.debug("sleep interrupted in AdvertiserDataPoller thread; continuing");
                    }
                }
                return;
            case 13:
                CancellationNotifier notifier = (CancellationNotifier) this.target;
                // Holding notifier.lock makes reading the listener and calling it one atomic step
                // against other holders of that lock. A null listener means nothing is called.
                synchronized (notifier.lock) {
                    CancelListener listener = (CancelListener) notifier.listener;
                    if (listener != null) {
                        listener.onCanceled();
                    }
                }
                return;
            case 14:
                ((c_2) this.target).r();
                return;
            case 15:
                startInstallStateListener();
                return;
            case 16:
                com.google.android.play.core.splitcompat.a_2 splitCompatTask = (com.google.android.play.core.splitcompat.a_2) this.target;
                // Any exception is logged under "SplitCompat" and swallowed, so the dispatcher
                // returns normally.
                try {
                    splitCompatTask.a.a();
                    return;
                } catch (Exception e7) {
                    Log.e("SplitCompat", "Failed to cleanup splitcompat storage", e7);
                    return;
                }
            case 17:
                FederatedSignInActivity federatedSignInActivity = (FederatedSignInActivity) this.target;
                Object signInLogger = FederatedSignInActivity.f_3;
                federatedSignInActivity.z();
                FederatedSignInActivity.h = null;
                return;
            case 18:
                ToggleState toggleState = (ToggleState) this.target;
                // Can only turn enabled off: for example, enabled true and locked true gives
                // false, while enabled false stays false whatever locked is.
                toggleState.enabled = toggleState.enabled && !toggleState.locked;
                return;
            default:
                TransportManager manager = (TransportManager) this.target;
                // The app and performance handles are fetched again on every run, replacing any
                // earlier ones.
                manager.app = AppHandle.getDefault();
                manager.performance = PerformanceHandle.getInstance();
                AppHandle app = manager.app;
                // ensureAlive() is called on the app handle before each read of its fields, here
                // context and options.
                app.ensureAlive();
                manager.context = app.context;
                AppHandle appForId = manager.app;
                appForId.ensureAlive();
                String appId = appForId.options.appId;
                zzfi.a_2 appInfo = manager.appInfoBuilder;
                if (appInfo.f) {
                    appInfo.g();
                    appInfo.f = false;
                }
                i_2.r((i_2) appInfo.e, appId);
                zzfi.a_2 androidInfo = e_2.s();
                String packageName = manager.context.getPackageName();
                if (androidInfo.f) {
                    androidInfo.g();
                    androidInfo.f = false;
                }
                e_2.p((e_2) androidInfo.e, packageName);
                if (androidInfo.f) {
                    androidInfo.g();
                    androidInfo.f = false;
                }
                e_2.q((e_2) androidInfo.e, "19.0.7");
                Context context2 = manager.context;
                String versionName = "";
                // If the package lookup fails, versionName stays "" and the empty string is what
                // gets stored.
                try {
                    versionName = context2.getPackageManager().getPackageInfo(context2.getPackageName(), 0).versionName;
                } catch (PackageManager.NameNotFoundException e8) {
                }
                if (androidInfo.f) {
                    androidInfo.g();
                    androidInfo.f = false;
                }
                e_2.r((e_2) androidInfo.e, versionName);
                if (appInfo.f) {
                    appInfo.g();
                    appInfo.f = false;
                }
                i_2.p((i_2) appInfo.e, (e_2) ((zzfi) androidInfo.i()));
                // Runs after the application info is built, before the helpers below are set up.
                manager.startSession();
                // Existing rate limiter, app state monitor and config resolver are kept, so
                // running this job again creates or fetches each of them only once. Context flags,
                // however, are recomputed every time.
                manager.rateLimiter = manager.rateLimiter != null ? manager.rateLimiter : new RateLimiter(manager.context);
                manager.appStateMonitor = manager.appStateMonitor != null ? manager.appStateMonitor : AppStateMonitor.getInstance();
                manager.configResolver = manager.configResolver != null ? manager.configResolver : ConfigResolver.getInstance();
                manager.configResolver.setContext(manager.context);
                manager.contextFlags = ContextFlags.from(manager.context);
                // The logger is created only when absent. After a SecurityException it is set back
                // to null, so a later run of this job tries again.
                if (manager.clearcutLogger == null) {
                    try {
                        String logSourceName = manager.configResolver.getLogSourceName();
                        manager.clearcutLogger = com.google.android.gms.clearcut.a_2.a(manager.context, logSourceName);
                        return;
                    } catch (SecurityException e9) {
                        // The exception message is appended to the warning text with
                        // String.valueOf, so a null message still produces a string.
                        String valueOf = String.valueOf(e9.getMessage());
                        Log.w("FirebasePerformance", valueOf.length() != 0 ? "Caught SecurityException while init ClearcutLogger: ".concat(valueOf) : new String("Caught SecurityException while init ClearcutLogger: "));
                        manager.clearcutLogger = null;
                        return;
                    }
                } else {
                    return;
                }
        }
    }

    @Override
    public final void run() {
        // Delegates all work to dispatch(), which is also why case 8 can resubmit this same
        // object.
        dispatch();
    }
}
