/*
 * Exposes a Preferences DataStore that the preferencesDataStore delegate creates lazily, under a
 * name taken from QualtricsKeys.
 */
package app.analytics.trackers

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.preferencesDataStore
import com.jalderex.analytics.enums.QualtricsKeys

object QualtricsStorage {
    private val Context.dataStore by preferencesDataStore(
        name = QualtricsKeys.QUALTRICS_DATA_STORE_NAME.value
    )

    /**
     * JvmName makes Java callers see dataStoreOf instead of getDataStore.
     */
    @JvmName("dataStoreOf")
    fun getDataStore(context: Context): DataStore<Preferences> = context.dataStore
}
