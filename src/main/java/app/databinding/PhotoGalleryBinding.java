/*
 * Binds a photo header card to a ListingDetailViewModel: it shows the listing's home photo and a
 * pluralized photo count, shows or hides a contact button by the listing's contact state, and
 * forwards the model to an included detail layout. setViewModel stores the model and sets dirty
 * bit 0x2. executeBindings registers the model's currentImovel ObservableField in slot 0, so later
 * changes to that field come back through onFieldChange as bit 0x1 and trigger another pass. Taps
 * on the photo and on the button go through two PositionClickListener instances that call
 * onItemClick with ids 1 and 2, which post to the model's close and open-contact events.
 */
package app.databinding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import kotlin.jvm.internal.Intrinsics;
import app.listeners.ListingDetailViewModel;
import app.ui.listeners.PositionClickListener;
import br.com.jalrelix.aluguel.R;
import br.com.jalrelix.imoveis.domain.HomePhoto;
import br.com.jalrelix.imoveis.domain.ImovelBase;
import br.com.jalrelix.imoveis.ext.AppImageLoader;

import java.util.List;

public class PhotoGalleryBinding extends ImovelCardBinding implements PositionClickListener.ItemClickCallback {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includedLayouts;

    @Nullable
    public static final SparseIntArray viewIdMap;

    @NonNull
    public final FrameLayout counterContainer;

    /**
     * Attached to actionButton; its id 2 makes onItemClick post openContactEvent.
     */
    @Nullable
    public final View.OnClickListener mCallback8;

    /**
     * Attached to rightImage; its id 1 makes onItemClick post closeEvent.
     */
    @Nullable
    public final View.OnClickListener mCallback7;

    /**
     * Binding of the included detail layout; invalidateAll, hasPendingBindings, executeBindings
     * and setLifecycleOwner all pass through to it.
     */
    @Nullable
    public final PdpDetailBinding includedBinding;

    /**
     * Bit 0x1 means the observed currentImovel changed, 0x2 that the view model was replaced, and
     * 0x4 a full invalidate; the starting value of -1 forces a full first bind.
     */
    public long dirtyFlags = -1L;

