/*
 * View binding for a rating form whose root is a ScrollView, keeping the confirm button, icon
 * image and rating bar as typed fields. Callers read the rating and attach click handlers through
 * these fields without view lookups. getRoot returns the scroll view, so the whole form can be
 * added to a parent.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.adroitandroid.chipcloud.ChipCloud;

public final class RatingFormBinding implements ViewBinding {
  @NonNull
  public final ScrollView rootView;

  @NonNull
  public final Button confirmButton;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final RatingBar ratingBar;

  public RatingFormBinding(@NonNull ScrollView rootView, @NonNull Button confirmButton,
      @NonNull ChipCloud conversionsCloud, @NonNull ConstraintLayout formView,
      @NonNull ImageView iconImage, @NonNull RatingBar ratingBar, @NonNull TextView titleText,
      @NonNull TextView hintText) {
    this.rootView = rootView;
    this.confirmButton = confirmButton;
    this.iconImage = iconImage;
    this.ratingBar = ratingBar;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
