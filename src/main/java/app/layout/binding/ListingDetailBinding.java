/*
 * Holds final references to a set of text, image and button views plus a toolbar from one layout,
 * fixed at construction. getRoot returns the root ConstraintLayout passed first, so the binding
 * stays paired with that view tree.
 */
package app.layout.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

public final class ListingDetailBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final TextView addressText;

  @NonNull
  public final Button actionButton;

  @NonNull
  public final TextView descriptionText;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final ImageView photoImage;

  @NonNull
  public final TextView priceText;

  @NonNull
  public final Button secondaryButton;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final TextView swipeHintText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Nineteen views arrive by position, with several TextViews, Buttons, Guidelines and
   * ConstraintLayouts in a row, so swapping two of the same type compiles and binds the wrong
   * widget. The argument order also differs from the field order: actionButton is the sixth
   * argument but the third field.
   */
  public ListingDetailBinding(@NonNull ConstraintLayout rootLayout, @NonNull TextView addressText,
      @NonNull TextView badgeText, @NonNull TextView descriptionText,
      @NonNull ConstraintLayout descriptionCard, @NonNull Button actionButton,
      @NonNull TextView detailText, @NonNull TextView priceText,
      @NonNull ConstraintLayout contentLayout, @NonNull Guideline detailLeftGuide,
      @NonNull ImageView photoImage, @NonNull Button secondaryButton, @NonNull TextView statusText,
      @NonNull TextView subtitleText, @NonNull TextView swipeHintText, @NonNull ScrollView scrollView,
      @NonNull Guideline statusTopGuide, @NonNull TextView titleText, @NonNull Toolbar toolbar) {
    // Fields are assigned from arguments with matching names. statusText comes from the thirteenth
    // argument and titleText from the eighteenth, so a caller must follow the parameter order, not
    // the field order.
    this.rootLayout = rootLayout;
    this.addressText = addressText;
    this.actionButton = actionButton;
    this.descriptionText = descriptionText;
    this.statusText = statusText;
    this.photoImage = photoImage;
    this.priceText = priceText;
    this.secondaryButton = secondaryButton;
    this.contentLayout = contentLayout;
    this.swipeHintText = swipeHintText;
    this.titleText = titleText;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootLayout;
  }
}
