/*
 * Gates the Play in-app review and an NPS bottom sheet on preference state and on a minimum period
 * read once from remote config, which defaults to 2.
 */
package br.com.jalrelix.imoveis.util

import android.app.Activity
import androidx.compose.runtime.internal.StabilityInferred
import androidx.fragment.app.FragmentActivity
import br.com.jalrelix.imoveis.remoteconfig.RemoteConfig
import br.com.jalrelix.imoveis.util.events.AnalyticsTracking
import com.google.android.play.core.review.ReviewInfo
import com.google.android.play.core.review.ReviewManagerFactory
import app.nps.NpsBottomSheet
import storage.SharedPreferencesStore

@StabilityInferred(parameters = 0)
class InAppReview(
	private val sharedPreferences: SharedPreferencesStore,
	private val analyticsTracking: AnalyticsTracking,
	remoteConfig: RemoteConfig,
) {
	private val isInAppReviewAvailable = remoteConfig.config.isEnabled(RemoteConfig.Key.USER_SHOW_INAPP_REVIEW)
	private val minDaysToEvaluate = remoteConfig.config.getInt(RemoteConfig.Key.USER_MIN_PERIOD_INAPP_REVIEW, 2)

	fun showInAppReview(activity: Activity) {
		val review = ReviewManagerFactory.create(activity.applicationContext ?: activity)
		// The review flow is requested before the gates are checked. Its result is used only when
		// the remote flag is on and the period has elapsed.
		val taskReview = review.requestReviewFlow()

		val isReviewPeriodElapsed = sharedPreferences.isReviewPeriodElapsed(minDaysToEvaluate)

		if (isInAppReviewAvailable && isReviewPeriodElapsed) {
			taskReview.addOnCompleteListener { task ->
				if (task.isSuccessful) {
					val reviewInfo: ReviewInfo = task.result
					val flow = review.launchReviewFlow(activity, reviewInfo)
					// The Play API does not report whether the user actually rated, so this event
					// fires whenever the flow completes.
					flow.addOnCompleteListener { analyticsTracking.rateTheApp() }
				}
			}
		}
	}

	fun showNps(activity: FragmentActivity) {
		val reviewPeriodElapsed =
			sharedPreferences.isReviewPeriodElapsed(minDaysToEvaluate)
		val isAppRated = sharedPreferences.isAppRated()

		// The sheet is shown only to users who have neither rated the app nor answered the NPS,
		// and only after the period has elapsed.
		if (!isAppRated && reviewPeriodElapsed &&
			!sharedPreferences.preferences.getBoolean("nps_responded", false)
		) {
			val npsBottomSheet = activity.supportFragmentManager.findFragmentByTag(
				"npsBottomSheetFragment",
			)

			// Looking up the tag first keeps repeated calls from stacking a second sheet.
			if (npsBottomSheet == null) {
				val npsBottomSheetFragment = NpsBottomSheet()
				npsBottomSheetFragment.show(
					activity.supportFragmentManager,
					"npsBottomSheetFragment",
				)
			}
		}
	}
}
