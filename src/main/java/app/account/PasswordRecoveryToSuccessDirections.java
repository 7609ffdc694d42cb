/*
 * Describes a navigation action to the password-recovery success destination that carries one
 * required "email" argument. The constructor stores the e-mail in the arguments map, and getEmail,
 * getArguments, equals, hashCode and toString all read it back from there. Two instances are equal
 * when they hold the same e-mail, because the action id is fixed for the class.
 */
package app.account;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import navigation.R;

import java.util.HashMap;

public class PasswordRecoveryToSuccessDirections implements NavDirections {

    public final HashMap arguments;

    /**
     * A null e-mail is rejected here, before it reaches the map, so a new instance is never built
     * with a missing argument.
     */
    public PasswordRecoveryToSuccessDirections(String email) {
        this.arguments = new HashMap();
        if (email == null) {
            throw new IllegalArgumentException("Argument \"email\" is marked as non-null but was passed a null value.");
        }
        this.arguments.put("email", email);
    }

    @NonNull
    public String getEmail() {
        return ((String) this.arguments.get("email"));
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        } else {
            if (object != null && PasswordRecoveryToSuccessDirections.class == object.getClass()) {
                PasswordRecoveryToSuccessDirections that = (PasswordRecoveryToSuccessDirections) object;
                // The key's presence is compared first, so a map holding "email" never equals one
                // without it, even if getEmail returns null for both.
                if (this.arguments.containsKey("email") != that.arguments.containsKey("email")) {
                    return false;
                }

                if (this.getEmail() != null) {
                    if (!this.getEmail().equals(that.getEmail())) {
                        return false;
                    }
                } else if (that.getEmail() != null) {
                    return false;
                }

                return true;
            } else {
                return false;
            }
        }
    }

    @Override
    public int getActionId() {
        return R.id.action_passwordRecoveryFragment_to_passwordRecoverySuccessFragment;
    }

    @Override
    @NonNull
    public Bundle getArguments() {
        Bundle bundle = new Bundle();
        // The bundle gets the string only when the key is present, so a missing key gives an empty
        // bundle rather than a null entry.
        if (this.arguments.containsKey("email")) {
            bundle.putString("email", (String) this.arguments.get("email"));
        }

        return bundle;
    }

    @Override
    public int hashCode() {
        int result = 1;
        // For an e-mail whose hashCode is h, result is 31 + h here, and the returned value is 31 *
        // (31 + h) + actionId, wrapping on int overflow. Equal e-mails therefore hash alike, which
        // matches equals.
        result = 31 * result + (this.getEmail() != null ? this.getEmail().hashCode() : 0);
        return 31 * result + R.id.action_passwordRecoveryFragment_to_passwordRecoverySuccessFragment;
    }

    @Override
    public String toString() {
        return "ActionPasswordRecoveryFragmentToPasswordRecoverySuccessFragment(actionId=" + R.id.action_passwordRecoveryFragment_to_passwordRecoverySuccessFragment + "){" + "email=" + this.getEmail() + "}";
    }
}
