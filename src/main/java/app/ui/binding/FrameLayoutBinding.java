/*
 * Inflates a layout with a FrameLayout root and wraps it, keeping its send button and a second
 * FrameLayout. inflate finds the children by id, builds a nested ImageOnlyBinding for the header
 * image, and passes everything to the constructor by position.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import br.com.jalrelix.aluguel.R;

/**
 * Binding of fragment_register_confirm_email_success: a FrameLayout root, the button buttonSend, with laySignUpIndicator, a second FrameLayout, held in its own
 * field apart from rootView.
 */
public final class FrameLayoutBinding implements ViewBinding {

    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final AppCompatButton buttonSend;

    @NonNull
    public final FrameLayout laySignUpIndicator;

    /**
     * Parameter button1 is stored as buttonSend; laySignUpIndicator keeps its name and is a
     * separate view from rootView even though both are FrameLayouts.
     */
    public FrameLayoutBinding(@NonNull FrameLayout rootView, @NonNull AppCompatButton button1,
            @NonNull FrameLayout laySignUpIndicator, @NonNull AppCompatImageView mmButton2,
            @NonNull ImageOnlyBinding layLoginHeade, @NonNull TextView mmText1,
            @NonNull TextView mmText2) {
        this.rootView = rootView;
        this.buttonSend = button1;
        this.laySignUpIndicator = laySignUpIndicator;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static FrameLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToRoot false still gives the root layout params from parent;
        // the view is added to parent below only when asked.
        View root = inflater.inflate(R.layout.fragment_register_confirm_email_success, parent, false);
        // A true attachToParent needs a non-null parent, because addView is then called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        // The header is looked up once and passed as both arguments of ImageOnlyBinding, since
        // that binding's root is the image itself.
        AppCompatImageView header = root.findViewById(R.id.lay_login_header);
        // The casts follow the parameter types: lay_sign_up_indicator must be a FrameLayout and
        // image_check an AppCompatImageView, and text_title goes to mmText1 before
        // text_description goes to mmText2.
        return new FrameLayoutBinding((FrameLayout) root, root.findViewById(R.id.button_send),
                root.findViewById(R.id.lay_sign_up_indicator), root.findViewById(R.id.image_check),
                new ImageOnlyBinding(header, header), root.findViewById(R.id.text_title),
                root.findViewById(R.id.text_description));
    }
}
