/*
 * Shows a bottom sheet asking the user to confirm cancelling one appointment, and reports the
 * outcome to the host. onCreate reads the appointment from the arguments and finds the listener.
 * The button reports a confirmation and closes the sheet. Every dismissal then reports onDismissed
 * with the same item.
 */
package com.jalderex.scheduler.features.appointment.ui

import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.jalderex.R
import com.jalderex.databinding.FragmentSchedulerDialogCancelBinding
import com.jalderex.scheduler.ext.FragmentViewBindingDelegate
import com.jalderex.scheduler.features.appointment.model.AppointmentItem

class CancelBottomSheetFragment : BottomSheetDialogFragment(R.layout.fragment_scheduler_dialog_cancel) {
    private val binding by FragmentViewBindingDelegate(this, FragmentSchedulerDialogCancelBinding::bind)
    internal lateinit var listener: Listener
    internal lateinit var item: AppointmentItem

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // A missing argument fails here, before any view exists, so later callbacks can rely on
        // item being set.
        item = arguments?.getParcelable(
            "EXTRA_ITEM"
        ) ?: throw NotImplementedError("You should send EXTRA_ITEM argument")

        // The parent fragment takes precedence over the host activity as listener
        listener = (parentFragment as? Listener) ?: (activity as? Listener)
        ?: throw NotImplementedError("Parent fragment should implement CancelBottomSheetFragment.Listener")
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        listener.onDismissed(item)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.cancelButton.setOnClickListener {
            // The confirmation is reported before dismiss(), so the host gets onCancelConfirmed
            // first and then onDismissed from onDismiss.
            listener.onCancelConfirmed(item)
            dismiss()
        }
    }

    internal interface Listener {
        fun onCancelConfirmed(item: AppointmentItem)
        fun onDismissed(item: AppointmentItem)
    }

    companion object {

    }
}
