/*
 * The static inflate method is the entry point. It inflates the layout, finds each child by id on
 * the inflated root and passes them by position to the constructor, which keeps the root, the send
 * button and the title.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import br.com.jalrelix.aluguel.R;

/**
 * Binding of fragment_register_confirm_email: a ConstraintLayout root exposing the button
 * buttonSend and the TextView textTitle.
 */
public final class ConstraintTextBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final AppCompatButton buttonSend;

    @NonNull
    public final TextView textTitle;

    /**
     * Parameter names differ from field names: button1 becomes buttonSend and mmText2 becomes
     * textTitle, so the view for the title must be passed fifth.
     */
    public ConstraintTextBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatButton button1,
            @NonNull AppCompatImageView mmButton2, @NonNull TextView mmText1, @NonNull TextView mmText2,
            @NonNull TextView mmText3) {
        this.rootView = rootView;
        this.buttonSend = button1;
        this.textTitle = mmText2;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ConstraintTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToRoot false lets the inflater build layout params from parent
        // while leaving the view unattached; attaching is then done by hand just below.
        View root = inflater.inflate(R.layout.fragment_register_confirm_email, parent, false);
        // When attachToParent is true, parent must be non-null, since addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        // The generic findViewById result is inferred as each parameter type, so text_title lands
        // in mmText2, and a view of another class fails with ClassCastException.
        return new ConstraintTextBinding((ConstraintLayout) root, root.findViewById(R.id.button_send),
                root.findViewById(R.id.image_check), root.findViewById(R.id.text_description),
                root.findViewById(R.id.text_title), root.findViewById(R.id.edit_email));
    }
}
