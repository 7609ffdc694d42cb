/*
 * Gives each subclass the fixed text form CharMatcher.none() and leaves matches abstract.
 */
package app.util2;

public abstract class NoneMatcherBase extends CharMatcher {
  @Override
  public String toString() {
    return "CharMatcher.none()";
  }
}
