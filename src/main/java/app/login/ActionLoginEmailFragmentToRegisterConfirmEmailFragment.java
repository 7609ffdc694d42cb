/*
 * Navigation directions for a single action that carries one required email argument. The
 * constructor rejects a null email and stores it in the arguments map. getArguments copies that
 * entry into a Bundle under the key "email" for the destination screen, and getActionId returns
 * the action resource. Equality compares only the email, while the hash mixes the email with the
 * action id, so two instances built from the same email are equal and hash alike.
 */
package app.login;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import java.util.HashMap;

import account.R;

public class ActionLoginEmailFragmentToRegisterConfirmEmailFragment implements NavDirections {
    /**
     * Holds only the "email" entry that the constructor puts there. The map is public and mutable,
     * so removing the key makes getArguments return an empty Bundle and getEmail return null.
     */
    public final HashMap arguments;

    @SuppressWarnings("unchecked")
    public ActionLoginEmailFragmentToRegisterConfirmEmailFragment(String email) {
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
        // Requires the exact same class, so a subclass instance is never equal to this one.
        if (object == null || ActionLoginEmailFragmentToRegisterConfirmEmailFragment.class != object.getClass()) {
            return false;
        }
        ActionLoginEmailFragmentToRegisterConfirmEmailFragment that = (ActionLoginEmailFragmentToRegisterConfirmEmailFragment) object;
        // An instance with the key never equals one without it, even when both values would read
        // as null.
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
        // Worked example: an email whose hash is h gives (h + 31) * 31 plus the action id. A null
        // email counts as 0, giving 31 * 31 plus the id.
        return ((getEmail() != null ? getEmail().hashCode() : 0) + 31) * 31
                + R.id.action_loginEmailFragment_to_registerConfirmEmailFragment;
    }

    @Override
    public int getActionId() {
        return R.id.action_loginEmailFragment_to_registerConfirmEmailFragment;
    }

    @Override
    public String toString() {
        return "ActionLoginEmailFragmentToRegisterConfirmEmailFragment(actionId=" + R.id.action_loginEmailFragment_to_registerConfirmEmailFragment + "){" + "email=" + getEmail() + "}";
    }
}
