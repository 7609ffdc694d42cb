/*
 * Parses and rebuilds the password reset destination's argument. fromBundle is the only way to
 * create an instance, and it rejects a Bundle without "token" or with a null token, so getToken
 * always returns a string. toBundle writes the token back under the same key.
 */
package app.password;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import java.util.HashMap;

/**
 * Navigation arguments of the password reset destination: the required string "token" that the
 * reset e-mail's link brings.
 */
public class PasswordResetArgs implements NavArgs {
    private final HashMap arguments = new HashMap();

    private PasswordResetArgs() {
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public static PasswordResetArgs fromBundle(@NonNull Bundle bundle) {
        PasswordResetArgs result = new PasswordResetArgs();
        bundle.setClassLoader(PasswordResetArgs.class.getClassLoader());
        // A Bundle without the key fails at this first check, and one holding a null token fails
        // at the second.
        if (!bundle.containsKey("token")) {
            throw new IllegalArgumentException("Required argument \"token\" is missing and does not have an android:defaultValue");
        }
        String token = bundle.getString("token");
        if (token == null) {
            throw new IllegalArgumentException("Argument \"token\" is marked as non-null but was passed a null value.");
        }
        result.arguments.put("token", token);
        return result;
    }

    @NonNull
    public String getToken() {
        return (String) arguments.get("token");
    }

    @NonNull
    public Bundle toBundle() {
        Bundle result = new Bundle();
        // This is skipped only for a map without the key, which fromBundle never produces.
        if (arguments.containsKey("token")) {
            result.putString("token", (String) arguments.get("token"));
        }
        return result;
    }
}
