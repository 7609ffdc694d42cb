/*
 * Wraps the default SharedPreferences behind typed reads and writes. Every write uses apply, so
 * memory is updated at once and the disk write is queued. The time checks compare
 * System.currentTimeMillis with stored timestamps.
 */
package storage

import android.content.Context
import android.content.SharedPreferences
import android.preference.PreferenceManager
import java.util.concurrent.TimeUnit

/**
 * The app's default preferences, with the few values that several screens share: the saved
 * phone number, the lead count, the first
 * run and the NPS answer.
 */
class SharedPreferencesStore(context: Context) {

    @JvmField
    val preferences: SharedPreferences = PreferenceManager.getDefaultSharedPreferences(context)

    /**
     * 0 when nothing is stored. Within this class only resetLeadCount writes the key.
     */
    val leadCount: Int
        get() = preferences.getInt(LEAD_COUNT, 0)

    fun getPhoneNumber(): String? = preferences.getString(PHONE, null)

    /**
     * Takes the raw key, so callers must pass the stored name exactly.
     */
    fun remove(key: String) {
        preferences.edit().remove(key).apply()
    }

    fun resetLeadCount() {
        preferences.edit().putInt(LEAD_COUNT, 0).apply()
    }

    fun setTermsAccepted(accepted: Boolean) {
        // The acceptance time is saved with the flag, so even storing false refreshes the date.
        preferences.edit().putBoolean(TERMS_ACCEPTED, accepted).putLong(TERMS_ACCEPTED_DATE, System.currentTimeMillis()).apply()
    }

    /**
     * True while the terms were accepted on this device less than daysToExpire days ago.
     */
    fun isTermsAccepted(daysToExpire: Int): Boolean =
        preferences.getBoolean(TERMS_ACCEPTED, false) &&
            System.currentTimeMillis() - preferences.getLong(TERMS_ACCEPTED_DATE, 0L) < TimeUnit.DAYS.toMillis(daysToExpire.toLong())

    /**
     * Only the key's presence counts, not its value. This class never writes FIRST_RUN_DATE.
     */
    fun isFirstRun(): Boolean = !preferences.contains(FIRST_RUN_DATE)

    fun isAppRated(): Boolean = preferences.getBoolean(APP_RATED, false)

    /**
     * Dismissing the NPS prompt or rating high answers it for good.
     */
    fun recordNpsInteraction() {
        preferences.edit().putBoolean(NPS_RESPONDED, true).apply()
    }

    /**
     * Counts the listing detail pages opened on this device, one more on each call.
     */
    fun incrementPdpSeenCount() {
        // The read and the write use the same key, so the first call stores 1.
        val key = "pdp_seen_count"
        preferences.edit().putInt(key, preferences.getInt(key, 0) + 1).apply()
    }

    /**
     * True once minDays days have passed since the first run that MainActivity recorded; false
     * while no first run is recorded.
     */
    fun isReviewPeriodElapsed(minDays: Int): Boolean {
        // 0 stands for a missing date. With minDays 7, the gap must reach 604,800,000 ms.
        val firstRun = preferences.getLong(FIRST_RUN_DATE, 0L)
        if (firstRun == 0L) return false
        return System.currentTimeMillis() - firstRun >= TimeUnit.DAYS.toMillis(minDays.toLong())
    }

    /**
     * Private, so other classes reach these values only through the methods above.
     */
    private companion object {
        const val PHONE = "Telefone"
        const val LEAD_COUNT = "lead_count"
        const val TERMS_ACCEPTED = "terms_accepted"
        const val TERMS_ACCEPTED_DATE = "terms_accepted_date"
        const val APP_RATED = "app_rated"
        const val FIRST_RUN_DATE = "first_run_date"
        const val NPS_RESPONDED = "nps_responded"
    }
}
