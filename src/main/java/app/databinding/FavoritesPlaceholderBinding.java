/*
 * Holds views of a favorites placeholder layout that a parent binding has already found and passes
 * in; this class inflates and looks up nothing itself. It keeps the root ConstraintLayout as view,
 * which getRoot returns, along with the search button, the title and description texts and the
 * favorite image.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Binding of the favorites placeholder included in frag_favorites: shown when the logged-in user
 * has no favorites, with a button that starts a search. view is its root.
 */
public final class FavoritesPlaceholderBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout view;
    @NonNull
    public final Button buttonStartSearch;
    @NonNull
    public final TextView favoritesPlaceholderDescription;
    @NonNull
    public final TextView favoritesPlaceholderTitle;
    @NonNull
    public final ImageView ivFavorite;

    /**
     * The views are stored exactly as given, so the caller decides which layout they come from.
     */
    public FavoritesPlaceholderBinding(@NonNull ConstraintLayout view, @NonNull Button buttonStartSearch,
            @NonNull TextView favoritesPlaceholderDescription, @NonNull TextView favoritesPlaceholderTitle,
            @NonNull ImageView ivFavorite) {
        this.view = view;
        this.buttonStartSearch = buttonStartSearch;
        this.favoritesPlaceholderDescription = favoritesPlaceholderDescription;
        this.favoritesPlaceholderTitle = favoritesPlaceholderTitle;
        this.ivFavorite = ivFavorite;
    }

    @Override
    @NonNull
    public View getRoot() {
        return view;
    }
}
