/*
 * Holds typed references to a button and three step text views of a data-bound layout, so callers
 * reach them without view lookups. A concrete subclass finds the views and passes them to the
 * constructor, and the base binding class drives rebinding.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class AbstractConfirmBinding extends ViewDataBinding  {
    @NonNull
    public final Button btnEntendi;
    @NonNull
    public final TextView tvBuscaZero1Passo;
    @NonNull
    public final TextView tvBuscaZero2Passo;
    @NonNull
    public final TextView tvBuscaZero3Passo;

    /**
     * The first three arguments go unchanged to ViewDataBinding; num_variables_view is the number
     * of observable slots the subclass uses, which is zero in TutorialStepsBinding.
     */
    public AbstractConfirmBinding(Object binding_component,
                                           View view, int num_variables_view,
                                           Button btnEntendi,
                                           TextView tvBuscaZero1Passo,
                                           TextView tvBuscaZero2Passo,
                                           TextView tvBuscaZero3Passo) {
        super(binding_component, view, num_variables_view);
        this.btnEntendi = btnEntendi;
        this.tvBuscaZero1Passo = tvBuscaZero1Passo;
        this.tvBuscaZero2Passo = tvBuscaZero2Passo;
        this.tvBuscaZero3Passo = tvBuscaZero3Passo;
    }

}
