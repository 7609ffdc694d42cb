/*
 * Binding of the player activity's layout with a single inflate entry point. Only the root and the
 * toolbar are exposed as fields.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import br.com.jalrelix.aluguel.R;

/**
 * View binding of activity_youtube_player: the toolbar above the player's container.
 */
public final class ActivityYoutubePlayerBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final Toolbar toolbar;

    /**
     * Private, so inflate is the only way to get an instance.
     */
    private ActivityYoutubePlayerBinding(@NonNull LinearLayout rootView, @NonNull Toolbar toolbar) {
        this.rootView = rootView;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityYoutubePlayerBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflated without a parent and never attached, so the caller sets the root as content
        // itself.
        View root = inflater.inflate(R.layout.activity_youtube_player, null, false);
        // The root must be a LinearLayout or the cast throws; the toolbar is found by its id
        // anywhere in the tree.
        return new ActivityYoutubePlayerBinding((LinearLayout) root, root.findViewById(R.id.toolbar));
    }
}
