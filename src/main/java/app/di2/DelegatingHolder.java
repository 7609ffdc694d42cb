/*
 * Wraps another DataSource, fixed at construction, and offers a shared volatile slot for one
 * instance.
 */
package app.di2;

import androidx.annotation.NonNull;

public class DelegatingHolder implements DataSource {
    public static volatile DelegatingHolder instance = null;
    public final DataSource delegate;

    public DelegatingHolder(@NonNull DataSource delegate) {
        this.delegate = delegate;
    }
}
