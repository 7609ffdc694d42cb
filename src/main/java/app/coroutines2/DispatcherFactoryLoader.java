/*
 * Returns the main-dispatcher factories as an iterator over a fixed one-element list holding an
 * AndroidDispatcherFactory.
 */
package app.coroutines2;

import java.util.Arrays;
import java.util.Iterator;
import java.util.ServiceConfigurationError;

import kotlinx.coroutines.android.AndroidDispatcherFactory;
import kotlinx.coroutines.internal.MainDispatcherFactory;

public final class DispatcherFactoryLoader {

    // Returns the available main dispatcher factories
    public static Iterator load() {
        try {
            return Arrays.asList(new MainDispatcherFactory[]{new AndroidDispatcherFactory()}).iterator();
        } catch (Throwable error) {
            // Any failure while creating the factory is rethrown as ServiceConfigurationError,
            // with the original throwable kept as its cause.
            throw new ServiceConfigurationError(error.getMessage(), error);
        }
    }

}
