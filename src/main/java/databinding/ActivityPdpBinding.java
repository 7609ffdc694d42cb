package databinding;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.compose.ui.platform.ComposeView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.android.gms.maps.MapView;

import java.util.ArrayList;

import app.listeners.ListingDetailViewModel;
import app.ui.adapters.PropertyClickListener;
import app.ui.adapters.SimilarPropertiesAdapter;
import br.com.jalrelix.aluguel.R;

/**
 * Data binding of activity_pdp: the listing detail's toolbar, Compose areas, map, similar listings
 * and contact button, bound to the detail view model (detModel). The similar list gets its
 * adapter here, with the hosting screen as the click listener.
 */
public class ActivityPdpBinding extends ViewDataBinding {
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final ComposeView ldpTopContent;
    @NonNull
    public final ComposeView ldpContent;
    @NonNull
    public final ComposeView rentalsScheduler;
    @NonNull
    public final MapView mapView;
    @NonNull
    public final IncludeSimilarBinding includeSimilar;
    @NonNull
    public final Button btnFloatProposta;
    @NonNull
    public final ViewFlipper leadFlipper;
    @NonNull
    public final Button primaryButton;

    @Nullable
    public ListingDetailViewModel mDetModel;

    private boolean dirty = true;

    public ActivityPdpBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        toolbar = root.findViewById(R.id.toolbar);
        ldpTopContent = root.findViewById(R.id.ldp_top_content);
        ldpContent = root.findViewById(R.id.ldp_content);
        rentalsScheduler = root.findViewById(R.id.rentals_scheduler);
        mapView = root.findViewById(R.id.map_view);
        includeSimilar = IncludeSimilarBinding.bind(root.findViewById(R.id.include_similar));
        btnFloatProposta = root.findViewById(R.id.btn_float_proposta);
        leadFlipper = root.findViewById(R.id.lead_flipper);
        primaryButton = root.findViewById(R.id.primary_button);
        Context context = root.getContext();
        includeSimilar.recyclerSimilar.setLayoutManager(
                new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        if (context instanceof PropertyClickListener) {
            includeSimilar.recyclerSimilar.setAdapter(
                    new SimilarPropertiesAdapter(new ArrayList<>(), (PropertyClickListener) context, context));
        }
        setRootTag(root);
    }

    public void setDetModel(@Nullable ListingDetailViewModel detModel) {
        mDetModel = detModel;
        dirty = true;
    }

    @Nullable
    public ListingDetailViewModel getDetModel() {
        return mDetModel;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        dirty = false;
    }

    @Override
    public void invalidateAll() {
        dirty = true;
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        return dirty;
    }
}
