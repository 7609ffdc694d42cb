/*
 * Abstract binding that keeps a reference to a layout's check box. The constructor also receives a
 * TextView, which it does not store.
 */
package app.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class CheckBoxBinding extends ViewDataBinding {
    @NonNull
    public final CheckBox checkBox;

    public CheckBoxBinding(Object _bindingComponent, View _root, int _localFieldCount,
                           CheckBox checkBox, TextView s) {
        super(_bindingComponent, _root, _localFieldCount);
        this.checkBox = checkBox;
    }
}
