/*
 * Navigation directions that carry the just-registered e-mail to the confirmation destination.
 */
package register;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import br.com.jalrelix.aluguel.R;

/**
 * Directions from the register screen to the e-mail confirmation screen, with the e-mail just registered. The account graph has no action out of the
 * register screen, so the destination's own id is navigated to.
 */
public final class RegisterEmailDirections implements NavDirections {
    private final String email;

    public RegisterEmailDirections(@NonNull String email) {
        this.email = email;
    }

    @Override
    public int getActionId() {
        // Used as the navigation target, so it must name a destination reachable in the current
        // graph.
        return R.id.registerConfirmEmailFragment;
    }

    @Override
    @NonNull
    public Bundle getArguments() {
        // A new Bundle is built on each call. The key "email" must match the argument name that
        // the confirmation destination reads.
        Bundle bundle = new Bundle();
        bundle.putString("email", email);
        return bundle;
    }
}
