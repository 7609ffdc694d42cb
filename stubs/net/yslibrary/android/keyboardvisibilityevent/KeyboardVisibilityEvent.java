// Stand-in for KeyboardVisibilityEvent (net.yslibrary.keyboardvisibilityevent, not served here):
// tells the listener when the soft keyboard opens or closes, judged from the visible part of the
// activity window, until the lifecycle owner is destroyed.
package net.yslibrary.android.keyboardvisibilityevent;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

import androidx.annotation.NonNull;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

public class KeyboardVisibilityEvent {
    /** Share of the screen height above which the hidden part is taken for the keyboard. */
    private static final double KEYBOARD_MIN_HEIGHT_RATIO = 0.15;

    /**
     * Unlike the library, this stub does not reject an activity whose window uses the
     * adjustNothing soft input mode; the library throws an IllegalArgumentException for it.
     */
    public static void setEventListener(Activity activity, LifecycleOwner lifecycleOwner, final KeyboardVisibilityEventListener listener) {
        final View root = activity.findViewById(android.R.id.content).getRootView();
        final ViewTreeObserver.OnGlobalLayoutListener layoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
            private boolean wasOpen = isOpen(root);

            @Override
            public void onGlobalLayout() {
                boolean open = isOpen(root);
                if (open != wasOpen) {
                    wasOpen = open;
                    listener.onVisibilityChanged(open);
                }
            }
        };
        root.getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);
        lifecycleOwner.getLifecycle().addObserver(new DefaultLifecycleObserver() {
            @Override
            public void onDestroy(@NonNull LifecycleOwner owner) {
                owner.getLifecycle().removeObserver(this);
                root.getViewTreeObserver().removeOnGlobalLayoutListener(layoutListener);
            }
        });
    }

    private static boolean isOpen(View root) {
        Rect visible = new Rect();
        root.getWindowVisibleDisplayFrame(visible);
        int screenHeight = root.getHeight();
        return screenHeight > 0 && screenHeight - visible.height() > screenHeight * KEYBOARD_MIN_HEIGHT_RATIO;
    }
}
