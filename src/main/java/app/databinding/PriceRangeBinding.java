/*
 * Abstract binding for a price range layout that keeps five views: the expand icon, two linear
 * layouts, the radio group and the title layout. The constructor receives thirteen views,
 * including two radio buttons, five text views and the selected-price layout, and discards eight
 * of them. Code that needs those eight must look them up from the root.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.databinding.ViewDataBinding;

public abstract class PriceRangeBinding extends ViewDataBinding {
    @NonNull
    public final ImageView expandIcon;
    @NonNull
    public final LinearLayout priceContainer;
    @NonNull
    public final RadioGroup rentalRadioGroup;
    @NonNull
    public final RelativeLayout priceTitleLayout;
    @NonNull
    public final LinearLayout seekHolderLayout;

    public PriceRangeBinding(Object _bindingComponent, View _root, int _localFieldCount,
                             ImageView expandIcon, LinearLayout priceContainer,
                             AppCompatRadioButton rentalRadioButton, AppCompatRadioButton condominiumRadioButton,
                             RadioGroup rentalRadioGroup, RelativeLayout priceTitleLayout,
                             LinearLayout seekHolderLayout, TextView minLabel, TextView minValue,
                             TextView reaisToValue, TextView toLabel, TextView toValue,
                             RelativeLayout selectedPriceLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.expandIcon = expandIcon;
        this.priceContainer = priceContainer;
        this.rentalRadioGroup = rentalRadioGroup;
        this.priceTitleLayout = priceTitleLayout;
        // In the subclass this is the root view, held in slot 0 of the mapped array.
        this.seekHolderLayout = seekHolderLayout;
    }
}
