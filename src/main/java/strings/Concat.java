/*
 * Joins s with f's string form; Java concatenation writes either operand as "null" when it is
 * null.
 */
package strings;

import values.TextPart;

public final class Concat {

    public static String concat(String s, TextPart f) {
        return s + f;
    }
}
