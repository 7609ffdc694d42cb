/*
 * Inflates a ScrollView layout where an e-mail address is typed twice, and wraps its sign-in
 * button, the two e-mail fields and the first input wrapper. inflate finds each child by id,
 * builds a nested ImageOnlyBinding from the header image, and passes ten arguments by position to
 * the constructor, which renames them into its fields.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import br.com.jalrelix.aluguel.R;

import com.google.android.material.textfield.TextInputLayout;

/**
 * Binding of fragment_register_facebook_email: a ScrollView root with the e-mail typed twice
 * (editEmail, editEmailConfirm) and the button buttonSigning.
 */
public final class ScrollInputFormBinding implements ViewBinding {

    @NonNull
    public final ScrollView rootView;

    @NonNull
    public final Button buttonSigning;

    @NonNull
    public final EditText editEmail;

    @NonNull
    public final EditText editEmailConfirm;

    @NonNull
    public final TextInputLayout inputLayout1;

    /**
     * Renamings by position: action becomes buttonSigning, editText1 becomes editEmail and
     * editText2 becomes editEmailConfirm, so inflate must pass edit_email before
     * edit_email_confirm.
     */
    public ScrollInputFormBinding(@NonNull ScrollView rootView, @NonNull Button action,
            @NonNull EditText editText1, @NonNull EditText editText2,
            @NonNull ImageOnlyBinding mmButton3, @NonNull TextInputLayout inputLayout1,
            @NonNull TextInputLayout inputLayout2, @NonNull TextView mmText2,
            @NonNull TextView mmText3, @NonNull TextView mmText4) {
        this.rootView = rootView;
        this.buttonSigning = action;
        this.editEmail = editText1;
        this.editEmailConfirm = editText2;
        this.inputLayout1 = inputLayout1;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ScrollInputFormBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with parent and attachToRoot false still builds layout params from parent; the
        // root is added to parent below only if requested.
        View root = inflater.inflate(R.layout.fragment_register_facebook_email, parent, false);
        // A true attachToParent requires a non-null parent, since addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        // The header image is looked up once and used as both the root and the image of the nested
        // ImageOnlyBinding.
        AppCompatImageView header = root.findViewById(R.id.lay_login_header);
        // The argument order sets each field: button_signing goes to action and input_email to
        // inputLayout1, and text_title, text_description and text_info fill the last three
        // TextView slots in that order; each findViewById result is cast to its parameter type.
        return new ScrollInputFormBinding((ScrollView) root, root.findViewById(R.id.button_signing),
                root.findViewById(R.id.edit_email), root.findViewById(R.id.edit_email_confirm),
                new ImageOnlyBinding(header, header), root.findViewById(R.id.input_email),
                root.findViewById(R.id.input_email_confirm), root.findViewById(R.id.text_title),
                root.findViewById(R.id.text_description), root.findViewById(R.id.text_info));
    }
}
