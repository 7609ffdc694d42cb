/*
 * Handles clicks on an appointment detail screen, taking one of two paths by a mode fixed at
 * construction. Mode 0 shows a cancel bottom sheet holding the activity's appointmentItem and
 * starts a cancel request through the activity's ListingViewModel, keeping the subscription in
 * that view model's disposables. Any other mode builds a geo URI from the item's coordinates and
 * address and opens an app chooser for it. Both paths need the activity's appointmentItem to be
 * set before the click.
 */
package appointment.detail;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import com.jalderex.scheduler.features.appointment.model.AppointmentItem;
import com.jalderex.scheduler.features.appointment.ui.CancelBottomSheetFragment;
import com.jalderex.scheduler.features.detail.ui.DetailActivity;

import actions.ListingViewModelAction;

import kotlin.jvm.internal.Intrinsics;

import io.reactivex.internal.functions.Functions;
import io.reactivex.internal.observers.CallbackCompletableObserver;

import kotlin.Pair;

import resources2.R;

import viewmodel.ListingErrorConsumer;
import app.viewmodel2.ListingViewModel;
import viewmodel.ListingViewModelConsumer;

import io.reactivex.functions.Consumer;

public final class AppointmentActionListener implements View.OnClickListener {
    // 0 cancels the appointment, anything else opens its location in a map app.
    public final int mode;
    public final DetailActivity activity;

    /**
     * One listener class serves both buttons: i picks the action, and the activity supplies the
     * item, the view model and the context for launching.
     */
    public AppointmentActionListener(DetailActivity detailActivity, int i) {
        this.mode = i;
        this.activity = detailActivity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                DetailActivity this$0 = this.activity;
                // Throws NullPointerException if the activity reference is null, before any other
                // work.
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                CancelBottomSheetFragment.Companion.getClass();
                AppointmentItem appointmentItem = this$0.appointmentItem;
                if (appointmentItem != null) {
                    CancelBottomSheetFragment cancelBottomSheetFragment = new CancelBottomSheetFragment();
                    Bundle bundle = new Bundle();
                    // The item goes into the fragment arguments as a Parcelable under
                    // "EXTRA_ITEM", and arguments survive fragment recreation.
                    bundle.putParcelable("EXTRA_ITEM", appointmentItem);
                    cancelBottomSheetFragment.setArguments(bundle);
                    // The sheet is shown and the cancel request below starts in the same click,
                    // without waiting for any choice made in the sheet.
                    cancelBottomSheetFragment.show(this$0.getSupportFragmentManager(), "Cancel");
                    ListingViewModel listingViewModel = (ListingViewModel) this$0.getViewModel();
                    AppointmentItem appointmentItem2 = this$0.appointmentItem;
                    if (appointmentItem2 != null) {
                        String id = appointmentItem2.id;
                        Intrinsics.checkNotNullParameter(id, "id");
                        io.reactivex.disposables.CompositeDisposable disposables = listingViewModel.disposables;
                        io.reactivex.Completable completable = listingViewModel.repository.cancel(id);
                        ListingViewModelConsumer onSubscribe = new ListingViewModelConsumer(listingViewModel, 0);
                        // Only the subscribe hook does work.
                        io.reactivex.Completable tracked = completable.doOnSubscribe(onSubscribe);
                        ListingViewModelAction onComplete = new ListingViewModelAction(listingViewModel);
                        ListingErrorConsumer onError = new ListingErrorConsumer(listingViewModel, id, 0);
                        // RxJava's CallbackCompletableObserver takes the error consumer first and
                        // the completion action second; the error consumer is also built with the
                        // appointment id.
                        CallbackCompletableObserver observer = new CallbackCompletableObserver(onError, onComplete);
                        tracked.subscribe(observer);
                        // Adding the observer, which is itself a Disposable, to the view model's
                        // CompositeDisposable means clearing that composite also disposes this
                        // request.
                        disposables.add(observer);
                        return;
                    }
                    // The call throws UninitializedPropertyAccessException, so the throw null
                    // after it never runs.
                    Intrinsics.throwUninitializedPropertyAccessException("appointmentItem");
                    throw null;
                }
                // A click before appointmentItem is set ends here: no sheet is shown and no
                // request is made.
                Intrinsics.throwUninitializedPropertyAccessException("appointmentItem");
                throw null;
            default:
                DetailActivity this$02 = this.activity;
                Intrinsics.checkNotNullParameter(this$02, "this$0");
                AppointmentItem appointmentItem3 = this$02.appointmentItem;
                if (appointmentItem3 != null) {
                    Pair pair = appointmentItem3.coordinates;
                    // The first and second values of coordinates are each read twice, once for the
                    // geo: position and once for the query text.
                    Object latitude = pair.c();
                    Object longitude = pair.d();
                    Object queryLatitude = pair.c();
                    Object queryLongitude = pair.d();
                    AppointmentItem appointmentItem4 = this$02.appointmentItem;
                    if (appointmentItem4 != null) {
                        // For coordinates (1.5, 2.5) and address X, this gives geo:1.5,2.5?q=
                        // followed by the encoded text 1.5,2.5(X); only the query part is passed
                        // through Uri.encode.
                        Uri parse = Uri.parse("geo:" + latitude + "," + longitude + "?q=" + Uri.encode(queryLatitude + "," + queryLongitude + "(" + appointmentItem4.address + ")"));
                        Intent intent = new Intent("android.intent.action.VIEW", parse);
                        // Wrapping the VIEW intent in a chooser lets the user pick the handling
                        // app, with the title taken from label_select_app.
                        this$02.startActivity(Intent.createChooser(intent, this$02.getString(R.string.label_select_app)));
                        return;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("appointmentItem");
                    throw null;
                }
                // As in mode 0, an unset appointmentItem throws here and nothing is launched.
                Intrinsics.throwUninitializedPropertyAccessException("appointmentItem");
                throw null;
        }
    }
}
