/*
 * Argument and null checks that throw at once with a caller-supplied message. checkArgument and
 * checkNotNull turn the message into text with String.valueOf, so a null message prints as "null".
 * checkNotNull returns its reference, so a value can be checked and assigned in one expression.
 * checkArgumentFormatted builds its message only on failure, so the passing path does no string
 * work.
 */
package checks;

public final class Preconditions {

    public static void checkArgument(boolean expression, Object errorMessage) {
        if (!expression) {
            throw new IllegalArgumentException(String.valueOf(errorMessage));
        }
    }

    public static void checkArgumentFormatted(boolean expression,
                                              String errorMessageTemplate,
                                              Object... errorMessageArgs) {
        if (!expression) {
            // The capacity guesses 16 characters per argument, and StringBuilder grows past it if
            // needed. A null template or a null argument array throws NullPointerException here.
            StringBuilder sb = new StringBuilder(errorMessageTemplate.length() + (errorMessageArgs.length * 16));

            int i = 0;
            int start = 0;
            int length = errorMessageArgs.length;

            // Replaces each %s with the next argument, in order. For example, template "x=%s y=%s"
            // with (1, 2, 3) gives "x=1 y=2", and the leftover 3 is appended below as " [3]". With
            // only (1), the second %s stays as literal text.
            while (i < length) {
                final int placeholder = errorMessageTemplate.indexOf("%s", start);
                if (placeholder == -1) {
                    break;
                }

                sb.append(errorMessageTemplate, start, placeholder);
                sb.append(errorMessageArgs[i++]);
                start = placeholder + 2;
            }

            // Copies the text after the last substituted placeholder, including any %s that had no
            // argument.
            sb.append(errorMessageTemplate, start, errorMessageTemplate.length());

            // arguments without a placeholder are listed at the end
            if (i < errorMessageArgs.length) {
                sb.append(" [");
                sb.append(errorMessageArgs[i++]);

                while (i < errorMessageArgs.length) {
                    sb.append(", ");
                    sb.append(errorMessageArgs[i++]);
                }

                sb.append(']');
            }

            throw new IllegalArgumentException(sb.toString());
        }
    }

    public static <T> T checkNotNull(T reference, Object errorMessage) {
        if (reference == null) {
            throw new NullPointerException(String.valueOf(errorMessage));
        }

        return reference;
    }
}
