/*
 * Holds a single compile-time int constant. Its value is outside every other class's range.
 */
package resources2;

public final class IntegerRes {
    public static final int transaction_proposal_list_number_people = 2130903043;
}
