/*
 * Holds the views of an address search screen as final public fields of an abstract data-binding
 * class: back and search buttons, title and header text, five text inputs, an icon and a frame
 * container. A concrete subclass inflates the layout, finds the views and hands them to the
 * constructor. The constructor forwards the binding component, root and observed-field count to
 * ViewDataBinding, then stores each view exactly once. Callers read the fields directly, and no
 * binding logic runs here.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class AddressSearchBinding extends ViewDataBinding {

    @NonNull
    public final ImageButton backButton;
    @NonNull
    public final Button searchButton;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final EditText primaryInput;
    @NonNull
    public final EditText secondaryInput;
    @NonNull
    public final EditText tertiaryInput;
    @NonNull
    public final EditText quaternaryInput;
    @NonNull
    public final EditText quinaryInput;
    @NonNull
    public final FrameLayout containerLayout;
    @NonNull
    public final ImageView iconImage;
    @NonNull
    public final TextView headerText;

    /**
     * Views are matched by position only, so a subclass must pass them in this exact parameter
     * order. Swapping two EditText arguments would still compile but would wire the wrong inputs
     * to the wrong fields.
     */
    public AddressSearchBinding(Object bindingComponent,
                                View root,
                                int localFieldCount,
                                ImageButton backButton,
                                Button searchButton,
                                TextView titleText,
                                EditText primaryInput,
                                EditText secondaryInput,
                                EditText tertiaryInput,
                                EditText quaternaryInput,
                                EditText quinaryInput,
                                FrameLayout containerLayout,
                                ImageView iconImage,
                                LinearLayout headerLayout,
                                RelativeLayout searchLayout,
                                TextView headerText) {
        // The superclass must be set up before any view field is assigned. It records the root and
        // prepares room for localFieldCount observed fields.
        super(bindingComponent, root, localFieldCount);
        this.backButton = backButton;
        this.searchButton = searchButton;
        this.titleText = titleText;
        this.primaryInput = primaryInput;
        this.secondaryInput = secondaryInput;
        this.tertiaryInput = tertiaryInput;
        this.quaternaryInput = quaternaryInput;
        this.quinaryInput = quinaryInput;
        this.containerLayout = containerLayout;
        this.iconImage = iconImage;
        this.headerText = headerText;
    }
}
