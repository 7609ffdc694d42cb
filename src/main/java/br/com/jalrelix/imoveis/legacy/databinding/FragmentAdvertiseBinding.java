/*
 * Holds the two buttons of the advertise screen, found by id once at inflate time, so callers
 * reach them as fields instead of doing repeated lookups.
 */
package br.com.jalrelix.imoveis.legacy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import br.com.jalrelix.aluguel.R;

/** View binding of fragment_advertise: the advertise and manage-ads buttons. */
public final class FragmentAdvertiseBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final Button buttonAdvertise;
    @NonNull
    public final Button buttonManageAdvertises;

    private FragmentAdvertiseBinding(@NonNull LinearLayout rootView, @NonNull Button buttonAdvertise, @NonNull Button buttonManageAdvertises) {
        this.rootView = rootView;
        this.buttonAdvertise = buttonAdvertise;
        this.buttonManageAdvertises = buttonManageAdvertises;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentAdvertiseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated with parent for layout params but unattached, so the layout's own root comes
        // back. It is added to parent only when asked, which then needs a non-null parent.
        View root = inflater.inflate(R.layout.fragment_advertise, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // The layout's root must be a LinearLayout for this cast.
        return new FragmentAdvertiseBinding((LinearLayout) root, root.findViewById(R.id.button_advertise), root.findViewById(R.id.button_manage_advertises));
    }
}
