/*
 * Rebuilds the reason chips each time the rating changes. It enables the send button, clears the
 * reasons chosen so far, and picks positive or negative labels by rating. It then wires a
 * ChipSelectionListener over that same list, so each chip index maps back to its label.
 */
package app.contacts

import android.widget.RatingBar
import app.labels.EvaluateLabel
import br.com.jalrelix.aluguel.R
import br.com.jalrelix.imoveis.mvvmlive.advertiser.EvaluateAdvertiserFragment
import com.adroitandroid.chipcloud.ChipCloud
import com.jalderex.madmetrics.model.consumers.Reason

class EvaluateRatingListener(private val fragment: EvaluateAdvertiserFragment) : RatingBar.OnRatingBarChangeListener {
    override fun onRatingChanged(ratingBar: RatingBar?, rating: Float, fromUser: Boolean) {

        with(fragment) {
            // fromUser is ignored, so a rating set from code also enables sending.
            binding.btnSendEvaluation.isEnabled = true

            val goodReasons = listOf(
                    EvaluateLabel(Reason.GOOD_RESPONDER, getString(R.string.good_responder)),
                    EvaluateLabel(Reason.GOOD_SERVICE, getString(R.string.good_service)),
                    EvaluateLabel(Reason.GOOD_QUALITY_PHOTOS, getString(R.string.good_quality_photos)),
                    EvaluateLabel(Reason.GOOD_DESCRIPTION_DETAILS, getString(R.string.good_description_details)),
                    EvaluateLabel(Reason.GOOD_VIDEO_TOUR, getString(R.string.good_video_tour)),
                    EvaluateLabel(Reason.OTHERS, getString(R.string.others)))

            val badReasons = listOf(
                    EvaluateLabel(Reason.BAD_RESPONDER, getString(R.string.bad_responder)),
                    EvaluateLabel(Reason.BAD_PRICE_INFO, getString(R.string.bad_price_info)),
                    EvaluateLabel(Reason.BAD_UNAVAILABLE_LISTING, getString(R.string.bad_unavailable_property)),
                    EvaluateLabel(Reason.BAD_QUALITY_PHOTOS, getString(R.string.bad_quality_photos)),
                    EvaluateLabel(Reason.BAD_DESCRIPTION_DETAILS, getString(R.string.bad_description_details)),
                    EvaluateLabel(Reason.BAD_ADDRESS_INFO, getString(R.string.bad_address_info)),
                    EvaluateLabel(Reason.BAD_NO_ADDRESS, getString(R.string.bad_no_address)),
                    EvaluateLabel(Reason.OTHERS, getString(R.string.others)))

            // Clearing is needed because chip indices restart at 0 for the new list; otherwise old
            // entries would point into the other set's labels.
            ratingOptions.clear()
            // Ratings of three or more offer the positive reasons, lower ones the negative reasons.
            val reasons = if (rating >= 3) goodReasons else badReasons
            // For example, a rating of 2.5 shows the eight negative labels; texts keep list order,
            // so chip i stands for reasons[i].
            val labels = reasons.map { it.text }.toTypedArray()
            val listener = ChipSelectionListener(reasons, this@EvaluateRatingListener.fragment)
            // Old chips are removed before adding so they don't pile up across rating changes;
            // MULTI mode lets several reasons be selected at once.
            chipCloud.removeAllViews()
            chipCloud.setMode(ChipCloud.Mode.MULTI)
            chipCloud.setChipListener(listener)
            chipCloud.addChips(labels)
        }
    }
}
