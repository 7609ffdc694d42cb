package values;

/**
 * A part of a text that is joined to a string through its toString.
 */
public interface TextPart {
}
