/*
 * Wraps a non-null File as a resource for the Glide image library. get returns the file itself,
 * its class is reported as the file's runtime class, and its size is always one.
 */
package app.glide;

import java.io.File;
import java.util.Objects;

import com.bumptech.glide.load.engine.Resource;

public class FileDataWrapper implements Resource {
    public final Object file;

    public FileDataWrapper(File file) {
        this.file = Objects.requireNonNull(file, "Argument must not be null");
    }

    @Override
    public Class getResourceClass() {
        return file.getClass();
    }


    @Override
    public final Object get() {
        return file;
    }

    @Override
    public final int getSize() {
        return 1;
    }

    @Override
    public void recycle() {
        // 空实现
    }
}
