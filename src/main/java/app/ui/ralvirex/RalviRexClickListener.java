/*
 * Click listener for the options of a RalviRexRadioGroup; it passes the clicked view to the
 * group's onOptionClicked. Each type value (0, 1, 2 or any other) runs the same steps, so type
 * only tells instances apart and never changes what a click does.
 */
package app.ui.ralvirex;

import android.view.View;

import com.jalderex.filter.ralvirex.radiogroup.RalviRexRadioGroup;

import kotlin.jvm.internal.Intrinsics;

public final class RalviRexClickListener implements View.OnClickListener {
   public final int type;
   public final RalviRexRadioGroup group;

   public RalviRexClickListener(RalviRexRadioGroup group, int type) {
      // Any int is accepted. Values outside 0 to 2 go to the default branch, which behaves like
      // the others.
      this.type = type;
      this.group = group;
   }

   @Override
   public final void onClick(View view) {
      switch(this.type) {
         case 0: {
            RalviRexRadioGroup group = this.group;
            int initialValue = RalviRexRadioGroup.INITIAL_VALUE;
            Intrinsics.checkNotNullParameter(group, "this$0");
            // This throws if a null view arrives, before the group is called.
            Intrinsics.checkNotNullExpressionValue(view, "it");
            group.onOptionClicked(view);
            break;
         }
         case 1: {
            RalviRexRadioGroup group = this.group;
            int initialValue = RalviRexRadioGroup.INITIAL_VALUE;
            Intrinsics.checkNotNullParameter(group, "this$0");
            Intrinsics.checkNotNullExpressionValue(view, "it");
            group.onOptionClicked(view);
            break;
         }
         case 2: {
            RalviRexRadioGroup group = this.group;
            int initialValue = RalviRexRadioGroup.INITIAL_VALUE;
            Intrinsics.checkNotNullParameter(group, "this$0");
            Intrinsics.checkNotNullExpressionValue(view, "it");
            group.onOptionClicked(view);
            break;
         }
         default: {
            RalviRexRadioGroup group = this.group;
            int initialValue = RalviRexRadioGroup.INITIAL_VALUE;
            Intrinsics.checkNotNullParameter(group, "this$0");
            Intrinsics.checkNotNullExpressionValue(view, "it");
            group.onOptionClicked(view);
         }
      }

   }
}
