package storage

import android.content.Context
import android.content.SharedPreferences
import android.preference.PreferenceManager
import java.util.concurrent.TimeUnit

/**
 * The app's default preferences, with the few values that several screens share: the saved
 * phone number, the lead count and the state of the NPS / in-app review prompt.
 */
class SharedPreferencesStore(context: Context) {

    @JvmField
    val preferences: SharedPreferences = PreferenceManager.getDefaultSharedPreferences(context)

    val leadCount: Int
        get() = preferences.getInt(LEAD_COUNT, 0)

    fun getPhoneNumber(): String? = preferences.getString(PHONE, null)

    fun remove(key: String) {
        preferences.edit().remove(key).apply()
    }

    fun resetLeadCount() {
        preferences.edit().putInt(LEAD_COUNT, 0).apply()
    }

    fun setTermsAccepted(accepted: Boolean) {
        preferences.edit().putBoolean(TERMS_ACCEPTED, accepted).apply()
    }

    fun isAppRated(): Boolean = preferences.getBoolean(APP_RATED, false)

    /**
     * Records now as the start of the next review period.
     */
    fun recordNpsInteraction() {
        preferences.edit().putLong(REVIEW_PERIOD_START, System.currentTimeMillis()).apply()
    }

    /**
     * True once minDays whole days have passed since the period started; the first call starts
     * the period.
     */
    fun isReviewPeriodElapsed(minDays: Int): Boolean {
        val start = preferences.getLong(REVIEW_PERIOD_START, 0L)
        if (start == 0L) {
            recordNpsInteraction()
            return minDays <= 0
        }
        return System.currentTimeMillis() - start >= TimeUnit.DAYS.toMillis(minDays.toLong())
    }

    private companion object {
        const val PHONE = "Telefone"
        const val LEAD_COUNT = "lead_count"
        const val TERMS_ACCEPTED = "terms_accepted"
        const val APP_RATED = "app_rated"
        const val REVIEW_PERIOD_START = "review_period_start"
    }
}
