/*
 * Runs the proposal flow. onCreate reads a listing, a negotiation and user info from the launching
 * intent's extras and seeds the shared ProposalViewModel with them. It then builds a Compose
 * screen with a top bar above ProposalNavHost. The view model is prepared before setContent, so
 * the first composition already sees the chosen starting state. The nav host reports back through
 * one callback, which sets the toolbar title, decides what the close button does and can mark a
 * successful result, and through a second callback that leaves the screen.
 */
package com.jalderex.proposal

import android.app.Activity
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.Colors
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.proposal.ProposalViewModel
import com.jalderex.proposal.composables.ProposalNavHost
import com.jalderex.proposal.model.ListingDetail
import com.jalderex.proposal.model.Negotiation
import com.jalderex.proposal.model.PageSource
import com.jalderex.rentalsscheduler.models.UserInfo
import com.jalderex.rentalsscheduler.ui.theme.RentalsTheme
import proposal.ProposalUi
import proposal2.ProposalState
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

class ProposalActivity : AppCompatActivity() {

    /**
     * Koin supplies colors and tracker, and viewModel() ties the view model to this activity, so
     * the same instance is shared with every screen in the nav host.
     */
    private val colors: Colors by inject()
    private val tracker: ProposalUi by inject()
    private val proposalViewModel: ProposalViewModel by viewModel()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // All three extras are optional. A missing key yields null, which skips the user setup
        // below, and a null listing or negotiation is passed to ProposalNavHost as it is.
        val listingDetail: ListingDetail? = intent.extras?.getParcelable("listing-detail-key")
        val negotiation: Negotiation? = intent.extras?.getParcelable("negotiation-key")
        val userInfo: UserInfo? = intent.extras?.getParcelable("user-info-key")
        proposalViewModel.apply {
            // Contact data is copied into tenantInfo only when user info was supplied.
            userInfo?.run {
                tenantInfo.phoneNumber = phoneNumber
                tenantInfo.document = cpf
                tenantInfo.email = email
                // Only a non-empty cpf turns isSubmitting on, so an empty cpf leaves it false.
                isSubmitting = cpf.isNotEmpty()
            }
            // The comparison with true is needed because a null negotiation makes the call yield
            // null. An accepted negotiation starts in Failure and tracks PageSource.LDP, while a
            // null or unaccepted one starts in Loading.
            if (negotiation?.isAccepted() == true) {
                uiState.value = ProposalState.Failure
                analyticsRepository.track(PageSource.LDP)
            } else {
                uiState.value = ProposalState.Loading
            }
        }
        setContent {
            // remember keeps both values across recompositions, and only the nav host callback
            // changes them.
            val toolbarTitle = remember {
                mutableStateOf(getString(R.string.transaction_proposal_toolbar))
            }
            // This starts as true, so the close button leaves the screen until the nav host
            // reports an unfinished proposal.
            val isFinishProposal = remember {
                mutableStateOf(true)
            }
            RentalsTheme(colors = colors) {
                Column(modifier = Modifier.fillMaxSize(), verticalArrangement = Arrangement.Top) {
                    TopAppBar(
                        title = {
                            Text(text = toolbarTitle.value)
                        },
                        modifier = Modifier.fillMaxWidth(),
                        navigationIcon = null,
                        actions = {
                            // Leaves the screen once the proposal is finished, otherwise cancels the proposal
                            IconButton(onClick = {
                                if (isFinishProposal.value) {
                                    onBackPressed()
                                } else {
                                    proposalViewModel.run {
                                        // Cancelling clears tenantName before the state switches,
                                        // and the activity stays open.
                                        tenantName = ""
                                        uiState.value = ProposalState.Cancelled
                                    }
                                }
                            }) {
                                Icon(
                                    painter = painterResource(R.drawable.ic_close_proposal),
                                    contentDescription = null
                                )
                            }
                        },
                        backgroundColor = MaterialTheme.colors.onPrimary,
                        contentColor = MaterialTheme.colors.onSecondary,
                        elevation = 1.dp
                    )

                    ProposalNavHost(
                        proposalViewModel,
                        listingDetail,
                        negotiation,
                        tracker,
                        { title, isFinishProp, finish ->
                            toolbarTitle.value = title
                            // This value decides which branch the close button takes on its next
                            // tap.
                            isFinishProposal.value = isFinishProp
                            if (finish) {
                                // The result is set only when finish is true. The activity does
                                // not close here and still needs a back press to leave.
                                setResult(Activity.RESULT_OK)
                            }
                        },
                        {
                            // The nav host uses this callback to leave the screen the same way the
                            // close button does.
                            onBackPressed()
                        }
                    )
                }
            }
        }
    }
}
