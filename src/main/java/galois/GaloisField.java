/*
 * Builds exponent and logarithm tables for a binary Galois field, so multiplying two nonzero
 * elements means adding their logs modulo size-1 and looking up the sum. The constructor fills
 * expTable by repeated doubling reduced by the primitive polynomial, then inverts it into
 * logTable. multiply reads both tables.
 */
package galois;

public final class GaloisField {

    public static final GaloisField FIELD_4201 = new GaloisField(4201, 4096, 1); // x^12 + x^6 + x^5 + x^3 + 1
    public static final GaloisField FIELD_1033 = new GaloisField(1033, 1024, 1); // x^10 + x^3 + 1
    public static final GaloisField FIELD_67 = new GaloisField(67, 64, 1); // x^6 + x + 1
    public static final GaloisField FIELD_19 = new GaloisField(19, 16, 1); // x^4 + x + 1
    public static final GaloisField FIELD_285 = new GaloisField(0x11D, 256, 0); // x^8 + x^4 + x^3 + x^2 + 1
    public static final GaloisField FIELD_301 = new GaloisField(0x12D, 256, 1); // x^8 + x^5 + x^3 + x^2 + 1

    public final int size;
    public final int primitive;
    public final int generatorBase;
    public final int[] expTable;
    public final int[] logTable;
    public final GaloisPolynomial zero;

    public GaloisField(int primitive, int size, int b) {
        this.primitive = primitive;
        this.size = size;
        this.generatorBase = b;

        // With FIELD_19 (size 16, primitive 19), doubling gives 1, 2, 4, 8, then reaches 16, so 16
        // XOR 19 = 3 and expTable[4] is 3.
        expTable = new int[size];
        logTable = new int[size];
        int x = 1;
        for (int i = 0; i < size; i++) {
            expTable[i] = x;
            x <<= 1; // x = x * 2; we're assuming the generator alpha is 2
            if (x >= size) {
                x ^= primitive;
                x &= size - 1;
            }
        }
        // Only the first size-1 exponents are inverted, and logTable[0] stays 0, so multiply has
        // to catch zero first.
        for (int i = 0; i < size - 1; i++) {
            logTable[expTable[i]] = i;
        }

        zero = new GaloisPolynomial(this, new int[]{0});
        new GaloisPolynomial(this, new int[]{1});

    }

    /**
     * Multiplies two field elements.
     */
    public int multiply(int a, int b) {
        if (a == 0 || b == 0) {
            return 0;
        }
        // In that field, multiply(2, 8) adds logs 1 and 3 to get 4 and returns 3; the modulo wraps
        // a log sum such as 10 + 9 = 19 back to 4.
        return expTable[(logTable[a] + logTable[b]) % (size - 1)];
    }

    @Override
    public String toString() {
        // FIELD_285 prints as GF(0x11d,256), because toHexString gives lowercase digits.
        return "GF(0x" + Integer.toHexString(primitive) + ',' + size + ')';
    }

}
