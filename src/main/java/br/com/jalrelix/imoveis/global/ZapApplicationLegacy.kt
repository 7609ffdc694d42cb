/*
 * Sets up process-wide services when the application starts: logging, the Firebase database and
 * remote config, comScore and Adjust analytics, a user load and the in-app update listener.
 * onCreate runs these steps in a fixed order and first publishes itself as the companion's
 * instance, so appContext works for the calls after it. The user-load subscription is kept in a
 * field and disposed in onTerminate. A registered lifecycle callback forwards pause and resume of
 * every activity to Adjust.
 */
package br.com.jalrelix.imoveis.global

import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import androidx.appcompat.app.AppCompatDelegate
import androidx.multidex.MultiDex
import app.appupdate.InAppUpdateListener
import br.com.jalrelix.imoveis.util.User
import br.com.jalrelix.imoveis.util.UUIDVendingMachine
import br.com.jalrelix.imoveis.util.Util
import br.com.jalrelix.imoveis.util.events.AnalyticsTracking
import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustConfig
import com.adjust.sdk.LogLevel
import com.comscore.Analytics
import com.comscore.PublisherConfiguration
import com.google.android.gms.common.internal.Preconditions
import com.google.android.gms.tasks.Tasks
import com.google.firebase.FirebaseApp
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.database.DatabaseException
import com.jalderex.system.forceupdate.exceptions.SigmaInitializationError
import config.RemoteAppConfig
import app.holders.ThrowableHandler
import app.holders.UserResponseHandler
import app.logging2.LogcatTree
import app.memory.MemoryClassProbe
import org.koin.android.ext.android.inject
import app.rx.applySchedulers
import storage.SharedPreferencesStore
import timber.log.Timber

open class ZapApplicationLegacy : Application() {

    /**
     * Each injected property is resolved by Koin lazily on first access, so Koin must be running
     * before any of them is read.
     */
    private val uuidVendingMachine: UUIDVendingMachine by inject()
    val analyticsTracking: AnalyticsTracking by inject()

    private val appService: MemoryClassProbe by inject()
    private val storage: SharedPreferencesStore by inject()
    private val user: User by inject()

    private var subscription: io.reactivex.disposables.Disposable? = null

