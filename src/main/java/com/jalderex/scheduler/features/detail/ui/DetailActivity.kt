/*
 * Shows the details of one appointment passed in through the launching intent, building its view
 * binding by hand, asking the listing view model to load data for that appointment's id, and
 * drawing whatever state the view model emits. initViews must run before initData, because
 * initData reads appointmentItem for the header image. renderState writes through binding, so it
 * depends on initData having finished. The screen slides in and out with paired animations.
 * Confirming a cancellation from the bottom sheet hands the appointment back to the caller with
 * RESULT_OK and closes the screen.
 */
package com.jalderex.scheduler.features.detail.ui

import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.widget.Button
import android.widget.ImageView
import android.widget.ScrollView
import android.widget.TextView

import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.viewbinding.ViewBindings

import appointment.detail.AppointmentActionListener

import app.layout.binding.ListingDetailBinding

import com.bumptech.glide.Glide
import com.google.android.material.snackbar.Snackbar
import com.jalderex.scheduler.R
import com.jalderex.scheduler.base.BaseViewModelActivity
import com.jalderex.scheduler.features.appointment.model.AppointmentItem
import com.jalderex.scheduler.features.appointment.ui.CancelBottomSheetFragment

import detail.DetailState

import app.base.UiState

import app.viewmodel2.ListingViewModel

/**
 * Also acts as the listener for the cancel bottom sheet, which calls back with confirm or dismiss.
 */
