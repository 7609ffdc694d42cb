/*
 * Navigation directions from the login-select screen to the Facebook registration screen, carrying
 * one SocialProfile. The constructor stores the profile in the arguments map, and getArguments
 * copies it into a Bundle under the same key. equals and hashCode compare instances by that stored
 * profile.
 */
package login;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.jalderex.core.domain.entity.social.SocialProfile;

import java.io.Serializable;
import java.util.HashMap;

import res.R;

public class RegisterFacebookAction implements NavDirections {
    public final HashMap arguments;

    /**
     * A null profile is rejected, so after construction the map holds a non-null profile under
     * "socialProfile" unless it is changed from outside.
     */
    public RegisterFacebookAction(SocialProfile socialProfile) {
        this.arguments = new HashMap();
        if (socialProfile == null) {
            throw new IllegalArgumentException("Argument \"socialProfile\" is marked as non-null but was passed a null value.");
        }
        this.arguments.put("socialProfile", socialProfile);
    }

    @Override
    @NonNull
    public Bundle getArguments() {
        Bundle bundle = new Bundle();
        if (this.arguments.containsKey("socialProfile")) {
            SocialProfile socialProfile = (SocialProfile) this.arguments.get("socialProfile");
            // The test is on the declared class, not the value, so every call takes the same
            // branch. A null value goes through putParcelable, since cast lets null through
            // unchanged.
            if (Parcelable.class.isAssignableFrom(SocialProfile.class) || socialProfile == null) {
                bundle.putParcelable("socialProfile", Parcelable.class.cast(socialProfile));
            } else {
                // A profile type that is neither Parcelable nor Serializable cannot go into a
                // Bundle, so building the Bundle fails here.
                if (!Serializable.class.isAssignableFrom(SocialProfile.class)) {
                    throw new UnsupportedOperationException(SocialProfile.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                }
                bundle.putSerializable("socialProfile", Serializable.class.cast(socialProfile));
            }
        }
        return bundle;
    }

    @Override
    public int getActionId() {
        return R.id.action_loginSelectFragment_to_registerFacebookFragment;
    }

    @NonNull
    public SocialProfile getSocialProfile() {
        return (SocialProfile) this.arguments.get("socialProfile");
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj != null && RegisterFacebookAction.class == obj.getClass()) {
                RegisterFacebookAction registerFacebookAction = (RegisterFacebookAction) obj;
                if (this.arguments.containsKey("socialProfile") == registerFacebookAction.arguments.containsKey("socialProfile")) {
                    // Two actions match when key presence agrees and their profiles are equal, or
                    // both profiles are null.
                    if (getSocialProfile() == null ? registerFacebookAction.getSocialProfile() != null : !getSocialProfile().equals(registerFacebookAction.getSocialProfile())) {
                        return false;
                    }
                    return true;
                }
                return false;
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // For a profile hash h, the result is (h + 31) * 31 plus the action id. A null profile
        // counts as 0, which gives 961 plus the id.
        return (((getSocialProfile() != null ? getSocialProfile().hashCode() : 0) + 31) * 31) + R.id.action_loginSelectFragment_to_registerFacebookFragment;
    }

    @Override
    public String toString() {
        return "ActionLoginSelectFragmentToRegisterFacebookFragment(actionId=" + R.id.action_loginSelectFragment_to_registerFacebookFragment + "){socialProfile=" + getSocialProfile() + "}";
    }
}
