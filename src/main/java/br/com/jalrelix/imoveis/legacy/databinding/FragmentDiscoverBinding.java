/*
 * Holds the discover screen's list and progress views, looked up once when inflate builds the
 * tree. There is no bind method, so only inflate creates a binding.
 */
package br.com.jalrelix.imoveis.legacy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import br.com.jalrelix.aluguel.R;

/** View binding of fragment_discover: the recommendations list and its progress. */
public final class FragmentDiscoverBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;
    @NonNull
    public final RecyclerView recyclerViewDiscover;
    @NonNull
    public final ProgressBar discoverProgress;

    private FragmentDiscoverBinding(@NonNull FrameLayout rootView, @NonNull RecyclerView recyclerViewDiscover, @NonNull ProgressBar discoverProgress) {
        this.rootView = rootView;
        this.recyclerViewDiscover = recyclerViewDiscover;
        this.discoverProgress = discoverProgress;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentDiscoverBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent while not attaching lets the root's layout params be built for that
        // container; the root is added to it afterwards only when attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_discover, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // The cast needs the layout's root to be a FrameLayout.
        return new FragmentDiscoverBinding((FrameLayout) root, root.findViewById(R.id.recycler_view_discover), root.findViewById(R.id.discover_progress));
    }
}
