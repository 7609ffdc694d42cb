/*
 * Holds direct references to a dialog's root layout and its two buttons, so callers reach them
 * without looking views up by id; getRoot returns the layout passed in.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class DialogButtonsBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final Button negativeButton;

    @NonNull
    public final Button positiveButton;

    public DialogButtonsBinding(@NonNull ConstraintLayout root, @NonNull Button negativeButton, @NonNull Button positiveButton, @NonNull TextView toolbarSubtitleText, @NonNull TextView toolbarTitleText) {
        this.root = root;
        this.negativeButton = negativeButton;
        this.positiveButton = positiveButton;
    }

    @Override
    @NonNull
    public View getRoot() {
        // The field is final, so this always returns the same layout instance that was given to
        // the constructor.
        return this.root;
    }

}
