/*
 * Binds the scheduler confirmation layout to typed view fields. Inflate turns the layout into
 * views and optionally attaches them to a parent. Bind then finds the title text and the confirm
 * button by id and keeps them with the LinearLayout root. Callers either inflate fresh views or
 * bind views already inflated, and then read the public fields.
 */
package com.jalderex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jalderex.R;

/**
 * View binding of layout fragment_scheduler_confirmation: the booked date and the button that
 * closes the screen.
 */
public final class FragmentSchedulerConfirmationBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView titleView;

    @NonNull
    public final Button confirmView;

    private FragmentSchedulerConfirmationBinding(@NonNull LinearLayout rootView, @NonNull TextView titleView,
            @NonNull Button confirmView) {
        this.rootView = rootView;
        this.titleView = titleView;
        this.confirmView = confirmView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentSchedulerConfirmationBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing the parent with attach set to false gives the root the parent's layout params,
        // while leaving attachment to the explicit addView below.
        View root = inflater.inflate(R.layout.fragment_scheduler_confirmation, parent, false);
        // A true flag needs a non-null parent, because the root is then added to it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentSchedulerConfirmationBinding bind(@NonNull View rootView) {
        return new FragmentSchedulerConfirmationBinding((LinearLayout) rootView,
                rootView.findViewById(R.id.titleView),
                rootView.findViewById(R.id.confirmView));
    }
}
