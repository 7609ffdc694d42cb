/*
 * Holds final references to selected views of a card layout, fixed at construction, and returns
 * the first constructor argument from getRoot so the binding stays paired with that view tree.
 */
package app.layout.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class CardLayoutBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final Button actionButton;

  @NonNull
  public final ConstraintLayout cardLayout;

  @NonNull
  public final ImageView firstImage;

  @NonNull
  public final ImageView secondImage;

  @NonNull
  public final ImageView thirdImage;

  @NonNull
  public final TextView labelText;

  /**
   * Takes fourteen views in a fixed positional order, many of the same type, so two TextView or
   * ImageView arguments can be swapped without a compile error; seven of them are stored in
   * fields.
   */
  public CardLayoutBinding(@NonNull ConstraintLayout rootLayout, @NonNull Button actionButton,
      @NonNull ConstraintLayout cardLayout, @NonNull ImageView firstImage,
      @NonNull TextView firstImageReason, @NonNull TextView firstLabel,
      @NonNull ScrollView scrollView, @NonNull ImageView secondImage,
      @NonNull TextView secondImageReason, @NonNull ImageView thirdImage,
      @NonNull TextView thirdImageReason, @NonNull TextView thirdLabel,
      @NonNull TextView title, @NonNull ConstraintLayout topContentLayout) {
    this.rootLayout = rootLayout;
    this.actionButton = actionButton;
    this.cardLayout = cardLayout;
    this.firstImage = firstImage;
    this.secondImage = secondImage;
    this.thirdImage = thirdImage;
    // labelText takes the view passed as title, not firstLabel or thirdLabel.
    this.labelText = title;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootLayout;
  }
}
