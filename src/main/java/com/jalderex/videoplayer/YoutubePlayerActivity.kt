/*
 * Hosts a YouTube player fragment in an activity and forwards the callbacks it implements to
 * VideoPlayer.listener. onCreate reads the URL and API key extras, sets up the toolbar and builds
 * the fragment, and onStart puts that fragment into youtube_container. When c receives the player,
 * it keeps it in youTubePlayer, hands the service k_2 and l_2 objects built from the player and
 * this activity, applies orientation and style, and passes the video id cut from videoUrl. f
 * instead shows a dialog or a toast and reports the mapped result. The fullscreen and orientation
 * fields tie d, onBackPressed and onConfigurationChanged together, and onDestroy releases the
 * player.
 */
package com.jalderex.videoplayer

import android.app.AlertDialog
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.net.Uri
import android.os.Bundle
import android.os.RemoteException
import android.provider.Settings
import android.view.MenuItem
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.view.ActionMode
import session.R
import videoplayer.VideoPlayer
import util.Checks
import util.Localization
import app.util.MapBuilder2
import com.google.android.youtube.player.YouTubeInitializationResult
import com.google.android.youtube.player.YouTubePlayer
import com.google.android.youtube.player.internal.k_2
import com.google.android.youtube.player.internal.l_2
import com.google.android.youtube.player.internal.q_2
import player.PlayerWrapper
import player.StoreLinks
import databinding.ActivityYoutubePlayerBinding
import java.util.Locale
import java.util.regex.Matcher
import java.util.regex.Pattern

/**
 * Hosts the YouTube player fragment and forwards player events to VideoPlayer.listener?. Needs the
 * "videoUrl" and "googleYoutubeApiKey" extras; "animEnter" and "animExit" are optional.
 */
