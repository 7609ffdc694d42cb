/*
 * Bottom sheet that asks for a score from 0 to 10, split over two radio groups, and reports the
 * score to an NpsListener. onAttach resolves the listener. onViewCreated then gives each group an
 * NpsCheckedChangeListener that clears the other group, and wires the send and close buttons to
 * NpsClickListener types 0 and 1. The public fields are state that those listeners read and write.
 */
package app.nps;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import br.com.jalrelix.aluguel.R;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import callbacks.NpsListener;

public class NpsBottomSheet extends BottomSheetDialogFragment {
    public NpsListener clickHandler;
    /**
     * Stored in onViewCreated, and enabled by the checked-change listener once a choice is made.
     */
    public Button sendButton;
    // False while the other radio group is being cleared
    public boolean handleCheck = true;
    /**
     * Id of the last checked radio button across both groups. It stays -1 until a choice is made,
     * and the send listener maps -1 to score -1.
     */
    public int selectedId = -1;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // A handler set before attach is kept. Otherwise the host context must implement
        // NpsListener, or attaching throws.
        if (clickHandler == null) {
            if (!(context instanceof NpsListener)) {
                throw new RuntimeException("NpsListener not implemented in context");
            }
            clickHandler = (NpsListener) context;
        }
    }

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup group, @Nullable Bundle bundle) {
        return inflater.inflate(R.layout.nps_botton_sheet, group, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle bundle) {
        super.onViewCreated(view, bundle);
        RadioGroup firstGroup = (RadioGroup) view.findViewById(R.id.nps_radio_group_1);
        RadioGroup secondGroup = (RadioGroup) view.findViewById(R.id.nps_radio_group_2);
        (sendButton = (Button) view.findViewById(R.id.btn_nps_send_avaliation)).setOnClickListener(new NpsClickListener(this, 0));
        // Each group's listener gets the opposite group to clear, which keeps one selection across
        // both groups.
        firstGroup.setOnCheckedChangeListener(new NpsCheckedChangeListener(this, secondGroup, 0));
        secondGroup.setOnCheckedChangeListener(new NpsCheckedChangeListener(this, firstGroup, 1));
        view.findViewById(R.id.btn_nps_close).setOnClickListener(new NpsClickListener(this, 1));
    }
}
