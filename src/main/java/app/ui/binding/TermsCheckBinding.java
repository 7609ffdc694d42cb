/*
 * Wraps an included terms section: a ConstraintLayout holding a CheckBox and a TextView label.
 * bind finds both children by id under a given root and builds the binding, or throws with the
 * resource name of the first id it cannot find.
 */
package app.ui.binding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import resources.R;

public final class TermsCheckBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final CheckBox cbTermsAndPrivacy;

    @NonNull
    public final TextView tvTermsAndPolicy;

    public TermsCheckBinding(@NonNull ConstraintLayout rootView, @NonNull CheckBox cbTermsAndPrivacy,
            @NonNull TextView tvTermsAndPolicy) {
        this.rootView = rootView;
        this.cbTermsAndPrivacy = cbTermsAndPrivacy;
        this.tvTermsAndPolicy = tvTermsAndPolicy;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    /**
     * Precondition: rootView must be the ConstraintLayout root of the included section, because it
     * is cast to ConstraintLayout once both lookups succeed.
     */
    @NonNull
    public static TermsCheckBinding bind(@NonNull View rootView) {
        // Leaving the block early keeps the id of the first missing child view.
        int id;
        missingId: {
            id = R.id.cb_terms_and_privacy;
            // findChildViewById searches only the children of rootView and returns null when no
            // child has the id.
            CheckBox cbTermsAndPrivacy = ViewBindings.findChildViewById(rootView, id);
            if (cbTermsAndPrivacy == null) {
                break missingId;
            }

            id = R.id.tv_terms_and_policy;
            TextView tvTermsAndPolicy = ViewBindings.findChildViewById(rootView, id);
            if (tvTermsAndPolicy == null) {
                break missingId;
            }

            // Reached only when both views were found; a root that is not a ConstraintLayout
            // throws ClassCastException here.
            return new TermsCheckBinding((ConstraintLayout) rootView, cbTermsAndPrivacy,
                    tvTermsAndPolicy);
        }
        // getResourceName turns the numeric id into its full resource name, so the message names
        // the view that is missing.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
