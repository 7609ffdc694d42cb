/*
 * Holds the lead details view references plus the bindable mViewModel and mContentView, which a
 * subclass fills through setViewModel and setVariable.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.compose.ui.platform.ComposeView;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.listeners.ListingDetailViewModel;

import com.google.android.material.appbar.AppBarLayout;

public abstract class LeadDetailsBindingBase extends ViewDataBinding {
    @NonNull
    public final Button primaryButton;
    @NonNull
    public final Button secondaryButton;
    @NonNull
    public final ComposeView topComposeView;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final PdpDetailBinding pdpDetail;
    @NonNull
    public final ComposeView schedulerComposeView;
    @NonNull
    public final ViewFlipper leadFlipper;
    /**
     * _localFieldCount goes straight to ViewDataBinding and must cover every local field id a
     * subclass registers; LeadDetailsBinding passes 2.
     */
    public LeadDetailsBindingBase(Object _bindingComponent, View _root, int _localFieldCount
        , Button primaryButton, Button secondaryButton, LinearLayout bottomSheetButtons, LinearLayout formButtons
        , ComposeView topComposeView, Toolbar toolbar, PdpDetailBinding pdpDetail, NestedScrollView nestedScrollView
        , ComposeView schedulerComposeView, AppBarLayout viewAppbar, ViewFlipper viewFlipperLead, CardView viewLeadActions
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        this.topComposeView = topComposeView;
        this.toolbar = toolbar;
        this.pdpDetail = pdpDetail;
        this.schedulerComposeView = schedulerComposeView;
        // Of the twelve views received, bottomSheetButtons, formButtons, nestedScrollView,
        // viewAppbar and viewLeadActions are not kept, and viewFlipperLead is exposed as
        // leadFlipper.
        this.leadFlipper = viewFlipperLead;
    }
    public abstract void setViewModel(@Nullable ListingDetailViewModel ViewModel);

        @Bindable
        public ListingDetailViewModel mViewModel;
        @Bindable
        public View mContentView;
}
