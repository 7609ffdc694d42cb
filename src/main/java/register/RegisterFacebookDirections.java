/*
 * Navigation directions that carry a SocialProfile, as a Parcelable, to the Facebook register
 * destination.
 */
package register;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.jalderex.core.domain.entity.social.SocialProfile;

import br.com.jalrelix.aluguel.R;

/**
 * Directions from the register screen to the Facebook register screen. The account graph has no action out of the
 * register screen, so the destination's own id is navigated to.
 */
public final class RegisterFacebookDirections implements NavDirections {
    private final SocialProfile socialProfile;

    /**
     * The constructor only stores the profile. getArguments puts it into a fresh Bundle each time
     * it is called.
     */
    public RegisterFacebookDirections(@NonNull SocialProfile socialProfile) {
        this.socialProfile = socialProfile;
    }

    @Override
    public int getActionId() {
        return R.id.registerFacebookFragment;
    }

    @Override
    @NonNull
    public Bundle getArguments() {
        Bundle bundle = new Bundle();
        // "socialProfile" is the key RegisterFacebookFragmentArgs.fromBundle requires. A bundle
        // without it makes fromBundle throw.
        bundle.putParcelable("socialProfile", socialProfile);
        return bundle;
    }
}
