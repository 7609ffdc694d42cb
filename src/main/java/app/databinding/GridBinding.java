/*
 * Abstract binding holding a layout's grid view and the binding of an included toolbar layout,
 * both supplied by a subclass constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.GridView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class GridBinding extends ViewDataBinding {
    @NonNull
    public final GridView gridView;
    /**
     * Nested binding for the included layout, so that layout's views are reached through this
     * field.
     */
    @NonNull
    public final AbstractToolbarBinding includedLayout;

    public GridBinding(Object _bindingComponent, View _root, int _localFieldCount,
                       GridView gridView, AbstractToolbarBinding includedLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.gridView = gridView;
        this.includedLayout = includedLayout;
    }
}