    init {
        // Runs in the constructor, before attachBaseContext and onCreate, so vector resources are
        // enabled before any activity inflates a layout.
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true)
    }

    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(base)
        // Installs the secondary dex files before onCreate touches classes that may live in them.
        MultiDex.install(this)
    }

    override fun onCreate() {
        super.onCreate()
        // This must come first, because appContext, which Analytics.start reads below, throws
        // UninitializedPropertyAccessException until instance is set.
        instance = this
        Timber.plant(LogcatTree())
        // The default app must be initialized before getInstance, which throws
        // IllegalStateException otherwise.
        FirebaseApp.initializeApp(this)
        val firebaseApp = FirebaseApp.getInstance()

        val uri = firebaseApp.options.databaseUrl
        // Resolve the database instance for the app's configured database URL
        val database = synchronized(od.b_2::class.java) {
            // A null or empty URL fails here, because TextUtils.isEmpty treats both as empty.
            if (TextUtils.isEmpty(uri)) {
                throw DatabaseException("Failed to get FirebaseDatabase instance: Specify DatabaseURL within FirebaseApp or from your getInstance() call.")
            }
            val parsedUrl = qd.b_2.a(uri)
            if (parsedUrl.b.e > 0) {
                throw DatabaseException(
                    "Specified Database URL '" + uri
                            + "' is invalid. It should point to the root of a Firebase Database but it includes a path: "
                            + parsedUrl.b.toString()
                )
            }
            val databaseComponent = firebaseApp.get(od.c_2::class.java)
            // Throws if the component is missing, so the call below never runs on null.
            Preconditions.checkNotNull(databaseComponent, "Firebase Database component is not present.")
            databaseComponent.a(parsedUrl.a)
        }
        synchronized(database) {
            synchronized(database.a) {}
        }

        val config = PublisherConfiguration.Builder()
            .publisherId("YOUR_COMSCORE_PUBLISHER_ID")
            .build()
        // The publisher client is registered before Analytics.start so the configuration is in
        // place when tracking begins.
        Analytics.getConfiguration().addClient(config)
        Analytics.getConfiguration().setApplicationName("example-app-android")
        Analytics.start(appContext)

        // Results and errors go to shared handlers on the threads chosen by applySchedulers. The
        // Disposable is kept so onTerminate can cancel it.
        subscription = user.load(true)
            .applySchedulers()
            .subscribe(UserResponseHandler.userHandler, ThrowableHandler.throwableHandler)

        Util.loadAppData()

        // Firebase Analytics records appName as "aluguel" when Util.isZapAluguel() is true and as
        // "imoveis" otherwise.
        val companyName = if (Util.isZapAluguel()) "aluguel" else "imoveis"
        FirebaseAnalytics.getInstance(this).setUserProperty("appName", companyName)

        Adjust.onCreate(
            AdjustConfig(
                this,
                "YOUR_ADJUST_APP_TOKEN",
                AdjustConfig.ENVIRONMENT_PRODUCTION
            ).apply { setLogLevel(LogLevel.WARN) })
        // Adjust gets pause and resume events through these callbacks for every activity, not only
        // for one screen.
        registerActivityLifecycleCallbacks(AdjustActivityLifecycleCallbacks())

        val remoteConfigApp = FirebaseApp.getInstance()
        val remoteConfig = remoteConfigApp.get(af.e_2::class.java).a("firebase")
        val buildRemoteConfigSettings = af.d_2.b_2().a()
        // Tasks.call runs the given callable on the executor passed as its first argument.
        Tasks.call(remoteConfig.c, ie.f1_2(remoteConfig, buildRemoteConfigSettings))
        remoteConfig.a()

        InAppUpdateListener.Bootstrap()
        // RemoteAppConfig wraps the same remote config object set up above.
        val appConfig = RemoteAppConfig(remoteConfig)
        val updateListener = InAppUpdateListener.instance
        if (updateListener != null) {
            updateListener.appConfig = appConfig
        }
        // The update listener must end up with a config
        if (updateListener?.appConfig == null) {
            // Reached when instance is still null after Bootstrap or the assignment left appConfig
            // null, and it aborts application start.
            throw SigmaInitializationError()
        }

        FirebaseAuth.getInstance().apply {
            if (this.f_3 == null) this.a()
        }
    }

    override fun onTerminate() {
        // The ?. skips disposal when onCreate never stored a subscription.
        subscription?.dispose()
        super.onTerminate()
    }

    /**
     * Only pause and resume are forwarded to Adjust; the other callbacks are empty.
     */
    class AdjustActivityLifecycleCallbacks : Application.ActivityLifecycleCallbacks {
        override fun onActivityPaused(activity: Activity) {
            Adjust.onPause()
        }

        override fun onActivityResumed(activity: Activity) {
            Adjust.onResume()
        }

        override fun onActivityCreated(activity: Activity, bundle: Bundle?) {

        }

        override fun onActivityDestroyed(activity: Activity) {

        }

        override fun onActivitySaveInstanceState(activity: Activity, bundle: Bundle) {

        }

        override fun onActivityStarted(activity: Activity) {

        }

        override fun onActivityStopped(activity: Activity) {

        }
    }


    companion object {

        var launchCount: Int = 0

        // Set once in onCreate; Java callers read it as the static field ZapApplicationLegacy.instance.
        lateinit var instance: ZapApplicationLegacy

        /**
         * Returns instance, so reading it before onCreate sets instance throws.
         */
        val appContext: ZapApplicationLegacy
            get() = instance
        var appState: String = ""

    }
}
