/*
 * Shows a listing's proposal card as a Compose screen and opens ProposalActivity from it. The view
 * model is built from the ListingDetail in the fragment arguments and fetches once the view
 * exists. The card's action calls startProposalActivity, which records the negotiation it passes
 * and launches through the launcher registered in onViewCreated. Every activity result comes back
 * to that launcher's callback, which refetches and may reopen the activity.
 */
package com.jalderex.proposal

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.material.Colors
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.Fragment
import com.jalderex.proposal.composables.ProposalCardHost
import com.jalderex.proposal.model.ListingDetail
import com.jalderex.proposal.model.Negotiation
import com.jalderex.rentalsscheduler.models.UserInfo
import com.jalderex.rentalsscheduler.ui.theme.RentalsTheme
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class ProposalCardFragment : Fragment() {

    /**
     * Koin hands the ListingDetail stored under listing-detail-key to the view model as its
     * listingDetail parameter, and that value may be null when the argument is absent.
     */
    val viewModel: ProposalCardViewModel by viewModel {
        parametersOf(arguments?.getParcelable<ListingDetail>("listing-detail-key"))
    }

    /**
     * Theme colours are injected by Koin and passed to RentalsTheme.
     */
    private val colors: Colors by inject()

    /**
     * Stays null until onViewCreated registers it, and while it is null startProposalActivity
     * launches nothing.
     */
    private var startProposalLauncher: ActivityResultLauncher<Intent>? = null

    /**
     * The negotiation ProposalActivity was last opened with.
     */
    private var launchedNegotiation: Negotiation? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Returns no view when the fragment has no context.
        return context?.let { context ->
            ComposeView(context).apply {
                setContent {
                    RentalsTheme(colors = colors) {
                        // The card's start-proposal action uses the same companion helper that the
                        // post-result refetch uses.
                        ProposalCardHost(viewModel = viewModel, actionStartProposal = { negotiation, userInfo ->
                            startProposalActivity(this@ProposalCardFragment, negotiation, userInfo)
                        })
                    }
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Any result from ProposalActivity, whatever its result code, triggers a refetch. Only
        // after an OK result from a screen opened without an accepted negotiation (a proposal was
        // just sent) does a successful refetch open ProposalActivity again with the fresh one.
        startProposalLauncher = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result ->
            if (result.resultCode == Activity.RESULT_OK && launchedNegotiation?.isAccepted() != true) {
                viewModel.fetchProposal(ProposalCardFragmentOnRequestLoginSuccessfully(this))
            } else {
                viewModel.fetchProposal()
            }
        }
        // This is the initial load, and the card shows Loading until the view model's state
        // changes.
        viewModel.fetchProposal()
    }

    companion object {
        fun startProposalActivity(
            fragment: ProposalCardFragment,
            negotiation: Negotiation?,
            info: UserInfo
        ) {
            val context = fragment.activity
            // Does nothing if the fragment has no activity.
            context?.let { notNullContext ->
                val launcher = fragment.startProposalLauncher
                val listingDetail = fragment.viewModel.listingDetail
                launcher?.let {
                    // Recorded before launching so the result callback can tell whether the screen
                    // was opened with an accepted negotiation.
                    fragment.launchedNegotiation = negotiation
                    val intent = Intent(notNullContext, ProposalActivity::class.java).apply {
                        putExtra("listing-detail-key", listingDetail)
                        putExtra("negotiation-key", negotiation)
                        putExtra("user-info-key", info)
                    }
                    launcher.launch(intent)
                }
            }
        }
    }
}
