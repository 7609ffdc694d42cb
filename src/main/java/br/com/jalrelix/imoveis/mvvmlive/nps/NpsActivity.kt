/*
 * Shows the follow-up screen for an NPS score taken from the launching intent: its texts and
 * visible view group depend on the score, buttons forward taps to NpsClickListener, and backing
 * out may send the score and comment to analytics.
 */
package br.com.jalrelix.imoveis.mvvmlive.nps

import android.app.Activity
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ImageButton
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.Group
import br.com.jalrelix.aluguel.R
import br.com.jalrelix.imoveis.util.events.AnalyticsTracking
import org.koin.android.ext.android.inject
import storage.SharedPreferencesStore
import rating.NpsClickListener

class NpsActivity : AppCompatActivity() {

    private val prefs: SharedPreferencesStore by inject()

    private val analytics: AnalyticsTracking by inject()

    /**
     * Stays 0 when the intent lacks EXTRA_NPS_RATING, which then counts as a low score.
     */
    private var rating = 0

    override fun onBackPressed() {
        super.onBackPressed()
        // Only scores 0 to 8 reach analytics and the lead-count reset; 9 and 10 skip both.
        if (rating < 9) {
            // leadCount is read before resetLeadCount, so the flag tells whether the user had leads.
            analytics.npsRating(
                rating,
                prefs.leadCount > 0,
                this.findViewById<EditText>(R.id.edit_comment).text.toString()
            )
            prefs.resetLeadCount()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.nps_after_rating)
        rating = intent.getIntExtra(
            "EXTRA_NPS_RATING",
            0
        )

        this.findViewById<TextView>(R.id.tv_nps_rating).text = getString(
            R.string.nps_rating,
            rating
        )
        this.findViewById<TextView>(R.id.tv_nps_subtitle).setText(
            when {
                // Scores 8 to 10 pick the first subtitle, 0 to 7 the second.
                rating >= 8 -> R.string.nps_subtitle_rating_greater_or_equal_eight
                else -> R.string.nps_subtitle_rating_below_eight
            }
        )
        // Each button gets a listener built with this activity and a distinct code, 0 to 4.
        findViewById<Button>(R.id.btn_cancel).setOnClickListener(
            NpsClickListener(this, 0)
        )
        findViewById<Button>(R.id.btn_send).setOnClickListener(
            NpsClickListener(this, 1)
        )
        findViewById<ImageButton>(R.id.btn_close).setOnClickListener(
            NpsClickListener(this, 2)
        )
        findViewById<Button>(R.id.btn_no).setOnClickListener(
            NpsClickListener(this, 3)
        )

        findViewById<Button>(R.id.btn_google_play_yes).setOnClickListener(
            NpsClickListener(this, 4)
        )

        // Scores 9 and 10 show the higher-rating group; 0 to 8 show the lower one.
        if (rating > 8) {
            findViewById<Group>(R.id.group_lower_rating).visibility = View.GONE
            findViewById<Group>(R.id.group_higher_rating).visibility = View.VISIBLE
            // Other scores set no result, so the caller gets the default canceled one.
            setResult(Activity.RESULT_OK)
        } else {
            findViewById<Group>(R.id.group_lower_rating).visibility = View.VISIBLE
            findViewById<Group>(R.id.group_higher_rating).visibility = View.GONE
        }
    }
}
