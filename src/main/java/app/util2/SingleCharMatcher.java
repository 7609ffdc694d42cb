package app.util2;

public final class SingleCharMatcher extends CharMatcher {
  public final char character;

  public SingleCharMatcher(char character) {
    this.character = character;
  }

  @Override
  public boolean matches(char c) {
    return c == character;
  }

  @Override
  public String toString() {
    int value = this.character;
    char[] chars = {'\\', 'u', '\0', '\0', '\0', '\0'};
    // Writes the four hex digits of the character after a backslash and 'u', lowest digit last
    for (int i = 0; i < 4; i++) {
      chars[5 - i] = "0123456789ABCDEF".charAt(value & 0xf);
      value >>= 4;
    }
    return "CharMatcher.is('" + String.copyValueOf(chars) + "')";
  }

}
