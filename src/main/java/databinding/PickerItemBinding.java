/*
 * Binds a gallery picker cell's three views by id in the constructor. The layout declares no
 * variables or observable fields, so every data binding hook is a no-op and the binding never
 * reports pending work.
 */
package databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import br.com.jalrelix.aluguel.R;

/**
 * Data binding of gallery_picker_item: a device photo, the overlay shown while it is selected and
 * its selection number. It binds no variables.
 */
public class PickerItemBinding extends ViewDataBinding {
    @NonNull
    public final ImageView image;
    @NonNull
    public final RelativeLayout overlay;
    @NonNull
    public final TextView counter;

    public PickerItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 0 is the count of observed fields, consistent with onFieldChange never reporting a
        // change.
        super(bindingComponent, root, 0);
        image = root.findViewById(R.id.image);
        overlay = root.findViewById(R.id.overlay);
        counter = root.findViewById(R.id.counter);
        // setRootTag stores this binding on the root, so DataBindingUtil.getBinding(root) can find
        // it later.
        setRootTag(root);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // false tells the caller that no variable with that id exists, for any id.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Nothing to evaluate, since no expressions are bound.
     */
    @Override
    protected void executeBindings() {
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }
}
