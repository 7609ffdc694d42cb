/*
 * Abstract base for a screen with bottom navigation that keeps references to the navigation view,
 * a ConstraintLayout container and a Toolbar. A subclass resolves the views and passes them in by
 * position, and the constructor stores those three after the ViewDataBinding setup.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public abstract class MainNavigationBinding extends ViewDataBinding {
    @NonNull
    public final BottomNavigationView navigation;
    @NonNull
    public final ConstraintLayout container;
    @NonNull
    public final Toolbar toolbar;

    public MainNavigationBinding(Object _bindingComponent, View _root, int _localFieldCount
        , BottomNavigationView navigation
        , ConstraintLayout container
        , FloatingActionButton favoriteFab
        , FrameLayout fragmentContainer
        , Toolbar toolbar) {
            super(_bindingComponent, _root, _localFieldCount);
            this.navigation = navigation;
            this.container = container;
            this.toolbar = toolbar;
    }
}
