/*
 * Abstract data binding for a layout with a single TextView, exposed as label. A subclass passes
 * the view in, and ViewDataBinding is initialised before the view is stored.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class SingleTextBinding extends ViewDataBinding {

    @NonNull
    public final TextView label;

    public SingleTextBinding(Object bindingComponent, View root, int localFieldCount,
                             TextView textView) {
        super(bindingComponent, root, localFieldCount);
        this.label = textView;
    }
}