    static {
        // The 10 slots match the array size passed to mapBindings in the public constructor.
        includedLayouts = new ViewDataBinding.IncludedLayouts(10);
        includedLayouts.setIncludes(1, new String[]{"activity_pdp_detail"},
                new int[]{6},
                new int[]{R.layout.activity_pdp_detail});
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.vw_background_top, 7);
        viewIdMap.put(R.id.imv_favorite, 8);
        viewIdMap.put(R.id.counter_container, 9);
    }

    public PhotoGalleryBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, includedLayouts, viewIdMap));
    }

    private PhotoGalleryBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order must match ImovelCardBinding's constructor: button 5, parent layout 9, left
        // image 8, right image 2, title 3, separator 7.
        super(bindingComponent, root, 1, (Button) bindings[5], (RelativeLayout) bindings[9], (ImageView) bindings[8], (ImageView) bindings[2], (TextView) bindings[3], (View) bindings[7]);
        this.actionButton.setTag(null);
        this.rightImage.setTag(null);
        ((CardView) bindings[0]).setTag(null);
        ((RelativeLayout) bindings[1]).setTag(null);
        // setContainedBinding attaches the included binding to this one before any bind runs.
        this.includedBinding = (PdpDetailBinding) bindings[6];
        setContainedBinding(this.includedBinding);
        this.counterContainer = (FrameLayout) bindings[4];
        this.counterContainer.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        // The listeners are created once here and attached only when bit 0x4 is set, which comes
        // from the invalidateAll call that follows.
        mCallback8 = new PositionClickListener(this, 2);
        mCallback7 = new PositionClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Even when this binding has no dirty bits, it still reports pending work if the included
        // detail binding has unbound changes.
        if (includedBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The value 4 falls inside the 0x7, 0x4 and 0x6 masks, so the next pass rebinds every
            // view, attaches the listeners and hands the model to the included binding, which is
            // invalidated here too.
            dirtyFlags = 4;
        }
        includedBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int index, Object object, int field) {
        switch (index) {
            case 0:
                // Only slot 0, the currentImovel field, is registered; field id 0 sets bit 0x1,
                // which the 0x7 mask picks up on the next pass.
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
        // Copy and clear the flags under the lock, then work on the local copy.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ListingDetailViewModel dataViewModel = mViewModel;
        ImovelBase dataViewModelCurrentImovelGet = null;
        ObservableField<ImovelBase> viewModelCurrentImovel = null;
        List<HomePhoto> dataViewModelCurrentImovelGetPhotos = null;
        String dataViewModelGetApplicationResourcesGetQuantityStringTempString5 = null,
                dataViewModelCurrentImovelGetHomePhoto = null;
        int dataViewModelCurrentImovelGetPhotosSize = 0;
        boolean viewModelIsValidCurrentImovelTrue4 = false, dataViewModelCurrentImovelGetIsContacted = false;
        int dataViewModelCurrentImovelGetIsContactedBool11 = 0, comAndroidxDatabindingAdaptersViewBindingAdaptersGoneViewVISIBLEGONEInt = 0;

        if ((dirtyFlags & 0x7L) != 0) {
            if (dataViewModel != null) {
                viewModelCurrentImovel = dataViewModel.currentImovel;
            }
            // Registration runs even when the field is null, which replaces whatever slot 0
            // watched before, so a replaced model stops driving this binding.
            updateRegistration(0, viewModelCurrentImovel);

            if (viewModelCurrentImovel != null) {
                dataViewModelCurrentImovelGet = viewModelCurrentImovel.get();
            }

            if (dataViewModelCurrentImovelGet != null) {
                dataViewModelCurrentImovelGetIsContacted = dataViewModelCurrentImovelGet.isContacted();
                dataViewModelCurrentImovelGetHomePhoto = dataViewModelCurrentImovelGet.getHomePhoto();
            }
            if ((dirtyFlags & 0x7L) != 0) {
                dirtyFlags |= (dataViewModelCurrentImovelGetIsContacted) ? 0x10L : 0x8L;
            }
            if ((dirtyFlags & 0x7L) != 0) {
                dirtyFlags |= (dataViewModelCurrentImovelGetIsContacted) ? 0x40L : 0x20L;
            }
            // When the model is null the photo count stays 0, the title stays null and
            // actionButton ends up disabled.
            if (dataViewModel != null) {
                if (dataViewModelCurrentImovelGet != null) {
                    dataViewModelCurrentImovelGetPhotos = dataViewModelCurrentImovelGet.getPhotos();
                }
                if (dataViewModelCurrentImovelGetPhotos != null) {
                    dataViewModelCurrentImovelGetPhotosSize = dataViewModelCurrentImovelGetPhotos.size();
                }

                // The photo count is passed twice, once to choose the plural form and once as the
                // format argument; for example, a list of 3 photos passes 3 for both. A null
                // listing or a null photo list gives 0.
                dataViewModelGetApplicationResourcesGetQuantityStringTempString5 = dataViewModel.getApplication()
                                        .getResources().getQuantityString(R.plurals.photo, dataViewModelCurrentImovelGetPhotosSize, dataViewModelCurrentImovelGetPhotosSize);
                // Throws NullPointerException if the resource lookup returned null.
                Intrinsics.checkNotNullExpressionValue(dataViewModelGetApplicationResourcesGetQuantityStringTempString5, "getApplication<Applicati\u2026      photoSize\n        )");
                viewModelIsValidCurrentImovelTrue4 = dataViewModel.isContactable(dataViewModelCurrentImovelGet);
            }
            // The counter and the action button toggle oppositely: a contacted listing shows the
            // counter and hides the button, otherwise the reverse; with no listing isContacted
            // stays false, so the button shows and the counter is hidden.
            dataViewModelCurrentImovelGetIsContactedBool11 = dataViewModelCurrentImovelGetIsContacted ? View.VISIBLE : View.GONE;
            comAndroidxDatabindingAdaptersViewBindingAdaptersGoneViewVISIBLEGONEInt = dataViewModelCurrentImovelGetIsContacted ? View.GONE : View.VISIBLE;
        }

        if ((dirtyFlags & 0x7L) != 0) {
            this.actionButton.setEnabled(viewModelIsValidCurrentImovelTrue4);
            this.actionButton.setVisibility(comAndroidxDatabindingAdaptersViewBindingAdaptersGoneViewVISIBLEGONEInt);
            // When there is no home photo nothing is loaded, and the view keeps whatever image it
            // showed before.
            ImageView imageView = this.rightImage;
            Intrinsics.checkNotNullParameter(imageView, "imageView");
            // load the home photo, skipping empty URLs
            if (dataViewModelCurrentImovelGetHomePhoto != null && !TextUtils.isEmpty(dataViewModelCurrentImovelGetHomePhoto)) {
                AppImageLoader loader = AppImageLoader.Companion.getInstance();
                loader.load(dataViewModelCurrentImovelGetHomePhoto);
                loader.into(imageView);
            }
            counterContainer.setVisibility(dataViewModelCurrentImovelGetIsContactedBool11);
            TextViewBindingAdapter.setText(this.titleText, dataViewModelGetApplicationResourcesGetQuantityStringTempString5);
        }
        // The listeners never change, so they are attached only on a full invalidate.
        if ((dirtyFlags & 0x4L) != 0) {
            this.actionButton.setOnClickListener(mCallback8);
            this.rightImage.setOnClickListener(mCallback7);
        }
        // Bits 0x2 and 0x4 mean the model was replaced or everything was invalidated; a change
        // only inside currentImovel (0x1) does not pass the model again.
        if ((dirtyFlags & 0x6L) != 0) {
            this.includedBinding.setViewModel(dataViewModel);
        }

        // Runs the included binding's pending work in the same pass, after it has received the
        // model.
        executeBindingsOn(this.includedBinding);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Variable id 6 is the only one accepted; any other id returns false.
        if (6 == variableId) {
            setViewModel((ListingDetailViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable ListingDetailViewModel ViewModel) {
        // The model itself is not registered for changes; only its currentImovel field is
        // observed, and that registration happens in executeBindings.
        this.mViewModel = ViewModel;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    /**
     * Flag 1 comes from rightImage and posts closeEvent, and flag 2 comes from actionButton and
     * posts openContactEvent, both with a null value; nothing is posted when the model is null,
     * and other flags do nothing.
     */
    @Override
    public final void onItemClick(int flag, View param2) {
        ListingDetailViewModel viewModel2 = null;
        switch(flag) {
            case 1: {
                viewModel2 = mViewModel;
                if (viewModel2 != null) {
                    viewModel2.closeEvent.setValue(null);
                }
                break;
            }
            case 2: {
                viewModel2 = mViewModel;
                if (viewModel2 != null) {
                    viewModel2.openContactEvent.setValue(null);
                }
                break;
            }
        }
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner appLifecycleOwner)  {
        // Passes the owner on so the included layout observes with the same lifecycle as this
        // binding.
        super.setLifecycleOwner(appLifecycleOwner);
        this.includedBinding.setLifecycleOwner(appLifecycleOwner);
    }

}
