/*
 * Reads and writes the destination's single argument, a SocialProfile under "socialProfile". The
 * constructor is private, so fromBundle is the only way to build an instance, and toBundle writes
 * the same key back.
 */
package registerfacebook;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import com.jalderex.core.domain.entity.social.SocialProfile;

import java.util.HashMap;

/**
 * Navigation arguments of the destination: the required SocialProfile "socialProfile".
 */
public class RegisterFacebookFragmentArgs implements NavArgs {
    private final HashMap arguments = new HashMap();

    private RegisterFacebookFragmentArgs() {
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public static RegisterFacebookFragmentArgs fromBundle(@NonNull Bundle bundle) {
        RegisterFacebookFragmentArgs result = new RegisterFacebookFragmentArgs();
        // The class loader is set before getParcelable so that the bundle can unparcel the
        // SocialProfile class.
        bundle.setClassLoader(RegisterFacebookFragmentArgs.class.getClassLoader());
        // A missing key and a null value are told apart, each with its own message. Both throw
        // IllegalArgumentException.
        if (!bundle.containsKey("socialProfile")) {
            throw new IllegalArgumentException("Required argument \"socialProfile\" is missing and does not have an android:defaultValue");
        }
        SocialProfile socialProfile = (SocialProfile) bundle.getParcelable("socialProfile");
        if (socialProfile == null) {
            throw new IllegalArgumentException("Argument \"socialProfile\" is marked as non-null but was passed a null value.");
        }
        result.arguments.put("socialProfile", socialProfile);
        return result;
    }

    @NonNull
    public SocialProfile getSocialProfile() {
        // Non-null after fromBundle, because fromBundle refuses a null profile.
        return (SocialProfile) arguments.get("socialProfile");
    }

    @NonNull
    public Bundle toBundle() {
        Bundle result = new Bundle();
        // The check leaves the bundle empty for an argument never set. After fromBundle the key is
        // always present.
        if (arguments.containsKey("socialProfile")) {
            result.putParcelable("socialProfile", (Parcelable) arguments.get("socialProfile"));
        }
        return result;
    }
}
