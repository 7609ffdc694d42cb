/*
 * Abstract base that keeps a single RecyclerView, which a subclass resolves and passes to the
 * constructor after the ViewDataBinding setup.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class RecyclerListBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView recyclerView;

    public RecyclerListBinding(Object _bindingComponent, View _root, int _localFieldCount
        , RecyclerView recyclerView) {
            super(_bindingComponent, _root, _localFieldCount);
            this.recyclerView = recyclerView;
    }
}
