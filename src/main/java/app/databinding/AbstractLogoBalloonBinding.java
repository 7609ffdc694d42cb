/*
 * Base data binding that keeps typed references to a logo image and a triangle view;
 * LogoBalloonBinding supplies both from the views it maps.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class AbstractLogoBalloonBinding extends ViewDataBinding  {
    @NonNull
    public final ImageView logoImage;
    @NonNull
    public final View vLogoTriangle;

    /**
     * Arguments arrive in the order LogoBalloonBinding reads them from its bindings array: slot 2,
     * then slot 1, then slot 3.
     */
    public AbstractLogoBalloonBinding(Object binding_component,
                                           View view, int num_variables_view,
                                           ImageView logoImage,
                                           RelativeLayout rlBalao,
                                           View vLogoTriangle) {
        super(binding_component, view, num_variables_view);
        this.logoImage = logoImage;
        this.vLogoTriangle = vLogoTriangle;
    }

}
