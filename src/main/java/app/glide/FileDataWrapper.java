package app.glide;

import java.io.File;
import java.util.Objects;

import m6.i_2;

public class FileDataWrapper implements i_2 {
    public final Object file;

    public FileDataWrapper(File file) {
        this.file = Objects.requireNonNull(file, "Argument must not be null");
    }

    @Override
    public Class b() {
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
