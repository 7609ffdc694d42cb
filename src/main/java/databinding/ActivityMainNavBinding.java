/*
 * A hand-written ViewBinding for the account navigation layout. inflate creates the view tree, and
 * bind finds the toolbar include and the navigation host inside it. The nested ToolbarLayout binds
 * the include's own root and toolbar, so the toolbar is reached as toolbarLayout.toolbar.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import br.com.jalrelix.aluguel.R;

/** View binding of activity_main_nav: the toolbar and the account navigation host. */
public final class ActivityMainNavBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final ToolbarLayout toolbarLayout;
    @NonNull
    public final FragmentContainerView navHostFragment;

    /**
     * Private, so instances come only from bind, directly or through inflate.
     */
    private ActivityMainNavBinding(@NonNull LinearLayout rootView, @NonNull ToolbarLayout toolbarLayout,
            @NonNull FragmentContainerView navHostFragment) {
        this.rootView = rootView;
        this.toolbarLayout = toolbarLayout;
        this.navHostFragment = navHostFragment;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityMainNavBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the root's layout params are left to whoever adds it.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityMainNavBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflated with attach set to false. Attaching by hand below lets bind receive the
        // layout's own root; inflating with attach true would return the parent instead.
        View root = inflater.inflate(R.layout.activity_main_nav, parent, false);
        // attachToParent true needs a non-null parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityMainNavBinding bind(@NonNull View rootView) {
        // The include keeps the id toolbar_layout, so its root is found under that id, and the
        // toolbar is then looked up inside it.
        FrameLayout toolbarRoot = rootView.findViewById(R.id.toolbar_layout);
        Toolbar toolbar = toolbarRoot.findViewById(R.id.toolbar);
        FragmentContainerView navHost = rootView.findViewById(R.id.nav_host_fragment);
        // The cast requires the layout's root to be a LinearLayout; a root of another type fails
        // with ClassCastException.
        return new ActivityMainNavBinding((LinearLayout) rootView, new ToolbarLayout(toolbarRoot, toolbar), navHost);
    }

    /** Binding of the included layout_main_nav_toolbar. */
    public static final class ToolbarLayout implements ViewBinding {
        @NonNull
        private final FrameLayout rootView;
        @NonNull
        public final Toolbar toolbar;

        /**
         * Package-private, so it is built only by the outer bind.
         */
        ToolbarLayout(@NonNull FrameLayout rootView, @NonNull Toolbar toolbar) {
            this.rootView = rootView;
            this.toolbar = toolbar;
        }

        @Override
        @NonNull
        public FrameLayout getRoot() {
            return rootView;
        }
    }
}
