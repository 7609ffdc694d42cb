package app.util2;

public abstract class CharMatcher {
  /** Determines a true or false value for the given character. */
  public abstract boolean matches(char c);
}
