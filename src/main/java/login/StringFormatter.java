/*
 * Formats with only the first count arguments, padding with nulls when count exceeds the array
 * length, then null-checks the result.
 */
package login;

import java.util.Arrays;

import kotlin.jvm.internal.Intrinsics;

public final class StringFormatter {
    public static final String format(Object[] args, int count, String format, String message) {
        String result = String.format(format, Arrays.copyOf(args, count));
        Intrinsics.checkNotNullExpressionValue(result, message);
        return result;
    }
}
