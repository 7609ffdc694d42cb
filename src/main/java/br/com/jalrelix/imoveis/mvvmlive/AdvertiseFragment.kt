package br.com.jalrelix.imoveis.mvvmlive

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import analytics3.AnalyticsTracker
import app.analytics.pageview.PageViewEvent
import viewmodel4.AdvertiseClickListener
import br.com.jalrelix.imoveis.commons.ext.viewLifecycleBinding
import br.com.jalrelix.imoveis.legacy.databinding.FragmentAdvertiseBinding
import org.koin.android.ext.android.inject

class AdvertiseFragment : Fragment() {

    private val tracker: AnalyticsTracker by inject()

    /**
     * Sends a page view named by scheme, with no extra properties.
     */
    fun trackEvent(scheme: String) {
        tracker.trackEvent(
            PageViewEvent(
                scheme,
                mapOf()
            ),
            null
        )
    }

    private var binding: FragmentAdvertiseBinding by viewLifecycleBinding()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment manager attaches the returned view itself.
        binding = FragmentAdvertiseBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.apply {
            // Both buttons share one listener class; the last argument tells them apart, 0 for
            // buttonAdvertise and 1 for buttonManageAdvertises.
            buttonAdvertise.setOnClickListener(AdvertiseClickListener(this@AdvertiseFragment, context, 0))
            buttonManageAdvertises.setOnClickListener(AdvertiseClickListener(this@AdvertiseFragment, context, 1))
        }
    }
}
