/*
 * Static helpers: a null-tolerant equality test, and argument checks that return a positive int or
 * long unchanged or throw IllegalArgumentException, e.g. checkPositiveInt(0, "size") reports "size
 * > 0 required but it was 0".
 */
package app.support;

import functions.Equivalence;

public final class CheckUtils {

    public static final Equivalence<Object, Object> defaultEquivalence = new DefaultEquivalence();

    public static final class DefaultEquivalence implements Equivalence<Object, Object> {
    }

    public static boolean equal(Object o1, Object o2) {
        // The identity test makes two nulls equal; a null o1 with a non-null o2 gives false
        // without calling equals.
        return o1 == o2 || (o1 != null && o1.equals(o2));
    }

    public static int checkPositiveInt(int size, String name) {
        if (size <= 0) {
            throw new IllegalArgumentException(name + " > 0 required but it was " + size);
        }

        return size;
    }

    public static long checkPositiveLong(long size, String name) {
        if (size <= 0) {
            throw new IllegalArgumentException(name + " > 0 required but it was " + size);
        }

        return size;
    }
}
