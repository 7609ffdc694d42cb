/*
 * Binds the favorites list layout. The constructor maps the root and five views into a six-slot
 * array, builds typed bindings for the two included sub-layouts by looking up their children, and
 * passes everything to EmptyListBinding. No data is bound to any view, so the dirty flags only
 * track whether a pass is pending: invalidateAll sets a bit and requests a rebind,
 * hasPendingBindings reports it, and executeBindings clears it. A view model can be set but is not
 * used.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import app.viewmodel5.FavoriteViewModel;

import br.com.jalrelix.aluguel.R;

public class FavoritesListBinding extends EmptyListBinding  {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Maps each view ID to its slot in the array that mapBindings fills; slot 0 is the root,
        // so these IDs take slots 1 to 5.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.include_favorites_placeholder, 1);
        sViewsWithIds.put(R.id.include_user_not_logged, 2);
        sViewsWithIds.put(R.id.empty_list, 3);
        sViewsWithIds.put(R.id.listing_list, 4);
        sViewsWithIds.put(R.id.recycler_view, 5);
    }

    /**
     * Pending-pass bits, read and written under the object's lock; it starts with every bit set,
     * and the constructor's invalidateAll replaces that with 0x2.
     */
    public long mDirtyFlags = -1L;

    public FavoritesListBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: the root plus the five views listed in sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }

    private FavoritesListBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (TextView) bindings[3]
                , bindFavoritesPlaceholder((View) bindings[1])
                , bindLoginPrompt((View) bindings[2])
                , (ListView) bindings[4]
                , (RecyclerView) bindings[5]
        );
        ((ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);
        // Schedules the first pass, so hasPendingBindings returns true until executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Only variable ID 6 is accepted; any other ID returns false, telling the caller this
        // layout has no such variable.
        if (6 == variableId) {
            // the view model is accepted but not bound to any view
            FavoriteViewModel viewModel = (FavoriteViewModel) variable;
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }


    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }


    @Override
    public void executeBindings() {
        synchronized(this) {
            // Nothing is written to views here; clearing the flags is the whole pass.
            mDirtyFlags = 0;
        }
    }
    /**
     * Resolves the four required children of the included placeholder in a fixed order: button,
     * description, title, image. missingId is advanced before each lookup, so when a child is
     * absent the exception names the first one not found. For example, if the button exists but
     * the description does not, the message names favorites_placeholder_description. A null view
     * returns null without any lookup.
     */
    @Nullable
    private static FavoritesPlaceholderBinding bindFavoritesPlaceholder(@Nullable View view) {
        if (view == null) {
            return null;
        }
        int missingId = R.id.btn_search_properties;
        Button buttonStartSearch = (Button) ViewBindings.findChildViewById(view, R.id.btn_search_properties);
        if (buttonStartSearch != null) {
            missingId = R.id.favorites_placeholder_description;
            TextView favoritesPlaceholderDescription = (TextView) ViewBindings.findChildViewById(view, R.id.favorites_placeholder_description);
            if (favoritesPlaceholderDescription != null) {
                missingId = R.id.favorites_placeholder_title;
                TextView favoritesPlaceholderTitle = (TextView) ViewBindings.findChildViewById(view, R.id.favorites_placeholder_title);
                if (favoritesPlaceholderTitle != null) {
                    missingId = R.id.iv_favorite;
                    ImageView ivFavorite = (ImageView) ViewBindings.findChildViewById(view, R.id.iv_favorite);
                    if (ivFavorite != null) {
                        return new FavoritesPlaceholderBinding((ConstraintLayout) view
                            , buttonStartSearch
                            , favoritesPlaceholderDescription
                            , favoritesPlaceholderTitle
                            , ivFavorite
                        );
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
    /**
     * Same pattern for the login prompt, with three children checked in the order button,
     * subtitle, title; the NullPointerException names the first one missing.
     */
    @Nullable
    private static LoginPromptBinding bindLoginPrompt(@Nullable View view) {
        if (view == null) {
            return null;
        }
        int missingId = R.id.button_login;
        Button buttonLogin = (Button) ViewBindings.findChildViewById(view, R.id.button_login);
        if (buttonLogin != null) {
            missingId = R.id.tv_advertise_subtitle;
            TextView tvAdvertiseSubtitle = (TextView) ViewBindings.findChildViewById(view, R.id.tv_advertise_subtitle);
            if (tvAdvertiseSubtitle != null) {
                missingId = R.id.tv_advertise_title;
                TextView tvAdvertiseTitle = (TextView) ViewBindings.findChildViewById(view, R.id.tv_advertise_title);
                if (tvAdvertiseTitle != null) {
                    return new LoginPromptBinding((ConstraintLayout) view
                        , buttonLogin
                        , tvAdvertiseSubtitle
                        , tvAdvertiseTitle
                    );
                }
            }
        }
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
