/*
 * Base data binding for a layout with one image view; it stores the ImageView a subclass hands in
 * and passes the other arguments to ViewDataBinding.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class AbstractIconBinding extends ViewDataBinding  {
    @NonNull
    public final ImageView imageView;

    public AbstractIconBinding(Object binding_component,
                                           View view, int num_variables_view,
                                           ImageView imageView) {
        super(binding_component, view, num_variables_view);
        this.imageView = imageView;
    }

}
