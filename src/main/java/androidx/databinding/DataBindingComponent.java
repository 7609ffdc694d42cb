package androidx.databinding;

/**
 * The component that data binding hands to bindings for adapters held by instances. The Gradle
 * build generates it from the project's binding adapters; none of this project's adapters needs an
 * instance, so it has no getters.
 */
public interface DataBindingComponent {
}
