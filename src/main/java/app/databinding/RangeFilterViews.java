/*
 * Holds direct references to the views of the area range section, so callers reach them without
 * looking them up. The class is abstract, so a concrete binding must call the constructor with
 * each view already found in the layout. The constructor stores each view once in a final field,
 * and ViewDataBinding receives the binding component, root and field count.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding of the area range section (filter_area_selection): its header, the labels of the
 * selected range and the container that holds the area bar.
 */
public abstract class RangeFilterViews extends ViewDataBinding {
    @NonNull
    public final LinearLayout areaSeekBarContainer;
    @NonNull
    public final ImageView areaExpandIcon;
    @NonNull
    public final RelativeLayout areaHeaderLayout;
    @NonNull
    public final LinearLayout areaLayout;
    @NonNull
    public final TextView areaToSeparator;
    @NonNull
    public final TextView areaFromLabel;
    @NonNull
    public final TextView areaMinValue;
    @NonNull
    public final TextView areaToLabel;
    @NonNull
    public final TextView areaMaxValue;
    @NonNull
    public final RelativeLayout selectedAreaLayout;

    public RangeFilterViews(Object _bindingComponent, View _root, int _localFieldCount,
                            LinearLayout areaSeekBarContainer, ImageView areaExpandIcon,
                            RelativeLayout areaHeaderLayout, LinearLayout areaLayout,
                            TextView areaToSeparator, TextView areaFromLabel, TextView areaMinValue,
                            TextView areaToLabel, TextView areaMaxValue,
                            RelativeLayout selectedAreaLayout) {
        // The super call must come first in a Java constructor. It hands ViewDataBinding the
        // component, root view and local field count before any view field is set.
        super(_bindingComponent, _root, _localFieldCount);
        this.areaSeekBarContainer = areaSeekBarContainer;
        this.areaExpandIcon = areaExpandIcon;
        this.areaHeaderLayout = areaHeaderLayout;
        this.areaLayout = areaLayout;
        this.areaToSeparator = areaToSeparator;
        this.areaFromLabel = areaFromLabel;
        this.areaMinValue = areaMinValue;
        this.areaToLabel = areaToLabel;
        this.areaMaxValue = areaMaxValue;
        this.selectedAreaLayout = selectedAreaLayout;
    }
}
