/*
 * Performs one step of a combined hash code for a packed Compose Color: the color's own hash is
 * added to the running value, and the sum is multiplied. For example, initialHashCode 0 and
 * multiplier 31 return 31 times the color hash. int overflow wraps silently.
 */
package compose;

import androidx.compose.ui.graphics.Color;

public final class ColorHashing {

    public static int hashColor(long color, int initialHashCode, int multiplier) {
        int result = initialHashCode;
        int hash = Color.hashCode_impl(color);
        result = result + hash;
        result = result * multiplier;
        return result;
    }
}
