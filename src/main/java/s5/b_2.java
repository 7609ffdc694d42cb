package s5;

import android.graphics.Bitmap;

import androidx.annotation.Nullable;

/** Fornece o bitmap de um recurso de imagem, ou null. */
public interface b_2 {
    /**
     * Callers must handle a null result.
     */
    @Nullable
    Bitmap a(f f);
}
