/*
 * Binds the scheduler cancel dialog layout to a typed field. Inflate creates the views from the
 * layout and may attach them to a parent. Bind takes the LinearLayout root and finds the cancel
 * button by id. The result exposes that button publicly and returns the root from getRoot.
 */
package com.jalderex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jalderex.R;

/**
 * View binding of layout fragment_scheduler_dialog_cancel: the button that confirms the cancel.
 */
public final class FragmentSchedulerDialogCancelBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Button cancelButton;

    private FragmentSchedulerDialogCancelBinding(@NonNull LinearLayout rootView, @NonNull Button cancelButton) {
        this.rootView = rootView;
        this.cancelButton = cancelButton;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentSchedulerDialogCancelBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_scheduler_dialog_cancel, parent, false);
        // Attaching requires a non-null parent. The root was inflated unattached, so it is added
        // only here.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentSchedulerDialogCancelBinding bind(@NonNull View rootView) {
        // The root must be a LinearLayout, or the cast fails.
        return new FragmentSchedulerDialogCancelBinding((LinearLayout) rootView,
                rootView.findViewById(R.id.cancelButton));
    }
}
