// Stand-in for KeyboardVisibilityEvent (net.yslibrary.keyboardvisibilityevent, not served here):
// tells the listener when the soft keyboard opens or closes, judged from the visible part of the
// activity window, until the lifecycle owner is destroyed.
package net.yslibrary.android.keyboardvisibilityevent;

public interface KeyboardVisibilityEventListener {
    void onVisibilityChanged(boolean isOpen);
}
