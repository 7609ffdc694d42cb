package databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import br.com.jalrelix.aluguel.R;

/**
 * View binding of include_similar: the listing detail's list of similar listings.
 */
public final class IncludeSimilarBinding implements ViewBinding {
    @NonNull
    private final View rootView;
    @NonNull
    public final RecyclerView recyclerSimilar;

    private IncludeSimilarBinding(@NonNull View rootView, @NonNull RecyclerView recyclerSimilar) {
        this.rootView = rootView;
        this.recyclerSimilar = recyclerSimilar;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static IncludeSimilarBinding bind(@NonNull View rootView) {
        return new IncludeSimilarBinding(rootView, rootView.findViewById(R.id.recycler_similar));
    }
}
