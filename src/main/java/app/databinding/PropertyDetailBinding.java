/*
 * Binds the detail layout to a ListingDetailViewModel. From the current listing it decides whether
 * the map or the photo plus an address request is shown, writes a relative "updated" text, and
 * builds a request message with one colored span. setViewModel sets dirty bit 0x4 and
 * invalidateAll sets 0x8, and executeBindings registers the model's currentImovel in slot 0 so
 * that field changes come back as bit 0x1. The photo and the address text carry two
 * PositionClickListener callbacks that reach onItemClick, which posts the current listing to
 * openDetailEvent.
 */
package app.databinding;

import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.util.SparseIntArray;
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
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;
import app.listeners.ListingDetailViewModel;
import kotlin.text.StringsKt;
import app.ui.listeners.PositionClickListener;
import extensions.LdpExtensionsKt;
import login.StringFormatter;

import br.com.jalrelix.aluguel.R;
import br.com.jalrelix.imoveis.domain.Coordinates;
import br.com.jalrelix.imoveis.domain.ImovelBase;
import br.com.jalrelix.imoveis.util.Util;

import com.google.android.gms.maps.MapView;

public class PropertyDetailBinding extends PdpDetailBinding implements PositionClickListener.ItemClickCallback {

    /**
     * Ids of views without binding expressions, mapped to slots 5 to 14 so mapBindings can still
     * return them.
     */
    @Nullable
    public static final SparseIntArray viewIdMap = new SparseIntArray();

    /**
     * Shows the address-request message, shares its visibility with photoImage, and opens the
     * detail when tapped.
     */
    @NonNull
    public final TextView addressText;

    /**
     * Attached to photoImage with id 1.
     */
    @Nullable
    public final View.OnClickListener mCallback3;

    /**
     * Attached to addressText with id 2.
     */
    @Nullable
    public final View.OnClickListener mCallback4;

    /**
     * Bit 0x1 means currentImovel changed, 0x4 that the model was replaced, and 0x8 a full
     * invalidate; -1 forces everything on the first pass. Mask 0xd covers all three bits, while
     * 0xc covers only model replacement or invalidate.
     */
    public long dirtyFlags = -1L;

    static {
        viewIdMap.put(R.id.tv_map, 5);
        viewIdMap.put(R.id.cl_map, 6);
        viewIdMap.put(R.id.cv_ldp_bottom, 7);
        viewIdMap.put(R.id.mortgage_banner, 8);
        viewIdMap.put(R.id.fl_proposal, 9);
        viewIdMap.put(R.id.cl_last_update, 10);
        viewIdMap.put(R.id.iv_clock, 11);
        viewIdMap.put(R.id.similar_container, 12);
        viewIdMap.put(R.id.txt_imoveis_similares, 13);
        viewIdMap.put(R.id.recycler_view_similar, 14);
    }

