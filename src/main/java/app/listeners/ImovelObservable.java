/*
 * Holds one listing and a Context as public fields for data binding, plus a helper for building
 * comma-separated text.
 */
package app.listeners;

import android.content.Context;

import androidx.databinding.BaseObservable;

import br.com.jalrelix.imoveis.domain.ImovelBase;

public class ImovelObservable extends BaseObservable {
    public ImovelBase imovel;
    public Context context;

    public ImovelObservable(ImovelBase imovel, Context context) {
        this.imovel = imovel;
        this.context = context;
    }

    /**
     * Writes ", " only when the builder already holds text, so appending "a" and then "b" gives
     * "a, b" with no leading separator.
     */
    public final void appendSeparator(StringBuilder builder) {
        if (builder.length() > 0) {
            builder.append(',');
            builder.append(" ");
        }
    }
}
