/*
 * View binding for an information panel rooted in a RelativeLayout, holding its draw, title and
 * message text views as typed fields. Callers set the texts through these fields and use getRoot
 * to place the panel.
 */
package app.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class InfoPanelBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TextView txtDrawTooltip;

  @NonNull
  public final TextView txtTitleTooltip;

  @NonNull
  public final TextView txtMessageTooltip;

  public InfoPanelBinding(@NonNull RelativeLayout rootView, @NonNull TextView txtDrawTooltip,
      @NonNull TextView txtTitleTooltip, @NonNull TextView txtDrawOrRefTooltip,
      @NonNull TextView txtMessageTooltip) {
    this.rootView = rootView;
    this.txtDrawTooltip = txtDrawTooltip;
    this.txtTitleTooltip = txtTitleTooltip;
    this.txtMessageTooltip = txtMessageTooltip;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
