/*
 * Inflates the password-recovery success layout and wraps its ConstraintLayout root, its send
 * button and its e-mail TextView. inflate looks up five required children by id in a fixed order,
 * then either builds the binding from all of them or throws with the name of the first id it could
 * not find. The constructor stores three of the five views as fields.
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
import androidx.viewbinding.ViewBindings;

import resources.R;

public final class PasswordRecoverySuccessBinding implements ViewBinding {

  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton buttonSend;

  @NonNull
  public final TextView editEmail;

  /**
   * editEmail is typed TextView, not EditText, which matches the type that inflate looks up for
   * edit_email.
   */
  public PasswordRecoverySuccessBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton buttonSend, @NonNull TextView editEmail,
      @NonNull AppCompatImageView imageCheck, @NonNull TextView textDescription,
      @NonNull TextView textTitle) {
    this.rootView = rootView;
    this.buttonSend = buttonSend;
    this.editEmail = editEmail;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static PasswordRecoverySuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with parent and attachToRoot false gives the root layout params from parent
    // without adding it, so attachment below stays optional.
    View root = inflater.inflate(R.layout.fragment_password_recovery_success, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    // Leaving the block early keeps the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.button_send;
      // findChildViewById searches the children of root, not root itself, and returns null when
      // none of them has the id.
      AppCompatButton buttonSend = ViewBindings.findChildViewById(root, id);
      if (buttonSend == null) {
        break missingId;
      }

      id = R.id.edit_email;
      TextView editEmail = ViewBindings.findChildViewById(root, id);
      if (editEmail == null) {
        break missingId;
      }

      id = R.id.image_check;
      AppCompatImageView imageCheck = ViewBindings.findChildViewById(root, id);
      if (imageCheck == null) {
        break missingId;
      }

      id = R.id.text_description;
      TextView textDescription = ViewBindings.findChildViewById(root, id);
      if (textDescription == null) {
        break missingId;
      }

      id = R.id.text_title;
      TextView textTitle = ViewBindings.findChildViewById(root, id);
      if (textTitle == null) {
        break missingId;
      }

      // Reached only when all five lookups succeed; root is cast to ConstraintLayout, so a layout
      // with another root type would throw ClassCastException.
      return new PasswordRecoverySuccessBinding((ConstraintLayout) root, buttonSend, editEmail,
          imageCheck, textDescription, textTitle);
    }
    // getResourceName turns the int id into its full name in package:id/entry form, for example
    // ending in id/text_title, so the message names the missing view.
    String missingId = root.getResources().getResourceName(id);
    // Failing here at inflation time stops a binding from being created with a null required view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
