/*
 * Base data binding for a dialog with a title, two messages and two buttons. It holds typed
 * references so callers can set texts and click handlers directly. UpdateDialogBinding maps the
 * views from the layout and passes them in.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class AbstractUpdateDialogBinding extends ViewDataBinding  {
    @NonNull
    public final Button btAtualizarAgora;
    @NonNull
    public final Button btAtualizarDepois;
    @NonNull
    public final TextView txtBottomMessage;
    @NonNull
    public final TextView txtHeaderMessage;
    @NonNull
    public final TextView txtTitle;

    /**
     * The parameter order differs from the view slot order. UpdateDialogBinding passes slots 6, 5,
     * 4, 3, 2 and 1, so each field gets the right view only while both sides keep this order.
     */
    public AbstractUpdateDialogBinding(Object binding_component,
                                           View view, int num_variables_view,
                                           Button btAtualizarAgora,
                                           Button btAtualizarDepois,
                                           LinearLayout llContainderBtn,
                                           TextView txtBottomMessage,
                                           TextView txtHeaderMessage,
                                           TextView txtTitle) {
        super(binding_component, view, num_variables_view);
        this.btAtualizarAgora = btAtualizarAgora;
        this.btAtualizarDepois = btAtualizarDepois;
        this.txtBottomMessage = txtBottomMessage;
        this.txtHeaderMessage = txtHeaderMessage;
        this.txtTitle = txtTitle;
    }

}
