/*
 * Holds the advertiser rating views: the close icon, the rating bar, the ChipCloud of reasons and
 * the send button. All are looked up once under the layout's LinearLayout root when inflate runs.
 * The fields are final, so a binding always points at the views of the tree it was built from, and
 * a new inflate gives a new binding.
 */
package br.com.jalrelix.imoveis.legacy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import br.com.jalrelix.aluguel.R;
import com.adroitandroid.chipcloud.ChipCloud;

/** View binding of fragment_evaluate_advertiser: close, rating bar, reason chips and send. */
public final class FragmentEvaluateAdvertiserBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final ImageView ivClose;
    @NonNull
    public final RatingBar rbEvaluate;
    @NonNull
    public final ChipCloud ccEvaluateAdvertiser;
    @NonNull
    public final Button btnSendEvaluation;

    private FragmentEvaluateAdvertiserBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivClose, @NonNull RatingBar rbEvaluate,
            @NonNull ChipCloud ccEvaluateAdvertiser, @NonNull Button btnSendEvaluation) {
        this.rootView = rootView;
        this.ivClose = ivClose;
        this.rbEvaluate = rbEvaluate;
        this.ccEvaluateAdvertiser = ccEvaluateAdvertiser;
        this.btnSendEvaluation = btnSendEvaluation;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentEvaluateAdvertiserBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated unattached so the layout's root, not parent, is returned; with attachToParent
        // true it is then added to parent, which must be non-null.
        View root = inflater.inflate(R.layout.fragment_evaluate_advertiser, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // The root cast needs a LinearLayout, and the four views are passed in constructor order.
        return new FragmentEvaluateAdvertiserBinding((LinearLayout) root, root.findViewById(R.id.iv_close), root.findViewById(R.id.rb_evaluate),
                root.findViewById(R.id.cc_evaluate_advertiser), root.findViewById(R.id.btn_send_evaluation));
    }
}
