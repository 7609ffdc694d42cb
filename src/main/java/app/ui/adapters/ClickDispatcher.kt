/*
 * Routes View clicks to one of twenty-five screen-specific actions without a separate listener
 * class for each. Each public or internal constructor pairs one target type with a fixed integer
 * id and stores the target as reference; onClick switches on that id and casts reference back to
 * the matching type. The target stays strongly referenced for as long as the listener is attached
 * to a view. The casts hold only because each id is set by exactly one constructor, so adding a
 * target means a new constructor with an unused id plus a matching branch in onClick.
 */
package app.ui.adapters

import android.content.Intent
import android.net.Uri
import android.view.View
import android.view.animation.AccelerateInterpolator
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.fragment.findNavController
import app.logging3.AppLog
import app.social.login.SocialLoginConsumer
import app.util3.FragmentHelper
import br.com.jalrelix.imoveis.base.account.ui.password.change.change.PasswordChangeFragment
import br.com.jalrelix.imoveis.base.account.ui.password.change.success.PasswordChangeSuccessFragment
import br.com.jalrelix.imoveis.base.account.ui.password.recovery.success.PasswordRecoverySuccessFragment
import br.com.jalrelix.imoveis.base.account.ui.password.reset.success.PasswordResetSuccessFragment
import br.com.jalrelix.imoveis.base.account.ui.register.email.RegisterFragment
import br.com.jalrelix.imoveis.base.account.ui.register.email.confirm.RegisterConfirmEmailFragment
import br.com.jalrelix.imoveis.base.account.ui.register.email.success.RegisterConfirmEmailSuccessFragment
import br.com.jalrelix.imoveis.base.account.ui.register.facebook.success.RegisterFacebookSuccessFragment
import br.com.jalrelix.imoveis.mvvmlive.favorite.FavoriteFragment
import br.com.jalrelix.imoveis.mvvmlive.similarProperties.SimilarPropertiesActivity
import br.com.jalrelix.imoveis.ui.activities.MainActivity
import br.com.jalrelix.imoveis.ui.activities.ZapActivity
import br.com.jalrelix.imoveis.util.TagManagerUtil
import br.com.jalrelix.imoveis.util.Util
import com.facebook.internal.WebDialog
import com.google.android.material.chip.Chip
import com.jalderex.filter.autocomplete.legacyview.main.LegacyAutoCompleteView
import com.jalderex.filter.autocomplete.legacyview.suggestions.SuggestionsActivity
import com.jalderex.filter.autocomplete.legacyview.suggestions.viewholder.LegacyHeaderViewHolder
import com.jalderex.filter.autocomplete.view.main.AutoCompleteFragment
import com.jalderex.filter.autocomplete.view.suggestions.adapters.viewHolders.HeaderViewHolder
import com.jalderex.scheduler.features.appointment.ui.CancelBottomSheetFragment
import com.jalderex.scheduler.features.confirmation.ui.ConfirmationFragment
import resources.R
import schedule.ScheduleBookingViewModel
import search.SearchState
import recommendations.Tracker