class YoutubePlayerActivity : AppCompatActivity(),
        YouTubePlayer.b_2,
        YouTubePlayer.a_2,
        YouTubePlayer.c_2,
        DialogInterface.OnDismissListener {

    /**
     * Stays null until c stores the player, so every use goes through a null-safe call and does
     * nothing before then.
     */
    private var youTubePlayer: YouTubePlayer? = null
    /**
     * Created once in onCreate and reused by onStart and onActivityResult, so all three work on
     * the same instance.
     */
    private lateinit var youTubePlayerFragment: com.google.android.youtube.player.a_2
    private lateinit var videoUrl: String
    private lateinit var apiKey: String
    private lateinit var binding: ActivityYoutubePlayerBinding
    /**
     * Read only in c, where any style other than MINIMAL or CHROMELESS falls back to DEFAULT.
     */
    private var playerStyle: YouTubePlayer.PlayerStyle = YouTubePlayer.PlayerStyle.MINIMAL
    /**
     * Read by c, d and onConfigurationChanged. Only AUTO and MANUAL let rotation and fullscreen
     * drive each other.
     */
    private var orientation: Orientation = Orientation.AUTO
    /**
     * 0 means no animation was given. The exit transition is only overridden when both resources
     * are nonzero.
     */
    private var enterAnim: Int = 0
    private var exitAnim: Int = 0
    /**
     * Written only by d and read by onBackPressed to decide between leaving fullscreen and
     * finishing.
     */
    private var fullscreen: Boolean = false


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // A missing videoUrl or googleYoutubeApiKey extra throws IllegalStateException with a
        // string resource message, so onCreate stops before any layout is set.
        intent?.also {
            videoUrl = it.getStringExtra("videoUrl") ?:
            throw IllegalStateException(getString(R.string.video_error_message))

            apiKey = it.getStringExtra("googleYoutubeApiKey") ?:
            throw IllegalStateException(getString(R.string.api_error_message))

            it.getBooleanExtra("showAudioUi", true)
            it.getBooleanExtra("handleError", true)
            enterAnim= it.getIntExtra("animEnter", 0)
            exitAnim = it.getIntExtra("animExit", 0)
        }

        // The binding must exist before the toolbar is set and before c or onDismiss change its
        // visibility.
        binding = ActivityYoutubePlayerBinding.inflate(layoutInflater)
        setContentView(binding.root)

        setSupportActionBar(binding.toolbar)
        val actionBar = supportActionBar
        actionBar?.run {
            title = ""
            setDisplayShowHomeEnabled(true)
            setDisplayHomeAsUpEnabled(true)
        }

        // Reads apiKey, so it must run after the intent block has assigned it. The same check, g,
        // h and f() sequence is repeated in onActivityResult.
        youTubePlayerFragment = com.google.android.youtube.player.a_2().apply {
            Checks.checkNotEmpty(apiKey, "Developer key cannot be null or empty")
            g = apiKey
            h = this@YoutubePlayerActivity
            f()
        }
    }

    override fun onStart() {
        super.onStart()

        // Runs on every start, and replace swaps out whatever fragment is in youtube_container for
        // the same instance made in onCreate.
        supportFragmentManager.
                beginTransaction().
                replace(R.id.youtube_container, youTubePlayerFragment).
                commit()
    }

    /**
     * Returning null means no custom action mode is supplied for any callback.
     */
    override fun onWindowStartingSupportActionMode(callback: ActionMode.Callback): ActionMode? {
        return null
    }

    /**
     * Callbacks from Android
     */

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The 1 matches the request code passed to YouTubeInitializationResult.b_2 in f, so only
        // that result repeats the fragment setup on the existing fragment.
        if (requestCode == 1) {
            youTubePlayerFragment.apply {
                Checks.checkNotEmpty(apiKey, "Developer key cannot be null or empty")
                g = apiKey
                h = this@YoutubePlayerActivity
                f()
            }
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return if (item.itemId == android.R.id.home) {
            // Calls the superclass directly, so the Up button skips this class's onBackPressed: no
            // fullscreen exit and no transition override.
            super.onBackPressed()
            true
        } else {
            super.onOptionsItemSelected(item)
        }
    }

    override fun onBackPressed() {
        // In fullscreen, Back only leaves fullscreen and the activity stays open. With no player
        // yet it does nothing.
        if (fullscreen) {
            youTubePlayer?.let {
                (it as PlayerWrapper).setFullscreen(false)
            }
        } else {
            // Uses the non-short-circuit and. Both values are plain comparisons, so the result is
            // the same as with &&.
            if ((enterAnim != 0) and (exitAnim != 0)) {
                overridePendingTransition(enterAnim, exitAnim)
            }
            super.onBackPressed()
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // With LANDSCAPE or PORTRAIT the screen is locked in c, so rotation is not mapped to
        // fullscreen here.
        if (orientation == Orientation.AUTO || orientation == Orientation.MANUAL) {
            youTubePlayer?.let { player ->
                when (newConfig.orientation) {
                    Configuration.ORIENTATION_LANDSCAPE -> {
                        (player as PlayerWrapper).setFullscreen(true)
                    }
                    Configuration.ORIENTATION_PORTRAIT -> {
                        (player as PlayerWrapper).setFullscreen(false)
                    }
                }
            }
        }
    }

    override fun onDestroy() {
        // The player is released before super.onDestroy. With no player yet, nothing is released.
        youTubePlayer?.let {
            (it as PlayerWrapper).release(true)
        }
        super.onDestroy()
    }

    override fun onDismiss(dialogInterface: DialogInterface) {
        // Shows the toolbar again only when not in landscape, so a dismissed dialog does not bring
        // the toolbar back over a landscape player.
        val isLandscape = resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE
        if (!isLandscape) {
            binding.toolbar?.visibility = View.VISIBLE
        }
    }

    /**
     * YouTubePlayer Callbacks
     */

    override fun c(provider: YouTubePlayer.d_2, player: YouTubePlayer, wasRestored: Boolean) {
        // Stored first so onBackPressed, onConfigurationChanged and onDestroy can reach the
        // player. The cast assumes a PlayerWrapper, and any other type throws ClassCastException.
        youTubePlayer = player
        val playerWrapper = player as PlayerWrapper
        // Each RemoteException from the service is rethrown wrapped in q_2 instead of being
        // swallowed.
        try {
            playerWrapper.service.e2(k_2(playerWrapper, this))
        } catch (e: RemoteException) {
            throw q_2(e)
        }
        try {
            playerWrapper.service.h1(l_2(playerWrapper, this))
        } catch (e: RemoteException) {
            throw q_2(e)
        }

        // AUTO only sets control flags and lets d follow rotation. MANUAL hides the toolbar and
        // starts fullscreen. LANDSCAPE and PORTRAIT lock requestedOrientation and start fullscreen
        // with different flags.
        when(orientation) {
            Orientation.AUTO -> {
                playerWrapper.setFullscreenControlFlags(15)
            }
            Orientation.MANUAL -> {
                binding.toolbar?.visibility = View.GONE
                playerWrapper.setFullscreenControlFlags(15)
                playerWrapper.setFullscreen(true)
            }
            Orientation.LANDSCAPE -> {
                requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
                playerWrapper.setFullscreenControlFlags(10)
                playerWrapper.setFullscreen(true)
            }
            Orientation.PORTRAIT -> {
                requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
                playerWrapper.setFullscreenControlFlags(10)
                playerWrapper.setFullscreen(true)
            }
        }

        // MINIMAL and CHROMELESS are passed through as they are. Every other style is sent as
        // DEFAULT.
        when(playerStyle) {
            YouTubePlayer.PlayerStyle.MINIMAL -> {
                playerWrapper.setPlayerStyle(YouTubePlayer.PlayerStyle.MINIMAL)
            }
            YouTubePlayer.PlayerStyle.CHROMELESS -> {
                playerWrapper.setPlayerStyle(YouTubePlayer.PlayerStyle.CHROMELESS)
            }
            else -> {
                playerWrapper.setPlayerStyle(YouTubePlayer.PlayerStyle.DEFAULT)
            }
        }

        // When wasRestored is true, the URL is not parsed and service.b is not called.
        if (!wasRestored) {

            // Extract the video id from the supported YouTube URL formats
            val pattern = Pattern.compile(
                "(?<=watch\\?v=|/videos/|embed\\/|youtu.be\\/|\\/v\\/|\\/e\\/|watch\\?v%3D|" +
                    "watch\\?feature=player_embedded&v=|%2Fvideos%2F|embed%\u200C\u200B2F|youtu.be%2F|%2Fv%2F)" +
                    "[^#\\&\\?\\n]*")

            val matcher: Matcher = pattern.matcher(videoUrl)
            val cutUrl:String = if(matcher.find()) matcher.group() else ""

            try {
                playerWrapper.service.b(cutUrl, 0)
            } catch (e: RemoteException) {
                throw q_2(e)
            }
        }
        // SUCCESS is reported only after the player setup above finished without throwing.
        VideoPlayer.listener?.onInitializationResult(com.jalderex.videoplayer.domain.PlayerInitializationResult.SUCCESS)
    }

    override fun f(provider: YouTubePlayer.d_2, errorReason: YouTubeInitializationResult) {
        // Only these three results get a dialog with a recovery action. Every other result gets a
        // toast.
        val isUserRecoverableError = when (errorReason) {
            YouTubeInitializationResult.SERVICE_MISSING,
            YouTubeInitializationResult.SERVICE_DISABLED,
            YouTubeInitializationResult.SERVICE_VERSION_UPDATE_REQUIRED -> true
            else -> false
        }
        if (isUserRecoverableError) {
            val builder = AlertDialog.Builder(this)

            // Missing or outdated service opens the store page for StoreLinks.packageName, limited
            // to the com.android.vending package. Disabled service opens that package's app
            // details settings. For other results the intent is null.
            val intent: Intent? = when (errorReason) {
                YouTubeInitializationResult.SERVICE_MISSING,
                YouTubeInitializationResult.SERVICE_VERSION_UPDATE_REQUIRED -> {
                    val packageName = StoreLinks.packageName(this)
                    Intent(Intent.ACTION_VIEW).apply {
                        data = StoreLinks.playStoreUri.buildUpon()
                                .appendQueryParameter("id", packageName).build()
                        `package` = "com.android.vending"
                        addFlags(Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET)
                    }
                }
                YouTubeInitializationResult.SERVICE_DISABLED -> {
                    val uri: Uri = Uri.fromParts("package", StoreLinks.packageName(this), null);
                    Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS).apply {
                        data = uri
                    }
                }
                else -> null
            }
            // Built with request code 1, which is the code onActivityResult checks before
            // repeating the fragment setup.
            val listener = YouTubeInitializationResult.b_2(this, intent, 1)

            val currentResources = resources
            // Falls back to Locale.getDefault() when resources, configuration or its locale is
            // null.
            val locale: Locale = if (currentResources != null && currentResources.configuration != null
                    && currentResources.configuration.locale != null) {
                currentResources.configuration.locale
            } else {
                Locale.getDefault()
            }
            // English defaults for every key the dialog reads, so each lookup below has a value
            // even when no translation is added.
            val translations = MapBuilder2.of(
                    "error_initializing_player", "An error occurred while initializing the YouTube player.",
                    "get_youtube_app_title", "Get YouTube App",
            ).apply {
                put(
                    "get_youtube_app_text",
                    "This app won't run without the YouTube App, which is missing from your device"
                )
                put("get_youtube_app_action", "Get YouTube App")
                put("enable_youtube_app_title", "Enable YouTube App")
                put("enable_youtube_app_text", "This app won't work unless you enable the YouTube App.")
                put("enable_youtube_app_action", "Enable YouTube App")
                put("update_youtube_app_title", "Update YouTube App")
                put("update_youtube_app_text", "This app won't work unless you update the YouTube App.")
                put("update_youtube_app_action", "Update YouTube App")
            }
            // The language-only entries are added first and the language_country entries second.
            // For example, a Spanish locale in Mexico adds "es" and then "es_MX".
            Localization.addLocalized(translations, locale.language)
            Localization.addLocalized(translations, "${locale.language}_${locale.country}")

            val errorInitializingPlayer = translations["error_initializing_player"] as String?
            val getYoutubeAppTitle = translations["get_youtube_app_title"] as String?
            val getYoutubeAppText = translations["get_youtube_app_text"] as String?
            val getYoutubeAppAction = translations["get_youtube_app_action"] as String?
            val enableYoutubeAppTitle = translations["enable_youtube_app_title"] as String?
            val enableYoutubeAppText = translations["enable_youtube_app_text"] as String?
            val enableYoutubeAppAction = translations["enable_youtube_app_action"] as String?
            val updateYoutubeAppTitle = translations["update_youtube_app_title"] as String?
            val updateYoutubeAppText = translations["update_youtube_app_text"] as String?
            val updateYoutubeAppAction = translations["update_youtube_app_action"] as String?

            when (errorReason) {
                // The else branch is never reached here, because the outer if admits only these
                // three results.
                YouTubeInitializationResult.SERVICE_MISSING -> {
                    builder.setTitle(getYoutubeAppTitle)
                            .setMessage(getYoutubeAppText)
                            .setPositiveButton(getYoutubeAppAction, listener)
                }
                YouTubeInitializationResult.SERVICE_DISABLED -> {
                    builder.setTitle(enableYoutubeAppTitle)
                            .setMessage(enableYoutubeAppText)
                            .setPositiveButton(enableYoutubeAppAction, listener)
                }
                YouTubeInitializationResult.SERVICE_VERSION_UPDATE_REQUIRED -> {
                    builder.setTitle(updateYoutubeAppTitle)
                            .setMessage(updateYoutubeAppText)
                            .setPositiveButton(updateYoutubeAppAction, listener)
                }
                else -> throw IllegalArgumentException("Unexpected errorReason: ${errorReason.name}")
            }.create().show()
        } else {
            // Non-recoverable errors show only a generic message from resources, with no action to
            // take.
            Toast.makeText(this,
                    getString(R.string.generic_error_message), Toast.LENGTH_LONG).show()
        }

        // Runs after both the dialog and toast paths. Each library result maps to the domain value
        // of the same name, and any unlisted result becomes UNKNOWN_ERROR.
        VideoPlayer.listener?.onInitializationResult(when(errorReason) {
            YouTubeInitializationResult.SUCCESS -> com.jalderex.videoplayer.domain.PlayerInitializationResult.SUCCESS
            YouTubeInitializationResult.NETWORK_ERROR -> com.jalderex.videoplayer.domain.PlayerInitializationResult.NETWORK_ERROR
            YouTubeInitializationResult.INTERNAL_ERROR -> com.jalderex.videoplayer.domain.PlayerInitializationResult.INTERNAL_ERROR
            YouTubeInitializationResult.INVALID_APPLICATION_SIGNATURE -> com.jalderex.videoplayer.domain.PlayerInitializationResult.INVALID_APPLICATION_SIGNATURE
            YouTubeInitializationResult.SERVICE_MISSING -> com.jalderex.videoplayer.domain.PlayerInitializationResult.SERVICE_MISSING
            YouTubeInitializationResult.SERVICE_VERSION_UPDATE_REQUIRED -> com.jalderex.videoplayer.domain.PlayerInitializationResult.SERVICE_VERSION_UPDATE_REQUIRED
            YouTubeInitializationResult.SERVICE_DISABLED -> com.jalderex.videoplayer.domain.PlayerInitializationResult.SERVICE_DISABLED
            YouTubeInitializationResult.SERVICE_INVALID -> com.jalderex.videoplayer.domain.PlayerInitializationResult.SERVICE_INVALID
            YouTubeInitializationResult.ERROR_CONNECTING_TO_SERVICE -> com.jalderex.videoplayer.domain.PlayerInitializationResult.ERROR_CONNECTING_TO_SERVICE
            YouTubeInitializationResult.CLIENT_LIBRARY_UPDATE_REQUIRED -> com.jalderex.videoplayer.domain.PlayerInitializationResult.CLIENT_LIBRARY_UPDATE_REQUIRED
            YouTubeInitializationResult.DEVELOPER_KEY_INVALID -> com.jalderex.videoplayer.domain.PlayerInitializationResult.DEVELOPER_KEY_INVALID
            else -> com.jalderex.videoplayer.domain.PlayerInitializationResult.UNKNOWN_ERROR
        })
    }

    override fun d(isFullscreen: Boolean) {
        // Stored before anything else so a later Back press sees the current fullscreen state.
        fullscreen = isFullscreen
        // In AUTO or MANUAL, entering fullscreen requests sensor landscape and leaving it requests
        // sensor portrait. LANDSCAPE and PORTRAIT keep the lock set in c.
        if (orientation == Orientation.AUTO || orientation == Orientation.MANUAL) {
            if (isFullscreen) {
                requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE
            } else {
                requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT
            }
        }

        // The listener is told about every change, whatever the orientation mode.
        VideoPlayer.listener?.onFullscreenChanged(isFullscreen)
    }

    /**
     * Each of these overrides only forwards to the listener and does nothing when no listener is
     * set.
     */
    override fun j() {
        VideoPlayer.listener?.onLoading()
    }

    override fun k(videoId: String) {
        VideoPlayer.listener?.onVideoLoaded(videoId)
    }

    override fun l() {
        VideoPlayer.listener?.onAdStarted()
    }

    override fun n() {
        VideoPlayer.listener?.onVideoStarted()
    }

    override fun p() {
        VideoPlayer.listener?.onVideoEnded()
    }

    override fun s(reason: YouTubePlayer.ErrorReason) {
        // Each library reason maps to the domain value of the same name, and any unlisted reason
        // becomes UNKNOWN.
        VideoPlayer.listener?.onError(when(reason) {
            YouTubePlayer.ErrorReason.NOT_PLAYABLE -> com.jalderex.videoplayer.domain.ErrorReason.NOT_PLAYABLE
            YouTubePlayer.ErrorReason.UNKNOWN -> com.jalderex.videoplayer.domain.ErrorReason.UNKNOWN
            YouTubePlayer.ErrorReason.NETWORK_ERROR -> com.jalderex.videoplayer.domain.ErrorReason.NETWORK_ERROR
            YouTubePlayer.ErrorReason.UNAUTHORIZED_OVERLAY -> com.jalderex.videoplayer.domain.ErrorReason.UNAUTHORIZED_OVERLAY
            YouTubePlayer.ErrorReason.PLAYER_VIEW_TOO_SMALL -> com.jalderex.videoplayer.domain.ErrorReason.PLAYER_VIEW_TOO_SMALL
            YouTubePlayer.ErrorReason.PLAYER_VIEW_NOT_VISIBLE -> com.jalderex.videoplayer.domain.ErrorReason.PLAYER_VIEW_NOT_VISIBLE
            YouTubePlayer.ErrorReason.EMPTY_PLAYLIST -> com.jalderex.videoplayer.domain.ErrorReason.EMPTY_PLAYLIST
            YouTubePlayer.ErrorReason.AUTOPLAY_DISABLED -> com.jalderex.videoplayer.domain.ErrorReason.AUTOPLAY_DISABLED
            YouTubePlayer.ErrorReason.USER_DECLINED_RESTRICTED_CONTENT -> com.jalderex.videoplayer.domain.ErrorReason.USER_DECLINED_RESTRICTED_CONTENT
            YouTubePlayer.ErrorReason.USER_DECLINED_HIGH_BANDWIDTH -> com.jalderex.videoplayer.domain.ErrorReason.USER_DECLINED_HIGH_BANDWIDTH
            YouTubePlayer.ErrorReason.UNEXPECTED_SERVICE_DISCONNECTION -> com.jalderex.videoplayer.domain.ErrorReason.UNEXPECTED_SERVICE_DISCONNECTION
            YouTubePlayer.ErrorReason.INTERNAL_ERROR -> com.jalderex.videoplayer.domain.ErrorReason.INTERNAL_ERROR
            else -> com.jalderex.videoplayer.domain.ErrorReason.UNKNOWN
        })
    }
}
