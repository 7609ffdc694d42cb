/*
 * Returns a new StringBuilder holding prefix, value's toString and suffix, so callers can keep
 * appending. Null parts appear as "null".
 */
package strings;

import values.DescribedValue;

public final class MessageBuilder {

    public static StringBuilder buildMessage(String prefix, DescribedValue value, String suffix) {
        StringBuilder sb = new StringBuilder();
        sb.append(prefix);
        sb.append(value);
        sb.append(suffix);
        return sb;
    }
}
