package s5;

import androidx.annotation.RestrictTo;

/** Contador estático que só é decrementado enquanto for positivo. */
@RestrictTo(RestrictTo.Scope.LIBRARY)
public class c_2 {
    public static int a;

    /** Decrementa o contador, se positivo; sempre retorna 0. */
    public static float a(String traceName) {
        // traceName is not read; this method never takes the counter below zero.
        if (a > 0) {
            a--;
        }
        return 0.0F;
    }
}
