/*
 * Navigation directions for a single action whose only argument is a required email. The
 * constructor throws on a null email and puts it in the arguments map. getArguments turns that map
 * entry into a Bundle keyed "email", and getActionId supplies the action resource. Two instances
 * are equal when their emails match. Their hash mixes the email with the action id.
 */
package app.login;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import java.util.HashMap;

import account.R;

public class ActionLoginEmailFragmentToTemporaryPasswordFragment implements NavDirections {
    /**
     * Holds only the "email" entry set by the constructor. Because the map is public and mutable,
     * removing the key leaves getArguments with an empty Bundle.
     */
    public final HashMap arguments;

    @SuppressWarnings("unchecked")
    public ActionLoginEmailFragmentToTemporaryPasswordFragment(String email) {
        this.arguments = new HashMap();
        if (email == null) {
            throw new IllegalArgumentException("Argument \"email\" is marked as non-null but was passed a null value.");
        }
        this.arguments.put("email", email);
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
        Bundle __result = new Bundle();
        if (this.arguments.containsKey("email")) {
            __result.putString("email", (String) this.arguments.get("email"));
        }
        return __result;
    }

    @NonNull
    public String getEmail() {
        return (String) this.arguments.get("email");
    }

    @Override
    @SuppressWarnings("unchecked")
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        // Requires an exact class match, so subclasses never compare equal.
        if (object == null || ActionLoginEmailFragmentToTemporaryPasswordFragment.class != object.getClass()) {
            return false;
        }
        ActionLoginEmailFragmentToTemporaryPasswordFragment that = (ActionLoginEmailFragmentToTemporaryPasswordFragment) object;
        // Presence of the key must match before the values are compared.
        if (this.arguments.containsKey("email") != that.arguments.containsKey("email")) {
            return false;
        }
        if (getEmail() != null) {
            return getEmail().equals(that.getEmail());
        }
        return that.getEmail() == null;
    }

    @Override
    @SuppressWarnings("unchecked")
    public int hashCode() {
        // Example: an email with hash h yields (h + 31) * 31 plus the action id. A null email
        // contributes 0 instead of h.
        return ((getEmail() != null ? getEmail().hashCode() : 0) + 31) * 31
                + R.id.action_loginEmailFragment_to_temporaryPasswordFragment;
    }

    @Override
    public int getActionId() {
        return R.id.action_loginEmailFragment_to_temporaryPasswordFragment;
    }

    @Override
    public String toString() {
        return "ActionLoginEmailFragmentToTemporaryPasswordFragment(actionId=" + R.id.action_loginEmailFragment_to_temporaryPasswordFragment + "){" + "email=" + getEmail() + "}";
    }
}