class ClickDispatcher private constructor(
    @JvmField val id: Int,
    @JvmField val reference: Any?
) : View.OnClickListener {

    /**
     * Ids do not follow declaration order (this first constructor takes 11); each must stay unique
     * and match its branch in onClick, because the cast there relies on it.
     */
    constructor(target: AlertDialog) : this(11, target)

    constructor(target: PasswordChangeFragment) : this(1, target)

    constructor(target: PasswordChangeSuccessFragment) : this(2, target)

    constructor(target: PasswordRecoverySuccessFragment) : this(3, target)

    constructor(target: PasswordResetSuccessFragment) : this(4, target)

    constructor(target: RegisterFragment) : this(5, target)

    constructor(target: RegisterConfirmEmailFragment) : this(6, target)

    constructor(target: RegisterConfirmEmailSuccessFragment) : this(7, target)

    constructor(target: RegisterFacebookSuccessFragment) : this(8, target)

    constructor(target: FavoriteFragment) : this(10, target)

    constructor(target: SimilarPropertiesActivity) : this(12, target)

    constructor(target: MainActivity) : this(13, target)

    constructor(target: ZapActivity) : this(14, target)

    /**
     * Accepts any lambda taking the clicked view; branch 15 calls it with that view, which may be
     * null.
     */
    constructor(target: (View?) -> Unit) : this(15, target)

    constructor(target: WebDialog) : this(16, target)

    constructor(target: Chip) : this(17, target)

    constructor(target: LegacyAutoCompleteView) : this(18, target)

    constructor(target: SuggestionsActivity) : this(19, target)

    /**
     * Internal, so only code in this module can build it; a null listener is stored as is and the
     * click then does nothing.
     */
    internal constructor(target: LegacyHeaderViewHolder.HeaderClickListener?) : this(20, target)

    constructor(target: AutoCompleteFragment) : this(21, target)

    /**
     * As with the header click listener, a null target turns branch 22 into a no-op.
     */
    constructor(target: HeaderViewHolder.ActionListener?) : this(22, target)

    constructor(target: CancelBottomSheetFragment) : this(23, target)

    constructor(target: ConfirmationFragment) : this(24, target)

    /**
     * The image adapter gets id 0, handled by the first branch, which toggles its toolbar.
     */
    constructor(target: FullScreenImageAdapter) : this(0, target)

    /**
     * A Tracker click only runs its callback, in branch 9.
     */
    constructor(target: Tracker) : this(9, target)

    // The constructor used picks which handler runs on click.
    override fun onClick(view: View?) {
        when (id) {
            0 -> {
                val adapter = reference as FullScreenImageAdapter
                AppLog.forest.info("BaseImageAdapter:img:setOnClickListener")
                val container = adapter.container
                // A container still at height 0 has not been laid out, so it is measured with
                // unspecified specs (0, 0).
                if (container != null && container.height.toFloat() == (0.toFloat())) {
                    container.measure(0, 0)
                    container.measuredHeight
                }
                // The toolbar's tag records whether it is hidden: true means it was slid up, so
                // this click slides it back to translationY 0, while a null or false tag means it
                // is showing. The animation length is adapter.flags in milliseconds.
                if (adapter.toolbar.tag != null && adapter.toolbar.tag as Boolean) {
                    adapter.toolbar.tag = false
                    adapter.toolbar.animate().translationY(0.0f).setInterpolator(AccelerateInterpolator()).setDuration(adapter.flags.toLong())
                        .start()
                } else {
                    // Slides the toolbar up by the action bar size, so a size of 56 ends at
                    // translationY -56.0, then marks it hidden for the next click.
                    adapter.toolbar.animate().translationY((-Util.getActionBarSize()).toFloat())
                        .setInterpolator(AccelerateInterpolator()).setDuration(adapter.flags.toLong()).start()
                    adapter.toolbar.tag = true
                }
            }
            1 -> {
                val fragment = reference as PasswordChangeFragment
                // The keyboard is hidden first, then all three fields are read and handed to
                // changePassword together.
                FragmentHelper.hideKeyboard(fragment)
                val viewModel = fragment.viewModel
                val currentPassword = FragmentHelper.getText(fragment.binding.editCurrentPassword)
                val newPassword = FragmentHelper.getText(fragment.binding.editNewPassword)
                val confirmNewPassword = FragmentHelper.getText(fragment.binding.editConfirmNewPassword)
                viewModel.changePassword(currentPassword, newPassword, confirmNewPassword)
                // These errors are cleared after changePassword returns, so an error set
                // synchronously during that call would be wiped here.
                fragment.binding.inputCurrentPassword.setError(null)
                fragment.binding.inputNewPassword.setError(null)
                fragment.binding.inputConfirmPassword.setError(null)
            }
            2 -> {
                val fragment = reference as PasswordChangeSuccessFragment
                val activity = fragment.activity
                // A detached fragment has no activity, and the click then does nothing. Otherwise
                // the activity is finished and the home route is opened as an ACTION_VIEW deep
                // link, so Back does not return here; branches 7 and 8 do the same.
                if (activity != null) {
                    activity.finish()
                    val route = activity.getString(R.string.route_home)
                    val intent = Intent()
                    intent.setData(Uri.parse(route))
                    intent.setAction("android.intent.action.VIEW")
                    activity.startActivity(intent)
                }
            }
            3 -> {
                val fragment = reference as PasswordRecoverySuccessFragment
                // findNavController throws IllegalStateException if the fragment is not hosted by
                // a NavHostFragment.
                fragment.findNavController()
                    .navigate(ActionOnlyNavDirections(R.id.action_passwordRecoverySuccessFragment_to_loginEmailFragment))
            }
            4 -> {
                val fragment = reference as PasswordResetSuccessFragment
                // Navigates along the action to the login select destination.
                fragment.findNavController()
                    .navigate(ActionOnlyNavDirections(R.id.action_passwordChangeSuccessFragment_to_loginSelectFragment))
            }
            5 -> {
                val fragment = reference as RegisterFragment
                // The clicked view's activated state gates the Facebook login; an inactive view
                // shows the terms and policy warning instead.
                if (view!!.isActivated) {
                    val viewModel = fragment.viewModel
                    // The login stream goes through subscribeOnIoObserveOnMain; the first consumer
                    // (mode 0) receives results and the second (mode 1) receives the error, and
                    // the disposable joins the view model's disposables.
                    val disposable = FragmentHelper.subscribeOnIoObserveOnMain(viewModel.facebookSocialRepository.login(fragment))
                        .subscribe(SocialLoginConsumer(viewModel, 0), SocialLoginConsumer(viewModel, 1))
                    FragmentHelper.addToDisposables(disposable, viewModel.disposables)
                } else {
                    fragment.showTermsAndPolicyWarning()
                }
            }
            6 -> {
                val fragment = reference as RegisterConfirmEmailFragment
                fragment.findNavController()
                    .navigate(ActionOnlyNavDirections(R.id.action_registerConfirmEmailFragment_to_loginSelectFragment))
            }
            7 -> {
                val fragment = reference as RegisterConfirmEmailSuccessFragment
                val activity = fragment.activity
                if (activity != null) {
                    activity.finish()
                    val route = activity.getString(R.string.route_home)
                    val intent = Intent()
                    intent.setData(Uri.parse(route))
                    intent.setAction("android.intent.action.VIEW")
                    activity.startActivity(intent)
                }
            }
            8 -> {
                val fragment = reference as RegisterFacebookSuccessFragment
                val activity = fragment.activity
                if (activity != null) {
                    activity.finish()
                    val route = activity.getString(R.string.route_home)
                    val intent = Intent()
                    intent.setData(Uri.parse(route))
                    intent.setAction("android.intent.action.VIEW")
                    activity.startActivity(intent)
                }
            }
            9 -> {
                val tracker = reference as Tracker
                // Runs the tracker's callback with no arguments; the clicked view is not passed
                // on.
                tracker.callback.invoke()
            }
            10 -> {
                val fragment = reference as FavoriteFragment
                // Clears the fragment's empty-state event by setting its value to null.
                fragment.emptyStateEvent.value = null
            }
            11 -> {
                val dialog = reference as AlertDialog
                dialog.dismiss()
            }
            12 -> {
                val activity = reference as SimilarPropertiesActivity
                // The exit from similar listings is logged before going back, while the activity
                // is still running.
                activity.analyticsTracking.exitSimilarListings()
                activity.onBackPressed()
            }
            13 -> {
                val activity = reference as MainActivity
                // Records the filter button click, then opens the filter.
                activity.analyticsTracking.buttonFilterClicked()
                activity.openFilter()
            }
            14 -> {
                val activity = reference as ZapActivity
                // Both the activity and the clicked view are handed to onUpdateNowClick.
                TagManagerUtil.onUpdateNowClick(activity, view)
            }
            15 -> {
                @Suppress("UNCHECKED_CAST")
                val function = reference as (View?) -> Unit
                function(view)
            }
            16 -> {
                val dialog = reference as WebDialog
                // cancel() also runs any cancel listener before dismissing, unlike dismiss() in
                // branch 11.
                dialog.cancel()
            }
            17 -> {
                val chip = reference as Chip
                // Forwards the click to the chip, which then runs its own click handling as if
                // tapped.
                chip.performClick()
            }
            18 -> {
                val autoCompleteView = reference as LegacyAutoCompleteView
                val context = autoCompleteView.context
                // The activity argument is null when the view's context is not itself an
                // AppCompatActivity, for example a ContextThemeWrapper around one.
                SuggestionsActivity.start(
                    if (context is AppCompatActivity) context else null,
                    autoCompleteView.listener,
                    autoCompleteView.config
                )
            }
            19 -> {
                val activity = reference as SuggestionsActivity
                val viewModel = activity.viewModel
                // Zero is PackageManager.PERMISSION_GRANTED: with fine location granted the search
                // returns to idle, otherwise the state reports the permission as not granted, with
                // false.
                if (ContextCompat.checkSelfPermission(activity, "android.permission.ACCESS_FINE_LOCATION") == 0) {
                    viewModel.state.postValue(SearchState.SearchIdle)
                } else {
                    viewModel.state.postValue(SearchState.OnUserLocationPermissionNotGranted(false))
                }
            }
            20 -> {
                val listener = reference as LegacyHeaderViewHolder.HeaderClickListener?
                if (listener != null) {
                    listener.onClick()
                }
            }
            21 -> {
                val fragment = reference as AutoCompleteFragment
                fragment.showSuggestions()
            }
            22 -> {
                val listener = reference as HeaderViewHolder.ActionListener?
                if (listener != null) {
                    listener.onActionClick()
                }
            }
            23 -> {
                val fragment = reference as CancelBottomSheetFragment
                val listener = fragment.listener
                val item = fragment.item
                // The listener is told the fragment's item was confirmed for cancellation, and
                // only then is the sheet dismissed.
                listener.onCancelConfirmed(item)
                fragment.dismiss()
            }
            else -> {
                // Only id 24 reaches here, because ids come only from the constructors above. The
                // fragment's view model must be a ScheduleBookingViewModel, or the cast throws
                // ClassCastException before anything is booked.
                val fragment = reference as ConfirmationFragment
                val viewModel = fragment.viewModel as ScheduleBookingViewModel
                val item = fragment.item
                viewModel.bookSchedule(item)
            }
        }
    }
}
