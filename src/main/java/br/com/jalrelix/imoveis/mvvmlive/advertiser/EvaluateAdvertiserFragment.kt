package br.com.jalrelix.imoveis.mvvmlive.advertiser

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import analytics3.AnalyticsTracker
import app.contacts.EvaluateClickAction
import app.contacts.EvaluateRatingListener
import app.labels.EvaluateLabel
import app.metrics.events.ElementInteractionEvent
import tracking.toScreenValue
import tracking.toSubjectValue
import br.com.jalrelix.aluguel.R
import br.com.jalrelix.imoveis.commons.ext.viewLifecycleBinding
import br.com.jalrelix.imoveis.legacy.databinding.FragmentEvaluateAdvertiserBinding
import com.adroitandroid.chipcloud.ChipCloud
import com.jalderex.core.domain.entity.ContactedListing
import com.jalderex.core.domain.interactor.advertiser.SaveContactedListingInteractor
import org.koin.android.ext.android.inject

class EvaluateAdvertiserFragment : Fragment() {

    companion object

    var listing: ContactedListing? = null
    var subject: String? = null
    lateinit var advertiserId: String

    lateinit var chipCloud: ChipCloud

    val ratingOptions = mutableMapOf<Int, EvaluateLabel>()

    val tracker: AnalyticsTracker by inject()
    val saveListingInteractor: SaveContactedListingInteractor by inject()

    var binding: FragmentEvaluateAdvertiserBinding by viewLifecycleBinding()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        listing = arguments?.getParcelable("EXTRA_CONTACTED_LISTING")
        subject = arguments?.getString("EXTRA_SUBJECT")
        // Falls back to an empty string when no listing was passed, so the lateinit is always set
        // before onViewCreated reads it.
        advertiserId = listing?.advertiserId ?: ""


        binding = FragmentEvaluateAdvertiserBinding
            .inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // This runs on every view creation, so a recreated view also starts with sending disabled.
        binding.btnSendEvaluation.isEnabled = false

        // Logged once per view creation. advertiserId may be empty and subject may be null here.
        tracker.trackEvent(
            ElementInteractionEvent(
                advertiserId,
                "propertyDetailScreen".toScreenValue(),
                subject.toSubjectValue(),
                3
            ),
            null
        )
        // Assigned before the listeners below receive this fragment, so chipCloud is already set
        // when they run.
        chipCloud = view.findViewById(R.id.cc_evaluate_advertiser)

        // Close and send share one action class: 0 closes and 1 sends the evaluation.
        binding.ivClose.setOnClickListener(EvaluateClickAction(this, 0))
        binding.rbEvaluate.setOnRatingBarChangeListener(EvaluateRatingListener(this))
        binding.btnSendEvaluation.setOnClickListener(EvaluateClickAction(this, 1))
    }
}
