/*
 * Handles results of activities launched from PdpActivity, with the branch chosen by kind. Kind 0
 * covers a login flow: on RESULT_OK with LOGIN_TAG set to "PROPOSAL_TAG" in the extras, it builds
 * a ListingDetail from the local user profile and the current listing. It then hands that detail
 * to the proposal card's view model and asks it to fetch the proposal. Any nonzero kind covers a
 * message result: success shows a snackbar and opens similar properties, and result code 2 shows
 * an error snackbar.
 */
package app.listeners;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.core.content.ContextCompat;
import androidx.databinding.ViewDataBinding;

import br.com.jalrelix.aluguel.R;
import br.com.jalrelix.imoveis.mvvmlive.pdp.PdpActivity;
import br.com.jalrelix.imoveis.mvvmlive.similarProperties.SimilarPropertiesActivity;

import com.jalderex.core.domain.entity.listing.Listing;
import com.jalderex.core.domain.interactor.account.LocalUserProfileInteractor;
import com.jalderex.proposal.ProposalCardFragment;
import com.jalderex.proposal.ProposalCardFragmentOnRequestLoginSuccessfully;
import com.jalderex.proposal.ProposalCardViewModel;
import com.jalderex.proposal.model.ListingDetail;

import kotlin.jvm.internal.Intrinsics;

import snackbar.IconifiedSnackbar;

import proposalcard.ListingDetailMapper;
import proposalcard.ProposalCardLoader;

public final class ActivityResultHandler
        implements ActivityResultCallback<ActivityResult> {
    /**
     * 0 selects the login-for-proposal branch, and any other value selects the message-result
     * branch.
     */
    public final int kind;
    public final PdpActivity activity;

    public ActivityResultHandler(PdpActivity pdpActivity, int kind) {
        this.kind = kind;
        this.activity = pdpActivity;
    }

    @Override // androidx.activity.result.ActivityResultCallback
    public final void onActivityResult(ActivityResult obj) {
        ProposalCardFragment proposalCardFragment;
        // Nonzero kinds are handled and returned inside this block, while kind 0 continues below
        // it.
        if (this.kind != 0) {
            PdpActivity pdpActivity = this.activity;
            ActivityResult activityResult = obj;
            int i = PdpActivity.DEFAULT_FLAG;
            int resultCode = activityResult.getResultCode();
            // -1 is Activity.RESULT_OK.
            if (resultCode == -1) {
                ViewDataBinding binding = pdpActivity.binding;
                if (binding == null) {
                    // A null binding means the lateinit property was never assigned, so this
                    // throws UninitializedPropertyAccessException rather than showing the
                    // snackbar.
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                View root = binding.getRoot();
                String string = pdpActivity.getString(R.string.message_sent_success);
                IconifiedSnackbar.show(root, string, ContextCompat.getDrawable(pdpActivity, R.drawable.ic_check));
                // The recent view is tracked before leaving for SimilarPropertiesActivity, which
                // gets the listing id and the launch flag as extras.
                pdpActivity.trackRecentView();
                Intent intent = new Intent(pdpActivity, SimilarPropertiesActivity.class);
                String str = pdpActivity.idListingV4;
                if (str == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("idListingV4");
                    throw null;
                }
                intent.putExtra("ID_LISTING_V4", str);
                intent.putExtra("LANCAMENTO", pdpActivity.isLaunch());
                pdpActivity.startActivity(intent);
                return;
            } else if (resultCode != 2) {
                return;
            } else {
                ViewDataBinding binding2 = pdpActivity.binding;
                if (binding2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                View root2 = binding2.getRoot();
                String string2 = pdpActivity.getString(R.string.err_generico);
                IconifiedSnackbar.show(root2, string2, ContextCompat.getDrawable(pdpActivity, R.drawable.ic_warning));
                return;
            }
        }
        PdpActivity pdpActivity2 = this.activity;
        ActivityResult activityResult2 = obj;
        int i2 = PdpActivity.DEFAULT_FLAG;
        // For example, RESULT_OK with LOGIN_TAG="PROPOSAL_TAG" goes on to the fetch. A different
        // tag, no extras or no result data does nothing.
        if (activityResult2.getResultCode() == -1) {
            Intent data = activityResult2.getData();
            Bundle extras = data != null ? data.getExtras() : null;
            if (extras != null && Intrinsics.areEqual(extras.get("LOGIN_TAG"), "PROPOSAL_TAG")) {
                Listing value = pdpActivity2.getViewModel().listing.getValue();
                ProposalCardLoader proposalState = pdpActivity2.proposalCardLoader;
                // If the listing value, the loader or its fragment is null, the method ends
                // without fetching.
                if (!(value == null || proposalState == null || (proposalCardFragment = proposalState.fragment) == null)) {
                    ListingDetail detail = ListingDetailMapper.map(proposalState.localUserProfileInteractor.getValue()
                            .execute(), value);
                    ProposalCardViewModel model = proposalCardFragment.getViewModel();
                    ProposalCardFragmentOnRequestLoginSuccessfully onLoggedIn = new ProposalCardFragmentOnRequestLoginSuccessfully(proposalCardFragment);
                    // The listing detail is set first, then fetchProposal runs with a callback
                    // built around the fragment.
                    model.setListingDetail(detail);
                    model.fetchProposal(onLoggedIn);
                    return;
                }
            }
        }
    }
}
