package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

/**
 * Binding for a FrameLayout root, with laySignUpIndicator, a second FrameLayout, held in its own
 * field apart from rootView.
 */
public final class FrameLayoutBinding implements ViewBinding {

    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final AppCompatButton button1;

    @NonNull
    public final FrameLayout laySignUpIndicator;

    public FrameLayoutBinding(@NonNull FrameLayout rootView, @NonNull AppCompatButton button1,
            @NonNull FrameLayout laySignUpIndicator, @NonNull AppCompatImageView mmButton2,
            @NonNull ImageOnlyBinding layLoginHeade, @NonNull TextView mmText1,
            @NonNull TextView mmText2) {
        this.rootView = rootView;
        this.button1 = button1;
        this.laySignUpIndicator = laySignUpIndicator;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
