package br.com.jalrelix.imoveis.mvvmlive.advertiser

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import br.com.jalrelix.aluguel.R
import com.jalderex.core.domain.entity.ContactedListing

class EvaluateAdvertiserActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_evaluate_advertiser)

        // Without a listing there is nothing to evaluate, so the activity finishes. The subject is
        // optional and is forwarded only when present.
        val listing = intent.extras?.getParcelable<ContactedListing>("EXTRA_CONTACTED_LISTING")
        val subject = intent.extras?.getString("EXTRA_SUBJECT")
        listing?.let {
            if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction().add(R.id.main_frame_content, EvaluateAdvertiserFragment().apply {
                arguments = Bundle().apply {
                    // These keys must match the ones EvaluateAdvertiserFragment reads from its
                    // arguments.
                    putParcelable("EXTRA_CONTACTED_LISTING", it)
                    subject?.let { putString("EXTRA_SUBJECT", it) }
                }
            }).commit()
            }

        } ?: finish()

    }
}
