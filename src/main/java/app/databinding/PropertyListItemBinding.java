/*
 * Binds one property list row to an ImageBindingAdapters item. setItem registers the item as
 * observed local field 0, so its own change notifications mark the row dirty. executeBindings then
 * fills the photo, icons, texts and tag background from the item's listing through ListingUtils
 * and ImovelPriceDetailsKt. It also decides whether the price details line is shown. A null item
 * clears every text and drawable.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import app.binding.ImageBindingAdapters;
import app.helpers.ImovelPriceDetailsKt;
import br.com.jalrelix.aluguel.R;
import br.com.jalrelix.imoveis.domain.Campanha;
import br.com.jalrelix.imoveis.domain.Imovel;
import br.com.jalrelix.imoveis.domain.ImovelBase;

import listing2.ListingUtils;

public class PropertyListItemBinding extends PropertyListItemBindingBase  {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Only the separator has an id; slots 1 to 9 have none here, and the constructor clears
        // their tags after mapping.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.view_separator, 10);
    }

    public PropertyListItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, null, sViewsWithIds));
    }
    private PropertyListItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field, the item, is observed; slots are positional, so their order must follow
        // the base constructor's parameters.
        super(bindingComponent, root, 1
            , (ImageButton) bindings[7]
            , (ImageView) bindings[8]
            , (ImageView) bindings[1]
            , (TextView) bindings[5]
            , (TextView) bindings[6]
            , (TextView) bindings[9]
            , (TextView) bindings[4]
            , (TextView) bindings[2]
            , (TextView) bindings[3]
            , (View) bindings[10]
            );
        this.favoriteButton.setTag(null);
        this.locationIcon.setTag(null);
        this.mainPhoto.setTag(null);
        ((CardView) bindings[0]).setTag(null);
        this.additionalInfoText.setTag(null);
        this.addressText.setTag(null);
        this.priceDetailsText.setTag(null);
        this.titleText.setTag(null);
        this.tagText.setTag(null);
        this.typeAndPriceText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 means full invalidation and 0x1 a new or changed item; both fall in mask 0x3
                // read by executeBindings.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (5 == variableId) {
            setItem((ImageBindingAdapters) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable ImageBindingAdapters Item) {
        // Moves the local field 0 listener from the previous item to this one, so a replaced item
        // no longer marks the row dirty.
        updateRegistration(0, Item);
        this.item = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeItem((ImageBindingAdapters) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItem(ImageBindingAdapters Item, int fieldId) {
        // Only notifications with fieldId 0 set 0x1; any other id is ignored and returns false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Reading and zeroing under the lock means a change during the pass sets fresh bits
            // for another pass.
            mDirtyFlags = 0;
        }
        ImageBindingAdapters item = this.item;
        int priceDetailsVisibility = 0;
        Drawable favoriteDrawable = null;
        long itemDirty = dirtyFlags & 0x3L;
        Drawable locationDrawable;
        Drawable tagBackground;
        String mainPhotoUrl;
        String priceDetails;
        String address;
        String tagLabel;
        String title;
        String additionalInfo;
        String typeAndPrice;

        // Without a dirty bit or with a null item, the else branch nulls every value.
        // priceDetailsVisibility keeps its 0 default, so the empty price details line stays
        // visible, and favoriteDrawable stays null.
        if (itemDirty != 0 && item != null) {
            ImovelBase listing = item.listing;
            // campaigns always show the price details line
            if (!(listing instanceof Campanha) && ImovelPriceDetailsKt.buildPriceDetails((Imovel) listing).equals("")) {
                // 8 is View.GONE; the && order means the Imovel cast and buildPriceDetails run
                // only for non-Campanha listings, and an empty result hides the line.
                priceDetailsVisibility = 8;
            }
            // A null business from the use case becomes an empty string before buildSubtitle
            // receives it.
            String business = item.businessUseCase.getValue().execute().getBusiness() != null ? item.businessUseCase.getValue().execute().getBusiness() : "";
            typeAndPrice = ListingUtils.buildSubtitle(item.listing, business);
            locationDrawable = ContextCompat.getDrawable(item.context, R.drawable.ic_location_blue);
            tagBackground = ListingUtils.getBackgroundDrawable(item.listing);
            mainPhotoUrl = item.listing.getFotoPrincipal();
            priceDetails = ListingUtils.getEnterpriseName(item.listing);
            address = ListingUtils.buildAddressSubtitle(item.listing);
            favoriteDrawable = item.getFavoriteIcon();
            tagLabel = ListingUtils.getHighlightLabel(item.listing);
            title = item.getPriceText();
            additionalInfo = ListingUtils.buildCharacteristicsText(item.listing);
        } else {
            locationDrawable = null;
            tagBackground = null;
            mainPhotoUrl = null;
            priceDetails = null;
            additionalInfo = null;
            address = null;
            typeAndPrice = null;
            tagLabel = null;
            title = null;
        }
        // Example: invalidateAll sets 0x2, 0x2 & 0x3 is non-zero, so every view below is
        // rewritten, with nulls if no item is set.
        if (itemDirty != 0) {
            ImageViewBindingAdapter.setImageDrawable(this.favoriteButton, favoriteDrawable);
            ImageViewBindingAdapter.setImageDrawable(this.locationIcon, locationDrawable);
            // The photo URL goes to ImageBindingAdapters.loadImage, which receives null when the
            // row is cleared.
            ImageBindingAdapters.loadImage(this.mainPhoto, mainPhotoUrl);
            TextViewBindingAdapter.setText(this.additionalInfoText, additionalInfo);
            TextViewBindingAdapter.setText(this.addressText, address);
            TextViewBindingAdapter.setText(this.priceDetailsText, priceDetails);
            this.priceDetailsText.setVisibility(priceDetailsVisibility);
            TextViewBindingAdapter.setText(this.titleText, title);
            ViewBindingAdapter.setBackground(this.tagText, tagBackground);
            TextViewBindingAdapter.setText(this.tagText, tagLabel);
            TextViewBindingAdapter.setText(this.typeAndPriceText, typeAndPrice);
        }
    }
    /**
     * The all-ones start value is replaced by 0x2 when the constructor calls invalidateAll.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;
}
