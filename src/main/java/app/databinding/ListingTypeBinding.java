/*
 * Abstract binding that keeps five views of a type-listing layout: the expand icon, the outer
 * container, the selected-type row and its text, and the list. Each is assigned once from the
 * subclass constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ListingTypeBinding extends ViewDataBinding {
    @NonNull
    public final ImageView expandIcon;
    @NonNull
    public final LinearLayout typeContainer;
    @NonNull
    public final RelativeLayout selectedTypeLayout;
    @NonNull
    public final ListView listingTypeList;
    @NonNull
    public final TextView selectedTypeText;

    public ListingTypeBinding(Object _bindingComponent, View _root, int _localFieldCount,
                              ImageView expandIcon, LinearLayout typeContainer, RelativeLayout selectedTypeLayout,
                              ListView listingTypeList, TextView selectedTypeText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.expandIcon = expandIcon;
        // In the subclass this is the root view, held in slot 0 of the mapped array.
        this.typeContainer = typeContainer;
        this.selectedTypeLayout = selectedTypeLayout;
        this.listingTypeList = listingTypeList;
        this.selectedTypeText = selectedTypeText;
    }
}
