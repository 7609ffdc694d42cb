/*
 * Describes the navigation action from the temporary-password screen to the
 * password-recovery-success screen, carrying one required "email" argument. The constructor stores
 * the email in the arguments map, and every other method reads it back from that map. getArguments
 * copies it into a Bundle for the navigation library, and getActionId, hashCode and toString all
 * use the same generated action ID.
 */
package app.navigation.auth;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import java.util.HashMap;

import resources.R;

public class TemporaryPasswordToRecoverySuccessAction implements NavDirections {
  /**
   * Keyed by argument name. The constructor always puts "email" here, so getEmail returns a
   * non-null string for any instance it builds.
   */
  public final HashMap arguments = new HashMap();


  public TemporaryPasswordToRecoverySuccessAction(String email, Boolean setNewPassword) {
    // Rejecting null here is what lets getEmail carry @NonNull and lets getArguments always emit
    // the key.
    if (email == null) {
      throw new IllegalArgumentException("Argument \"email\" is marked as non-null but was passed a null value.");
    }

    this.arguments.put("email", email);
  }

  @NonNull
  public String getEmail() {
    return (String) arguments.get("email");
  }

  @Override
  @SuppressWarnings("unchecked")
  public boolean equals(Object object) {
    if (this == object) {
      return true;
    }
    // Compares exact classes, so a subclass instance is never equal to this one.
    if (object == null || TemporaryPasswordToRecoverySuccessAction.class != object.getClass()) {
      return false;
    }

    TemporaryPasswordToRecoverySuccessAction that = (TemporaryPasswordToRecoverySuccessAction) object;

    if (arguments.containsKey("email") != that.arguments.containsKey("email")) {
      return false;
    }
    // Null-safe email comparison. The action ID is not compared because every instance of this
    // class returns the same one.
    if (getEmail() != null ? !getEmail().equals(that.getEmail()) : that.getEmail() != null) {
      return false;
    }

    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // With result starting at 1 and email hash h, this gives 31 + h. The next line gives 31 * (31
    // + h) + actionId.
    result = 31 * result + (getEmail() != null ? getEmail().hashCode() : 0);
    result = 31 * result + R.id.action_temporaryPasswordFragment_to_passwordRecoverySuccessFragment;
    return result;
  }

  @Override
  public String toString() {
    return "ActionTemporaryPasswordFragmentToPasswordRecoverySuccessFragment(actionId=" + R.id.action_temporaryPasswordFragment_to_passwordRecoverySuccessFragment + "){"
        + "email=" + getEmail()
        + "}";
  }

  @Override
  public int getActionId() {
    return R.id.action_temporaryPasswordFragment_to_passwordRecoverySuccessFragment;
  }

  @Override
  @NonNull
  @SuppressWarnings("unchecked")
  public Bundle getArguments() {
    Bundle result = new Bundle();
    // The check keeps "email" out of the Bundle only when the map lacks it, which the constructor
    // never allows.
    if (arguments.containsKey("email")) {
      String email = (String) arguments.get("email");
      result.putString("email", email);
    }
    return result;
  }
}
