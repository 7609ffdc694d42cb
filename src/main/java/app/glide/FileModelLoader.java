package app.glide;

import androidx.annotation.NonNull;

import j6.d_2;

import java.io.File;
import java.io.IOException;

import m6.i_2;

public class FileModelLoader implements com.bumptech.glide.load.b_2 {
    @Override
    public i_2 a(@NonNull Object model, int width, int height, @NonNull d_2 options) throws IOException {
        return new FileDataWrapper((File) model);
    }

    @Override
    public boolean b(@NonNull Object model, @NonNull d_2 options) throws IOException {
        return true;
    }
}
