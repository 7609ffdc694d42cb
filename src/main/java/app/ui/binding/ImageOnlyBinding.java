/*
 * Binding for a layout that is a single AppCompatImageView acting as its own root. Both inflate
 * methods that build it here pass the same view for both constructor arguments.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

public final class ImageOnlyBinding implements ViewBinding {

    @NonNull
    public final AppCompatImageView rootView;

    public ImageOnlyBinding(@NonNull AppCompatImageView rootView, @NonNull AppCompatImageView mainImage) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
