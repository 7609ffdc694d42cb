/*
 * Decides whether the advertiser evaluation prompt may be offered for a property by loading its
 * contacted listing and checking the days since contact against a window read from remote config.
 */
package app.contacts

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.holders.AppConstants
import br.com.jalrelix.imoveis.domain.ImovelBase
import br.com.jalrelix.imoveis.remoteconfig.RemoteConfig
import com.jalderex.core.domain.interactor.advertiser.GetContactedListingByIdInteractor
import java.util.Calendar
import java.util.concurrent.TimeUnit

class EvaluateAdvertiserViewModel(private val contactedListingByIdInteractor: GetContactedListingByIdInteractor,
                                  private val remoteConfig: RemoteConfig) : ViewModel() {

    val canEvaluate: MutableLiveData<Boolean> = MutableLiveData()

    /**
     * Posts !isEvaluated only when the days since contact fall in [enabledAfter, expired). Outside
     * that window, or with no stored listing, nothing is posted and canEvaluate keeps its previous
     * value. For example, with a window of 2 to 30 days, a contact 2 days ago posts a value, but
     * one 30 days ago does not.
     */
    fun checkEvaluationAvailability(property: ImovelBase) {
        val daysUntilEnabledToEvaluate = remoteConfig.config.getInt(RemoteConfig.Key.EVALUATE_ADVERTISER_ENABLED_AFTER_DAYS, 0).toLong()
        val daysUntilListingExpired = remoteConfig.config.getInt(RemoteConfig.Key.EVALUATE_ADVERTISER_ENABLED_EXPIRED,
                AppConstants.EVALUATE_ADVERTISER_EXPIRE_DAYS.toInt()).toLong()
        val contactedListing = contactedListingByIdInteractor.execute(property.listingId)
        contactedListing?.let {
            val now = Calendar.getInstance().timeInMillis
            // toDays truncates, so 47 hours counts as 1 day.
            val daysElapsedSinceContact = TimeUnit.MILLISECONDS.toDays(now - it.contactTimeStamp)

            if (daysElapsedSinceContact >= daysUntilEnabledToEvaluate && daysElapsedSinceContact < daysUntilListingExpired) {
                canEvaluate.postValue(!it.isEvaluated)
            }
        }
    }
}
