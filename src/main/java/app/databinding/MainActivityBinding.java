/*
 * Abstract binding for a screen layout that keeps the contact button, the root constraint layout,
 * the toolbar and the view pager. The constructor also receives a LinearLayout of buttons, which
 * it does not store.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

public abstract class MainActivityBinding extends ViewDataBinding {
    @NonNull
    public final Button contactButton;
    @NonNull
    public final ConstraintLayout container;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final ViewPager viewPager;

    public MainActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
                               Button contactButton, LinearLayout containerFormLeadButtons,
                               ConstraintLayout container, Toolbar toolbar, ViewPager viewPager) {
        super(_bindingComponent, _root, _localFieldCount);
        this.contactButton = contactButton;
        // In the subclass this is the root view, held in slot 0 of the mapped array.
        this.container = container;
        this.toolbar = toolbar;
        this.viewPager = viewPager;
    }
}
