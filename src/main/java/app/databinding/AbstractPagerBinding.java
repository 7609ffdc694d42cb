/*
 * Base data binding for a pager screen. It holds two overlay text views, their container layout
 * and the bindable view model that PagerBinding reads when it sets the overlays' visibility.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import app.binding.ImageBindingAdapters;

public abstract class AbstractPagerBinding extends ViewDataBinding  {
    // bindable variables
    @Bindable
    public ImageBindingAdapters mViewModel;
    @NonNull
    public final TextView pagerInfoOverlay;
    @NonNull
    public final TextView pagerTypeOverlay;
    @NonNull
    public final LinearLayout vpLayout;

    /**
     * PagerBinding passes slots 2, 1, 3 and 0 of its mapped views here and reserves one observable
     * slot for the view model. mViewModel stays null until setVariable assigns it.
     */
    public AbstractPagerBinding(Object binding_component,
                                           View view, int num_variables_view,
                                           TextView pagerInfoOverlay,
                                           TextView pagerTypeOverlay,
                                           ViewPager viewPager,
                                           LinearLayout vpLayout) {
        super(binding_component, view, num_variables_view);
        this.pagerInfoOverlay = pagerInfoOverlay;
        this.pagerTypeOverlay = pagerTypeOverlay;
        this.vpLayout = vpLayout;
    }

}
