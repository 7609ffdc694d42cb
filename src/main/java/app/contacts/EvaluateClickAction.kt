/*
 * Handles the evaluate screen's buttons by action code. Code 0 tracks an interaction event and
 * closes the activity. Any other code tracks the submitted rating with the selected reason ids
 * and, when the fragment holds a listing, saves an evaluated copy before closing.
 */
package app.contacts

import android.view.View
import app.metrics.events.ElementInteractionEvent
import app.metrics.events.RatingSubmittedEvent
import br.com.jalrelix.imoveis.mvvmlive.advertiser.EvaluateAdvertiserFragment
import tracking.toScreenValue
import tracking.toSubjectValue

class EvaluateClickAction(private val fragment: EvaluateAdvertiserFragment, private val action: Int) : View.OnClickListener {

    override fun onClick(view: View?) {
        with(fragment) {
            when (action) {
                // Leaves the screen without submitting an evaluation.
                0 -> {
                    tracker.trackEvent(ElementInteractionEvent(advertiserId, "propertyDetailScreen".toScreenValue(),
                            subject.toSubjectValue(), 2), null)
                    activity?.finish()
                }
                // Submits the rating with the selected reasons and marks the listing as evaluated.
                else -> {
                    // toInt truncates the rating, so 3.5 is sent and saved as 3; reason ids come
                    // from the values of ratingOptions, one per selected chip.
                    tracker.trackEvent(RatingSubmittedEvent(advertiserId, binding.rbEvaluate.rating.toInt(),
                            ratingOptions.map { it.value.id }, "",
                            "propertyDetailScreen".toScreenValue(), subject.toSubjectValue()), null)
                    // The local copy allows the smart cast; with no listing the rating is still
                    // tracked but nothing is saved.
                    val listing = listing
                    if (listing != null) {
                        // Setting isEvaluated makes checkEvaluationAvailability post false for
                        // this listing, and the new timestamp restarts its day count.
                        saveListingInteractor.execute(listing.copy(contactTimeStamp = System.currentTimeMillis(),
                                isEvaluated = true, rate = binding.rbEvaluate.rating.toInt()))
                    }
                    activity?.finish()
                }
            }
        }
    }
}
