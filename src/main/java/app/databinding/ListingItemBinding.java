/*
 * Binds one listing row: an image plus address, features, price and subtype texts. setListing
 * stores an ImovelObservable, registers it as observed field 0 and sets a dirty bit, and change
 * events from that listing set the same bit. executeBindings takes and clears the flags under the
 * lock. When bit 0x1 or 0x2 is set, it builds each text from the listing and writes it to its
 * view, or clears the views when the listing is null.
 */
package app.databinding;

import android.content.res.Resources;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.binding.ImageBindingAdapters;
import app.listeners.ImovelObservable;

import br.com.jalrelix.aluguel.R;
import br.com.jalrelix.imoveis.domain.Campanha;
import br.com.jalrelix.imoveis.domain.Imovel;
import br.com.jalrelix.imoveis.domain.ImovelBase;
import br.com.jalrelix.imoveis.dto.ParamsSERP;
import br.com.jalrelix.imoveis.global.ZapApplicationLegacy;
import br.com.jalrelix.imoveis.util.GlobalUtil;

public class ListingItemBinding extends ListingItemBaseBinding  {

    public long mDirtyFlags = -1L;

    public ListingItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots with no ID map, so the layout's own tags decide which view lands in each slot.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, null));
    }

    private ListingItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        super(bindingComponent, root, 1
                , (ImageView) bindings[1]
                , (TextView) bindings[4]
                , (TextView) bindings[5]
                , (TextView) bindings[3]
                , (TextView) bindings[2]
        );
        this.imageView.setTag(null);
        ((RelativeLayout) bindings[0]).setTag(null);
        this.address.setTag(null);
        this.features.setTag(null);
        this.price.setTag(null);
        this.subType.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 stands for a full pass and 0x1 for a listing change; executeBindings treats
                // either one as a reason to rebind the row.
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

    @SuppressWarnings("unchecked")
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (5 == variableId) {
            setListing((ImovelObservable) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setListing(@Nullable ImovelObservable Listing) {
        // updateRegistration on field 0 makes this listing's change events arrive at onFieldChange
        // with localFieldId 0.
        updateRegistration(0, Listing);
        this.mListing = Listing;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Property ID 5 is the same ID that setVariable accepts for the listing.
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeListing((ImovelObservable) object, fieldId);
        }
        return false;
    }
    private boolean onChangeListing(ImovelObservable Listing, int fieldId) {
        // Only field ID 0 marks the listing dirty; other IDs return false and schedule nothing
        // from here.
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
            // Copying and clearing the flags under the lock keeps any change that arrives during
            // this pass for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ImovelObservable listing = mListing;
        String fotoPrincipal = null;
        // Starts as 0 (View.VISIBLE), so a null listing leaves the subtype view visible with its
        // text cleared.
        int subTypeVisibility = 0;
        long listingDirty = dirtyFlags & 0x3L;
        String addressText;
        String subTipo;
        String priceText;
        String featuresText;
        // A dirty but null listing takes the else branch, so every text is set to null and
        // loadImage receives a null URL.
        if (listingDirty != 0 && listing != null) {
            subTypeVisibility = listing.imovel.getSubTipo() != null && !listing.imovel.getSubTipo().isEmpty()
                    ? View.VISIBLE : View.GONE;
            fotoPrincipal = listing.imovel.getFotoPrincipal();
            // street and neighbourhood when a street is known, otherwise only the neighbourhood
            addressText = listing.imovel.getAddress() != null && listing.imovel.getAddress().getLogadouro() != null
                    && listing.imovel.getAddress().getLogadouro().length() > 0
                    ? String.format("%s - %s", listing.imovel.getAddress().getLogadouro(), listing.imovel.getAddress().getBairro())
                    : listing.imovel.getAddress() != null ? listing.imovel.getAddress().getBairro() : null;
            subTipo = listing.imovel.getSubTipo();
            ImovelBase listingImovel = listing.imovel;
            // An Imovel shows its sale price when that price is nonzero and ParamsSERP.Transacao
            // is not "Locacao"; otherwise it shows its rental price, even when that is zero. Any
            // other ImovelBase is cast to Campanha, so it must be one.
            if (listingImovel instanceof Imovel) {
                Imovel imovel = (Imovel) listingImovel;
                priceText = imovel.getPrecoVenda() != 0.0 && !ParamsSERP.Transacao.equals("Locacao")
                        ? GlobalUtil.formatarValor(Double.valueOf(imovel.getPrecoVenda()))
                        : GlobalUtil.formatarValor(Double.valueOf(imovel.getPrecoLocacao()));
            } else {
                Campanha campanha = (Campanha) listingImovel;
                // A Campanha whose minimum sale price is above 0 shows it inside the
                // txt_starting_from string; otherwise its own getPrice text is used.
                priceText = campanha.getSellPriceMin() > 0.0
                        ? String.format(ZapApplicationLegacy.instance.getString(R.string.txt_starting_from),
                        GlobalUtil.formatarValor(Double.valueOf(campanha.getSellPriceMin())))
                        : campanha.getPrice(ZapApplicationLegacy.instance);
            }
            Resources resources = listing.context.getResources();
            // All three plural strings are built up front. Each count both picks the plural form
            // and serves as the format argument, but each string is appended only when its count
            // is above zero.
            String suitesText = resources.getQuantityString(R.plurals.suite, listing.imovel.getSuites(),
                    Integer.valueOf(listing.imovel.getSuites()));
            String bedroomsText = resources.getQuantityString(R.plurals.bedrooms, listing.imovel.getRooms(),
                    Integer.valueOf(listing.imovel.getRooms()));
            String parkingText = resources.getQuantityString(R.plurals.parking, listing.imovel.getVagas(),
                    Integer.valueOf(listing.imovel.getVagas()));
            // Parts are added in a fixed order: bedrooms, suites, parking, area. appendSeparator
            // is called before each part except the bedrooms, even when the builder is still
            // empty. For example, 2 rooms, 0 suites, 1 parking space and an area of 80 give the
            // bedrooms text, then appendSeparator and the parking text, then appendSeparator and
            // "80 m²". With every count at zero the result is empty.
            StringBuilder builder = new StringBuilder();
            if (listing.imovel.getRooms() > 0) {
                builder.append(bedroomsText);
            }
            if (listing.imovel.getSuites() > 0) {
                listing.appendSeparator(builder);
                builder.append(suitesText);
            }
            if (listing.imovel.getVagas() > 0) {
                listing.appendSeparator(builder);
                builder.append(parkingText);
            }
            if (listing.imovel.getArea() > 0L) {
                listing.appendSeparator(builder);
                builder.append(listing.imovel.getArea());
                builder.append(" m\u00b2");
            }
            featuresText = builder.toString();
        } else {
            featuresText = null;
            addressText = null;
            subTipo = null;
            priceText = null;
        }
        // Views are written only on a dirty pass, so a pass with no flags set leaves them
        // untouched.
        if (listingDirty != 0) {
            ImageBindingAdapters.loadImage(this.imageView, fotoPrincipal);
            TextViewBindingAdapter.setText(this.address, addressText);
            TextViewBindingAdapter.setText(this.features, featuresText);
            TextViewBindingAdapter.setText(this.price, priceText);
            TextViewBindingAdapter.setText(this.subType, subTipo);
            this.subType.setVisibility(subTypeVisibility);
        }
    }
}
