/*
 * View binding for a card-swiping screen rooted in a ConstraintLayout. It exposes the bottom bar,
 * back button, loading progress bar and ViewPager as typed fields. Callers can fill the pager,
 * toggle the progress bar and handle the back button without view lookups, and getRoot returns the
 * root view.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

public final class SwipeCardsBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout bottomBar;

  @NonNull
  public final ImageButton backButton;

  @NonNull
  public final ProgressBar loadingProgress;

  @NonNull
  public final ViewPager pager;

  public SwipeCardsBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout bottomBar,
      @NonNull ImageButton backButton, @NonNull ProgressBar loadingProgress,
      @NonNull TextView pagerInfoOverlay, @NonNull ViewPager pager) {
    this.rootView = rootView;
    this.bottomBar = bottomBar;
    this.backButton = backButton;
    this.loadingProgress = loadingProgress;
    this.pager = pager;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