class DetailActivity : BaseViewModelActivity<ListingViewModel>(ListingViewModel::class.java),
    CancelBottomSheetFragment.Listener {
    /**
     * Assigned only when initData finds every required view, so reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: ListingDetailBinding

    /**
     * Read from the "EXTRA_APPOINTMENT" extra, then used for the load id, the header image and the
     * result returned on cancellation.
     */
    lateinit var appointmentItem: AppointmentItem

    override fun initViews() {
        appointmentItem = getExtra("EXTRA_APPOINTMENT")
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The toolbar's up arrow goes through finish so the exit animation below still runs.
        if (item.itemId == android.R.id.home) {
            finish()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    override fun finish() {
        super.finish()
        // Runs after super.finish so the reverse slide applies to this exit, mirroring the entry
        // slide set in onCreate.
        overridePendingTransition(R.anim.slide_from_left, R.anim.slide_to_right)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Set before super.onCreate so the entry transition is in place as the screen appears.
        overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_left)
        super.onCreate(savedInstanceState)
    }

    override fun renderState(state: UiState) {
        // Any UiState that is not a DetailState fails this cast with ClassCastException, and any
        // other DetailState subtype falls to the empty else branch.
        when (val detailState = state as DetailState) {
            is DetailState.Loading -> {
            }
            is DetailState.Content -> {
                // Copies six text fields into their views; the neighborhood text and the image are
                // not updated from the loaded details.
                val s = detailState.details
                binding.titleText.text = s.title
                binding.addressText.text = s.address
                binding.timeText.text = s.time
                binding.consumerText.text = s.consumer
                binding.publisherText.text = s.publisher
                binding.brokerText.text = s.broker
            }
            is DetailState.Error -> {
               val message = detailState.message
               val onRetry = detailState.retry
               
               // Anchored to the root layout with a long duration, so the message stays visible
               // long enough for a retry tap.
               val snackbar = Snackbar.make(binding.contentLayout, message, Snackbar.LENGTH_LONG)
                
                // The retry action is added only when the state carries a callback; otherwise the
                // snackbar shows just the message.
                if (onRetry != null) {
                    snackbar.setAction("Tentar novamente") { onRetry() }
                }
                
                snackbar.show()
            }
            else -> {
            }
        }
    }

    companion object {
        const val ZERO_INDEX = 0
    }

    override fun onViewModelReady() {
        // Loads the listing for the id of the appointment received through the intent.
        viewModel.loadListing(appointmentItem.id)
    }

    override fun initData() {
        // Inflated with no parent, then attached to the window by setContentView once every view
        // has been found.
        val view = layoutInflater.inflate(R.layout.activity_scheduler_detail, null, false)
        // Holds the id of the view being bound, reported if it is missing
        var id = R.id.addressView
        // Each lookup runs only if the previous one succeeded, and id always holds the view being
        // looked up. If, for example, brokerView is absent, id stays R.id.brokerView, the nesting
        // unwinds and the exception at the end names that view.
        val addressText: TextView? = ViewBindings.findChildViewById(view, id)
        if (addressText != null) {
            id = R.id.brokerLabelView
            val brokerLabelText: TextView? = ViewBindings.findChildViewById(view, id)
            if (brokerLabelText != null) {
                id = R.id.brokerView
                val brokerText: TextView? = ViewBindings.findChildViewById(view, id)
                if (brokerText != null) {
                    id = R.id.buttonsViewGroup
                    val constraintLayout: ConstraintLayout? = ViewBindings.findChildViewById(view, id)
                    if (constraintLayout != null) {
                        id = R.id.cancelButtonView
                        val cancelButton: Button? = ViewBindings.findChildViewById(view, id)
                        if (cancelButton != null) {
                            id = R.id.consumerLabelView
                            val consumerLabelText: TextView? = ViewBindings.findChildViewById(view, id)
                            if (consumerLabelText != null) {
                                id = R.id.consumerView
                                val consumerText: TextView? = ViewBindings.findChildViewById(view, id)
                                if (consumerText != null) {
                                    // The inflated root itself is the content layout, so the
                                    // layout's root must be a ConstraintLayout or this cast fails.
                                    val contentLayout = view as ConstraintLayout
                                    id = R.id.endGuideline
                                    val guideline: Guideline? = ViewBindings.findChildViewById(view, id)
                                    if (guideline != null) {
                                        id = R.id.imageView
                                        val imageView2: ImageView? = ViewBindings.findChildViewById(view, id)
                                        if (imageView2 != null) {
                                            id = R.id.mapButtonView
                                            val mapButton: Button? = ViewBindings.findChildViewById(view, id)
                                            if (mapButton != null) {
                                                id = R.id.neighborhoodView
                                                val neighborhoodText: TextView? = ViewBindings.findChildViewById(view, id)
                                                if (neighborhoodText != null) {
                                                    id = R.id.publisherLabelView
                                                    val publisherLabelText: TextView? = ViewBindings.findChildViewById(view, id)
                                                    if (publisherLabelText != null) {
                                                        id = R.id.publisherView
                                                        val publisherText: TextView? = ViewBindings.findChildViewById(view, id)
                                                        if (publisherText != null) {
                                                            id = R.id.scrollView
                                                            val scrollView2: ScrollView? = ViewBindings.findChildViewById(view, id)
                                                            if (scrollView2 != null) {
                                                                id = R.id.startGuideline
                                                                val guideline2: Guideline? = ViewBindings.findChildViewById(view, id)
                                                                if (guideline2 != null) {
                                                                    id = R.id.timeView
                                                                    val timeText: TextView? = ViewBindings.findChildViewById(view, id)
                                                                    if (timeText != null) {
                                                                        id = R.id.toolbarView
                                                                        val toolbar: Toolbar? = ViewBindings.findChildViewById(view, id)
                                                                        if (toolbar != null) {
                                                                            // Arguments must follow the binding constructor's
                                                                            // parameter order, and the root appears twice, once
                                                                            // as the root view and again as the content layout.
                                                                            binding = ListingDetailBinding(
                                                                                contentLayout,
                                                                                addressText, brokerLabelText,
                                                                                brokerText, constraintLayout,
                                                                                cancelButton, consumerLabelText,
                                                                                consumerText, contentLayout,
                                                                                guideline, imageView2, mapButton,
                                                                                neighborhoodText, publisherLabelText,
                                                                                publisherText, scrollView2, guideline2,
                                                                                timeText, toolbar
                                                                            )
                                                                            setContentView(contentLayout)
                                                                            // The toolbar becomes the action bar, so the title
                                                                            // and up arrow set next appear on it.
                                                                            setSupportActionBar(binding.toolbar)
                                                                            // supportActionBar can be null, so the title and up
                                                                            // arrow are only set when it exists.
                                                                            val actionBar = supportActionBar
                                                                            if (actionBar != null) {
                                                                                actionBar.title =
                                                                                    getString(R.string.title_detail)
                                                                                actionBar.setDisplayHomeAsUpEnabled(true)
                                                                            }
                                                                            // Loads the appointment image into the header view,
                                                                            // center-cropped to fill it.
                                                                            Glide.with(this)
                                                                                .load(appointmentItem.image)
                                                                                .centerCrop()
                                                                                .into(binding.photoImage)
                                                                            // Both buttons use the same listener type, told
                                                                            // apart only by the second argument, 0 here and 1
                                                                            // for the secondary button.
                                                                            binding.actionButton.setOnClickListener(
                                                                                AppointmentActionListener(this, 0)
                                                                            )
                                                                            binding.secondaryButton.setOnClickListener(
                                                                                AppointmentActionListener(this, 1)
                                                                            )
                                                                            // Leaves on success so the exception below is
                                                                            // reached only when some lookup returned null.
                                                                            return
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns the last attempted numeric id into its resource name, so the
        // message names the missing view.
        throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(id)}")
    }

    override fun onResume() {
        super.onResume()
    }

    /**
     * Returns this screen's appointmentItem under the same extra key it arrived with, not the item
     * passed to the callback. It then sets RESULT_OK and closes through finish, so the slide-out
     * still plays.
     */
    override fun onCancelConfirmed(item: AppointmentItem) {
        val intent = Intent().apply {
            putExtra("EXTRA_APPOINTMENT", appointmentItem)
        }
        setResult(RESULT_OK, intent)
        finish()
    }

    override fun onDismissed(item: AppointmentItem) {
        // No-op
    }
}
