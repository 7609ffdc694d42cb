/*
 * One shared instance, INSTANCE, whose text form comes from its base.
 */
package app.util2;

public final class NoneMatcher extends NoneMatcherBase {
  public static final NoneMatcher INSTANCE = new NoneMatcher();

  @Override
  public boolean matches(char c) {
    throw null;
  }

}
