/*
 * Declares the binding for the included activity_pdp_detail layout. It takes thirteen views by
 * position, keeps five as fields and leaves setViewModel abstract. LeadDetailsBinding holds one as
 * pdpDetail and calls setViewModel after a new view model or a full invalidation. It then runs
 * this binding's pending work on every pass.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.listeners.ListingDetailViewModel;

import com.google.android.gms.maps.MapView;

public abstract class PdpDetailBinding extends ViewDataBinding {
    /**
     * Nothing in this class assigns mViewModel, so it stays null until a subclass writes it.
     */
    @Bindable
    public ListingDetailViewModel mViewModel;
    @NonNull
    public final ImageView photoImage;
    @NonNull
    public final MapView mapView;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final LinearLayout actionsContainer;
    @NonNull
    public final AppCompatTextView titleText;

    /**
     * rentalsPriceContainer is stored as actionsContainer; the other eight views are accepted but
     * not kept.
     */
    public PdpDetailBinding(Object bindingComponent, View root, int localFieldCount
        , ConstraintLayout clLastUpdated, ConstraintLayout clMap, ComposeView popupView
        , FrameLayout contentFrame, AppCompatImageView photoCounter, ImageView photoImage
        , MapView mapView, ComposeView ldpFabComposeView, RecyclerView recyclerView
        , LinearLayout rentalsPriceContainer, AppCompatTextView titleText, AppCompatTextView subtitleText
        , TextView tvSaleType) {
        super(bindingComponent, root, localFieldCount);
        this.photoImage = photoImage;
        this.mapView = mapView;
        this.recyclerView = recyclerView;
        this.actionsContainer = rentalsPriceContainer;
        this.titleText = titleText;
    }
    public abstract void setViewModel(@Nullable ListingDetailViewModel ViewModel);
}
