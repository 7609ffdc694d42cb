/*
 * Combines a list's hash with a seed as (hash + seed) * k, with int overflow wrapping.
 */
package app.math2;

import java.util.List;

public final class ListHashing {
    public static int hashCodeCombine(List list, int seed, int k) {
        return (list.hashCode() + seed) * k;
    }
}
