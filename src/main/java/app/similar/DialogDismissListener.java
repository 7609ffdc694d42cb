/*
 * Provides a button click listener that closes the dialog it was clicked in. Two shared instances
 * exist, one per kind. Both branches end by dismissing the dialog, whichever button index arrives
 * in "which".
 */
package app.similar;

import android.content.DialogInterface;

import br.com.jalrelix.imoveis.mvvmlive.similarProperties.SimilarPropertiesFragment;

import com.jalderex.filter.autocomplete.legacyview.suggestions.SuggestionsActivity;

public final class DialogDismissListener implements DialogInterface.OnClickListener {
    /**
     * Kind 1 falls through to the default branch. Any kind other than 0 behaves the same way.
     */
    public static final DialogDismissListener suggestionsDismiss = new DialogDismissListener(1);
    public static final DialogDismissListener similarPropertiesDismiss = new DialogDismissListener(0);
    /**
     * Only 0 selects the first branch. Every other value takes the default branch.
     */
    public final int kind;


    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (this.kind) {
            case 0: {
                final int defaultValue = SimilarPropertiesFragment.DEFAULT_VALUE;

                dialog.dismiss();
                return;
            }
            default: {
                final int defaultStateIndex = SuggestionsActivity.DEFAULT_STATE_INDEX;

                dialog.dismiss();
                return;
            }
        }
    }

    public DialogDismissListener(final int kind) {
        this.kind = kind;
    }
}
