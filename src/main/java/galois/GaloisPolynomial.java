/*
 * Pairs a field with its coefficient array. Both are public and stored as the given references,
 * without copying.
 */
package galois;

/**
 * A polynomial over a GaloisField, coefficients from the highest degree down.
 */
public final class GaloisPolynomial {

    public final GaloisField field;
    public final int[] coefficients;

    public GaloisPolynomial(GaloisField field, int[] coefficients) {
        this.field = field;
        this.coefficients = coefficients;
    }
}
