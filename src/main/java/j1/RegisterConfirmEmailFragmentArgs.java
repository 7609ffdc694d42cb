/*
 * Moves the required e-mail string between a Bundle and a typed getter. The constructor is
 * private, so fromBundle is the only way to build an instance. It fills the map only after
 * checking that the key exists and holds a non-null string. toBundle writes the value back under
 * the same key.
 */
package j1;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import java.util.HashMap;

/**
 * Navigation arguments of the destination: the required string "email".
 */
public class RegisterConfirmEmailFragmentArgs implements NavArgs {
    private final HashMap arguments = new HashMap();

    private RegisterConfirmEmailFragmentArgs() {
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public static RegisterConfirmEmailFragmentArgs fromBundle(@NonNull Bundle bundle) {
        RegisterConfirmEmailFragmentArgs result = new RegisterConfirmEmailFragmentArgs();
        // The class loader is set before any read, so the bundle's contents load with this class's
        // loader.
        bundle.setClassLoader(RegisterConfirmEmailFragmentArgs.class.getClassLoader());
        // A key that is present but mapped to null passes this check and is caught by the null
        // test below.
        if (!bundle.containsKey("email")) {
            throw new IllegalArgumentException("Required argument \"email\" is missing and does not have an android:defaultValue");
        }
        String email = bundle.getString("email");
        if (email == null) {
            throw new IllegalArgumentException("Argument \"email\" is marked as non-null but was passed a null value.");
        }
        result.arguments.put("email", email);
        return result;
    }

    @NonNull
    public String getEmail() {
        return (String) arguments.get("email");
    }

    @NonNull
    public Bundle toBundle() {
        Bundle result = new Bundle();
        if (arguments.containsKey("email")) {
            result.putString("email", (String) arguments.get("email"));
        }
        return result;
    }
}
