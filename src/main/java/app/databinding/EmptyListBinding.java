/*
 * Abstract base for a list screen's binding that keeps references to an empty-state text, two
 * included sub-layout bindings (a favorites placeholder and a login prompt), a ListView and a
 * RecyclerView. A subclass finds and casts these views, then hands them to the constructor, which
 * stores them in final fields after the ViewDataBinding setup.
 */
package app.databinding;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class EmptyListBinding extends ViewDataBinding {
    @NonNull
    public final TextView emptyView;
    @NonNull
    public final FavoritesPlaceholderBinding favoritesPlaceholder;
    @NonNull
    public final LoginPromptBinding loginPrompt;
    @NonNull
    public final ListView listingList;
    @NonNull
    public final RecyclerView recyclerView;

    public static final int defaultStateId = 0;

    /**
     * Every view argument arrives already found and cast by the subclass, so this constructor does
     * no lookups of its own.
     */
    public EmptyListBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView emptyView
        , FavoritesPlaceholderBinding favoritesPlaceholder
        , LoginPromptBinding loginPrompt
        , ListView listingList
        , RecyclerView recyclerView) {
            super(_bindingComponent, _root, _localFieldCount);
            this.emptyView = emptyView;
            this.favoritesPlaceholder = favoritesPlaceholder;
            this.loginPrompt = loginPrompt;
            this.listingList = listingList;
            this.recyclerView = recyclerView;
    }
}
