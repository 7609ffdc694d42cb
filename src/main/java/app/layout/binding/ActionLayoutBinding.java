/*
 * Keeps the root ConstraintLayout and the action Button of one layout as final fields, and hands
 * the root back through ViewBinding.getRoot so a caller can attach or inspect the whole view tree.
 */
package app.layout.binding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ActionLayoutBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final Button actionButton;

  public ActionLayoutBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull Button actionButton, @NonNull TextView descriptionText, @NonNull TextView titleText) {
    this.rootLayout = rootLayout;
    this.actionButton = actionButton;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootLayout;
  }
}
