/*
 * Binds a fixed adapter position to a click callback. Each click forwards that stored position
 * together with the clicked view.
 */
package app.ui.listeners;

import android.view.View;

public final class PositionClickListener implements View.OnClickListener {

  public final ItemClickCallback callback;
  /**
   * Captured at construction, so the listener keeps this value even if the item's position later
   * changes.
   */
  public final int position;

  public PositionClickListener(ItemClickCallback callback, int position) {
    this.callback = callback;
    this.position = position;
  }

  @Override
  public void onClick(View v) {
    callback.onItemClick(position, v);
  }

  public interface ItemClickCallback {
    void onItemClick(int position, View view);
  }
}
