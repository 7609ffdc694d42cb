/*
 * A Runnable that hands a stored Function0 to one of four runCommand helpers, chosen by type.
 * Types 0, 1 and 2 each pick their own helper, and any other value uses the
 * ConstraintSetForInlineDsl one. Every constructor path stores the command unchanged, so type only
 * affects run.
 */
package app.ui.callbacks;

import androidx.compose.ui.platform.AndroidComposeView$snapshotObserver$1;
import androidx.compose.ui.viewinterop.AndroidViewHolder$onCommitAffectingUpdate$1;
import androidx.compose.ui.viewinterop.AndroidViewHolder$snapshotObserver$1;
import androidx.constraintlayout.compose.ConstraintSetForInlineDsl$observer$1;

import kotlin.jvm.functions.Function0;

public final class SnapshotRunnable implements Runnable {
   public final int type;
   public final Function0 command;

   public SnapshotRunnable(Function0 command, int type) {
      this.type = type;
      // All three branches assign the same value. Splitting them keeps the final field assigned
      // exactly once on each path.
      if (type != 1) {
         if (type != 2) {
            this.command = command;
            return;
         }
         this.command = command;
         return;
      }
      this.command = command;
   }

   @Override
   public final void run() {
      switch(this.type) {
         case 0:
            AndroidComposeView$snapshotObserver$1.runCommand(this.command);
            break;
         case 1:
            AndroidViewHolder$onCommitAffectingUpdate$1.runCommand(this.command);
            break;
         case 2:
            AndroidViewHolder$snapshotObserver$1.runCommand(this.command);
            break;
         default:
            ConstraintSetForInlineDsl$observer$1.runCommand(this.command);
      }

   }
}
