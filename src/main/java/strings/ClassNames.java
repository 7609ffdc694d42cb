/*
 * Appends the binary name of value's runtime class to sb and returns sb's entire content,
 * including any text already in it. A null value throws NullPointerException.
 */
package strings;

import values.DescribedValue;

public final class ClassNames {

    public static String appendClassName(DescribedValue value, StringBuilder sb) {
        sb.append(value.getClass().getName());
        return sb.toString();
    }
}
