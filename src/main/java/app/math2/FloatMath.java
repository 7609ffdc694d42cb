/*
 * Computes (guess - param * f) * currentGuess in plain float arithmetic.
 */
package app.math2;

public final class FloatMath {
    public static float newtonIteration(float param, float f, float guess, float currentGuess) {
        return (guess - param * f) * currentGuess;
    }
}
