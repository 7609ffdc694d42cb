/*
 * Base data binding that exposes a layout's Toolbar as a typed field. MapViewBinding holds one as
 * the binding of its included toolbar layout and forwards rebinding to it.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

public abstract class AbstractToolbarBinding extends ViewDataBinding  {
    @NonNull
    public final Toolbar toolbar;

    public AbstractToolbarBinding(Object binding_component,
                                           View view, int num_variables_view,
                                           Toolbar toolbar) {
        super(binding_component, view, num_variables_view);
        this.toolbar = toolbar;
    }

}
