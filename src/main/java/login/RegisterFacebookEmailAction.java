/*
 * Navigation directions from the login-select screen to the Facebook email registration screen,
 * carrying one SocialProfile. The constructor stores the profile in the arguments map, and
 * getArguments copies it into a Bundle under the same key. equals and hashCode compare instances
 * by that stored profile.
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

public class RegisterFacebookEmailAction implements NavDirections {
    public final HashMap arguments;

    /**
     * A null profile throws, so after construction the map holds a non-null profile under
     * "socialProfile" unless it is changed from outside.
     */
    public RegisterFacebookEmailAction(SocialProfile socialProfile) {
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
            // The test looks at the declared class, so every call takes the same branch. A null
            // value is stored through putParcelable, because cast passes null unchanged.
            if (Parcelable.class.isAssignableFrom(SocialProfile.class) || socialProfile == null) {
                bundle.putParcelable("socialProfile", Parcelable.class.cast(socialProfile));
            } else {
                // A type that is neither Parcelable nor Serializable cannot go into a Bundle, so
                // building it fails here.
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
        // This id is what separates it from RegisterFacebookAction, and equals rejects any other
        // class before it compares profiles.
        return R.id.action_loginSelectFragment_to_registerFacebookEmailFragment;
    }

    @NonNull
    public SocialProfile getSocialProfile() {
        return (SocialProfile) this.arguments.get("socialProfile");
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj != null && RegisterFacebookEmailAction.class == obj.getClass()) {
                RegisterFacebookEmailAction registerFacebookEmailAction = (RegisterFacebookEmailAction) obj;
                if (this.arguments.containsKey("socialProfile") == registerFacebookEmailAction.arguments.containsKey("socialProfile")) {
                    // The actions are equal when key presence agrees and both profiles are equal
                    // or both are null.
                    if (getSocialProfile() == null ? registerFacebookEmailAction.getSocialProfile() != null : !getSocialProfile().equals(registerFacebookEmailAction.getSocialProfile())) {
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
        // With profile hash h the result is (h + 31) * 31 plus the action id; a null profile gives
        // 961 plus the id.
        return (((getSocialProfile() != null ? getSocialProfile().hashCode() : 0) + 31) * 31) + R.id.action_loginSelectFragment_to_registerFacebookEmailFragment;
    }

    @Override
    public String toString() {
        return "ActionLoginSelectFragmentToRegisterFacebookEmailFragment(actionId=" + R.id.action_loginSelectFragment_to_registerFacebookEmailFragment + "){socialProfile=" + getSocialProfile() + "}";
    }
}
