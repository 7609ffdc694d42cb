/*
 * Decodes any model into a FileDataWrapper and ignores width, height and options. handles accepts
 * every model, so a model that is not a File fails the cast in decode.
 */
package app.glide;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.Options;

import java.io.File;
import java.io.IOException;

import com.bumptech.glide.load.engine.Resource;

public class FileModelLoader implements com.bumptech.glide.load.ResourceDecoder {
    @Override
    public Resource decode(@NonNull Object model, int width, int height, @NonNull Options options) throws IOException {
        return new FileDataWrapper((File) model);
    }

    @Override
    public boolean handles(@NonNull Object model, @NonNull Options options) throws IOException {
        return true;
    }
}
