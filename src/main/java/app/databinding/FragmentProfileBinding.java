/*
 * Inflates the profile layout and keeps direct references to its progress bar, name and email
 * texts, options list, legal links, action rows and version text. inflate is the only entry point.
 * It inflates the layout, attaches it on request and hands the root to the private constructor,
 * which looks up each view by id once. Callers then use the fields instead of repeated
 * findViewById calls.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import br.com.jalrelix.aluguel.R;

/**
 * View binding of fragment_profile: the user, the options list, the legal rows, logout and the
 * app version.
 */
public final class FragmentProfileBinding implements ViewBinding {
    @NonNull
    private final View rootView;
    @NonNull
    public final ProgressBar progress;
    @NonNull
    public final TextView tvUserName;
    @NonNull
    public final TextView tvUserEmail;
    @NonNull
    public final RecyclerView rvOptions;
    @NonNull
    public final TextView terms;
    @NonNull
    public final TextView privacy;
    @NonNull
    public final TextView tvItemOptions;
    @NonNull
    public final TextView tvItemDelete;
    @NonNull
    public final TextView tvLogout;
    @NonNull
    public final TextView tvAppVersion;

    private FragmentProfileBinding(@NonNull View rootView) {
        this.rootView = rootView;
        this.progress = rootView.findViewById(R.id.progress);
        this.tvUserName = rootView.findViewById(R.id.tv_user_name);
        this.tvUserEmail = rootView.findViewById(R.id.tv_user_email);
        this.rvOptions = rootView.findViewById(R.id.rv_options);
        this.terms = rootView.findViewById(R.id.terms);
        this.privacy = rootView.findViewById(R.id.privacy);
        this.tvItemOptions = rootView.findViewById(R.id.tv_item_options);
        this.tvItemDelete = rootView.findViewById(R.id.tv_item_delete);
        this.tvLogout = rootView.findViewById(R.id.tv_logout);
        this.tvAppVersion = rootView.findViewById(R.id.tv_app_version);
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToRoot false still lets the inflater build the root's layout
        // params from parent. The actual attaching is left to the lines below.
        View root = inflater.inflate(R.layout.fragment_profile, parent, false);
        // When attachToParent is true, parent must be non-null, or addView throws a
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return new FragmentProfileBinding(root);
    }
}
