/*
 * A dialog button listener that dismisses the dialog it is attached to. Two shared instances are
 * built once in the static block: AMENITIES with type 0 and SUGGESTIONS with type 1.
 */
package amenity.diff;

import android.content.DialogInterface;

import com.jalderex.filter.amenities.list.AmenitiesListFragment;

public final class DismissDialogListener implements DialogInterface.OnClickListener {
   public static final DismissDialogListener AMENITIES;
   public static final DismissDialogListener SUGGESTIONS;
   // Selects which screen's dialog this listener serves
   public final int type;

   static {
      AMENITIES = new DismissDialogListener(0);
      SUGGESTIONS = new DismissDialogListener(1);
   }

   /**
    * Any value other than 0 takes the default branch. Both branches end by calling dismiss.
    */
   public DismissDialogListener(int type) {
      this.type = type;
   }

   @Override
   public final void onClick(DialogInterface dialog, int which) {
      switch(this.type) {
         case 0:
            which = AmenitiesListFragment.initialValue;
            dialog.dismiss();
            break;
         default:
            dialog.dismiss();
      }

   }
}
