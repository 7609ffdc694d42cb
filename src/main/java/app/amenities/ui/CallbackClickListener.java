/*
 * Adapts a Kotlin no-argument function to a View click listener, so a click on the view runs the
 * stored function. The kind value is kept on the instance but does not change the outcome: every
 * branch of onClick, default included, makes the same single call.
 */
package app.amenities.ui;

import android.view.View;

import kotlin.jvm.functions.Function0;

public final class CallbackClickListener implements View.OnClickListener {
    public final int kind;
    public final Function0 listener;

    @Override
    public final void onClick(View view) {
        // Each case is identical, so any kind, including values outside 0 to 9, ends in one invoke
        // of the listener, and the clicked view is ignored.
        switch (kind) {
            case 0:
                {
                    listener.invoke();
                    return;
                }
            case 1:
                {
                    listener.invoke();
                    return;
                }
            case 2:
                {
                    listener.invoke();
                    return;
                }
            case 3:
                {
                    listener.invoke();
                    return;
                }
            case 4:
                {
                    listener.invoke();
                    return;
                }
            case 5:
                {
                    listener.invoke();
                    return;
                }
            case 6:
                {
                    listener.invoke();
                    return;
                }
            case 7:
                {
                    listener.invoke();
                    return;
                }
            case 8:
                {
                    listener.invoke();
                    return;
                }
            case 9:
                {
                    listener.invoke();
                    return;
                }
            default:
                {
                    listener.invoke();
                    return;
                }
        }
    }

    /**
     * The switch has only a default branch, so the listener is stored whatever the kind is.
     */
    public CallbackClickListener(Function0 listener, int kind) {
        this.kind = kind;
        switch (kind) {
            default:
                this.listener = listener;
                break;
        }
    }
}