    public PropertyDetailBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills 15 slots, indices 0 to 14, which the private constructor unpacks by
        // index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, null, viewIdMap));
    }

    private PropertyDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order must match PdpDetailBinding's constructor; slot 0 is the root
        // ConstraintLayout and slot 2 is the address text kept on this class.
        super(bindingComponent, root, 1, (ConstraintLayout) bindings[10], (ConstraintLayout) bindings[6], (ComposeView) bindings[7], (FrameLayout) bindings[9], (AppCompatImageView) bindings[11], (ImageView) bindings[1], (MapView) bindings[3], (ComposeView) bindings[8], (RecyclerView) bindings[14], (LinearLayout) bindings[12], (AppCompatTextView) bindings[4], (AppCompatTextView) bindings[5], (TextView) bindings[13]);
        this.photoImage.setTag(null);
        this.mapView.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.addressText = (TextView) bindings[2];
        this.addressText.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        mCallback3 = new PositionClickListener(this, 1);
        mCallback4 = new PositionClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The value 8 falls inside the 0xd, 0xc and 0x8 masks, so one pass binds the
            // listeners, visibility, texts and message.
            dirtyFlags = 8;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int index, Object object, int field) {
        // Only slot 0, the currentImovel field, is watched; field id 0 sets bit 0x1, which the 0xd
        // mask picks up.
        switch (index) {
            case 0:
                ObservableField<ImovelBase> local = (ObservableField<ImovelBase>) object;
                if (field == 0) {
                    synchronized (this) {
                        dirtyFlags |= 1;
                    }
                    return true;
                }
                return false;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ListingDetailViewModel dataViewModel = mViewModel;
        ImovelBase dataViewModelCurrentImovelGet = null;
        ObservableField<ImovelBase> viewModelCurrentImovel = null;
        Coordinates dataViewModelCurrentImovelGetCoordinates = null;
        SpannableString messageBindableSpannableStringBind = null;
        String dataViewModelGetApplicationTempString = null;
        Double coordinatesGetLatitude = null;
        Double coordinatesGetLongitude = null;
        // int8 holds the map's visibility; the other int holds the shared visibility of the photo
        // and the address text.
        int androidxDatabindingAdaptersViewBindingAdaptersGoneViewVISIBLEGONEInt = 0, int8 = 0;

        // With a null model every value keeps its default: 0 equals View.VISIBLE, so the photo,
        // address and map all become visible, and the title and message are set to null.
        if ((dirtyFlags & 0xdL) != 0) {
            if (dataViewModel != null) {
                viewModelCurrentImovel = dataViewModel.currentImovel;
            }
            // Registering even a null field replaces the previous registration in slot 0.
            updateRegistration(0, viewModelCurrentImovel);

            if (viewModelCurrentImovel != null) {
                dataViewModelCurrentImovelGet = viewModelCurrentImovel.get();
            }
            if (dataViewModel != null) {
                // With a model present, the map starts as GONE and turns visible only through the
                // coordinate checks below.
                int8 = View.GONE;
                // the photo and the address request show when the location is missing or invalid
                if (dataViewModelCurrentImovelGet != null) {
                    dataViewModelCurrentImovelGetCoordinates = dataViewModelCurrentImovelGet.getCoordinates();
                    if (dataViewModelCurrentImovelGetCoordinates == null || !dataViewModelCurrentImovelGetCoordinates.isValidLocation()) {
                        androidxDatabindingAdaptersViewBindingAdaptersGoneViewVISIBLEGONEInt = View.VISIBLE;
                    } else {
                        androidxDatabindingAdaptersViewBindingAdaptersGoneViewVISIBLEGONEInt = View.GONE;
                    }
                } else {
                    androidxDatabindingAdaptersViewBindingAdaptersGoneViewVISIBLEGONEInt = View.GONE;
                }
                // the map shows only when both coordinates are non-zero
                if (dataViewModelCurrentImovelGet != null) {
                    dataViewModelCurrentImovelGetCoordinates = dataViewModelCurrentImovelGet.getCoordinates();
                    coordinatesGetLatitude = dataViewModelCurrentImovelGetCoordinates != null ? dataViewModelCurrentImovelGetCoordinates.getLatitude() : null;
                    // Latitude and longitude are each passed through orZero and compared with 0.0,
                    // and the longitude is read only after the latitude check passes.
                    if (LdpExtensionsKt.orZero(coordinatesGetLatitude) != 0.0) {
                        dataViewModelCurrentImovelGetCoordinates = dataViewModelCurrentImovelGet.getCoordinates();
                        coordinatesGetLongitude = dataViewModelCurrentImovelGetCoordinates != null ? dataViewModelCurrentImovelGetCoordinates.getLongitude() : null;
                        if (LdpExtensionsKt.orZero(coordinatesGetLongitude) != 0.0) {
                            int8 = View.VISIBLE;
                        }
                    }
                }

                // Without an update date the title is set to the empty string rather than null.
                if (dataViewModelCurrentImovelGet != null && dataViewModelCurrentImovelGet.getUpdateDate() != null) {
                    String updatedFormat = dataViewModel.getApplication().getString(R.string.atualizado);
                    Intrinsics.checkNotNullExpressionValue(updatedFormat, "getApplication<Applicati\u2026ring(R.string.atualizado)");
                    // Fills the R.string.atualizado format with the relative difference that
                    // Util.calculateDateDifference computes from the update date.
                    dataViewModelGetApplicationTempString = StringFormatter.format(new Object[]{Util.calculateDateDifference(dataViewModelCurrentImovelGet.getUpdateDate())}, 1, updatedFormat, "format(format, *args)");
                }
                else {
                    dataViewModelGetApplicationTempString = "";
                }
            }
            // Built only on model replacement or full invalidate and not on a currentImovel
            // change, because the message depends only on string and color resources.
            if ((dirtyFlags & 0xcL) != 0 && dataViewModel != null) {
                messageBindableSpannableStringBind = new SpannableString(Util.getString(R.string.request_address_info));
                String messageSpan = Util.getString(R.string.request_address_info_span);
                Intrinsics.checkNotNullExpressionValue(messageSpan, "messageSpan");
                // highlight the span part of the message as a link
                int spanStart = StringsKt.indexOf(messageBindableSpannableStringBind, messageSpan, 0, false);
                int spanEnd = messageSpan.length() + spanStart;
                messageBindableSpannableStringBind.setSpan(new ForegroundColorSpan(Util.getColor(R.color.blue_link)), spanStart, spanEnd, 33);
            }
        }
        // The listeners never change, so they are attached only on a full invalidate.
        if ((dirtyFlags & 0x8L) != 0) {
            this.photoImage.setOnClickListener(mCallback3);
            this.addressText.setOnClickListener(mCallback4);
        }
        // Visibility and title follow any of the three bits, including a change inside
        // currentImovel.
        if ((dirtyFlags & 0xdL) != 0) {
            this.photoImage.setVisibility(androidxDatabindingAdaptersViewBindingAdaptersGoneViewVISIBLEGONEInt);
            this.mapView.setVisibility(int8);
            this.addressText.setVisibility(androidxDatabindingAdaptersViewBindingAdaptersGoneViewVISIBLEGONEInt);
            TextViewBindingAdapter.setText(this.titleText, dataViewModelGetApplicationTempString);
        }
        // The message is rebound only when it was rebuilt above, under the same 0xc mask.
        if ((dirtyFlags & 0xcL) != 0) {
            TextViewBindingAdapter.setText(this.addressText, messageBindableSpannableStringBind);
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (3 == variableId) {
            // the utils variable is accepted but not stored
            Util utils = (Util) variable;
        }
        else if (6 == variableId) {
            setViewModel((ListingDetailViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable ListingDetailViewModel ViewModel) {
        // The model itself is not observed; only its currentImovel field is registered, during
        // executeBindings.
        this.mViewModel = ViewModel;
        synchronized (this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    public final void onItemClick(int flag, View param2) {
        // Both flags post the current listing to openDetailEvent; nothing is posted when the
        // model, its field or the listing is null, and other flags do nothing.
        ListingDetailViewModel detailViewModel11 = null;
        ListingDetailViewModel viewModel5 = null;
        ObservableField<ImovelBase> viewModelCurrentImovel = null;
        ImovelBase imovel = null;
        switch(flag) {
            case 1: {
                detailViewModel11 = mViewModel;
                if (detailViewModel11 != null) {
                    viewModelCurrentImovel = detailViewModel11.currentImovel;
                    if (viewModelCurrentImovel != null) {
                        imovel = viewModelCurrentImovel.get();
                        if (imovel != null) {
                            detailViewModel11.openDetailEvent.setValue(imovel);
                        }
                    }
                }
                break;
            }
            case 2: {
                viewModel5 = mViewModel;
                if (viewModel5 != null) {
                    viewModelCurrentImovel = viewModel5.currentImovel;
                    if (viewModelCurrentImovel != null) {
                        imovel = viewModelCurrentImovel.get();
                        if (imovel != null) {
                            viewModel5.openDetailEvent.setValue(imovel);
                        }
                    }
                }
                break;
            }
        }
    }

}
