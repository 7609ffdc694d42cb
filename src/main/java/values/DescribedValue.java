package values;

/**
 * A value that messages describe through its toString or its class name.
 */
public interface DescribedValue {
}
