/*
 * Abstract base that keeps a GridView, the binding of an included toolbar layout and a top message
 * TextView; subclasses resolve these and pass them to the constructor, which stores them after the
 * ViewDataBinding setup.
 */
package app.databinding;

import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class GridListingBinding extends ViewDataBinding {
    @NonNull
    public final GridView gridView;
    @NonNull
    public final AbstractToolbarBinding toolbarLayout;
    @NonNull
    public final TextView topMessage;

    public GridListingBinding(Object _bindingComponent, View _root, int _localFieldCount, GridView gridView, AbstractToolbarBinding toolbarLayout, TextView topMessage) {
        super(_bindingComponent, _root, _localFieldCount);
        this.gridView = gridView;
        this.toolbarLayout = toolbarLayout;
        this.topMessage = topMessage;
    }
}
