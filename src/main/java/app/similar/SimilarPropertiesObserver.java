/*
 * Reacts to LiveData emissions for the similar-properties fragment, with caseId choosing which of
 * ten behaviors runs. Cases 0 and 2 confirm bookmark add and remove, while 1 and 3 roll the
 * favorite state and icon back after a failed add or remove. Case 4 records that the consent
 * dialog was shown, and 5 opens that dialog. Case 6 opens the gallery, 7 starts a phone lead, 8
 * opens the one-click contact dialog or the lead form, and the default opens the
 * points-of-interest map. All cases act on the shared fragment, reading and changing its
 * imovelBase, views and trackers.
 */
package app.similar;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.text.SpannableStringBuilder;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;

import app.listeners.DialogClickListener;
import app.observers.ObserverDispatcher;
import app.util.PriceFormatter;

import analytics3.AnalyticsTracker;

import br.com.jalrelix.aluguel.R;
import br.com.jalrelix.imoveis.domain.Cliente;
import br.com.jalrelix.imoveis.domain.Coordinates;
import br.com.jalrelix.imoveis.domain.ImovelBase;
import br.com.jalrelix.imoveis.lgpd.LGPDActionRunner;
import br.com.jalrelix.imoveis.lgpd.ui.LGPDConsentDialog;
import br.com.jalrelix.imoveis.mvvmlive.similarProperties.SimilarPropertiesFragment;
import br.com.jalrelix.imoveis.mvvmlive.similarProperties.SimilarPropertiesFragment$handleLGPDConsentDialog$1;
import br.com.jalrelix.imoveis.mvvmlive.similarProperties.SimilarPropertiesFragment$handlePhoneCallButtonClicked$1$1;
import br.com.jalrelix.imoveis.ui.activities.GalleryFullScreen;
import br.com.jalrelix.imoveis.ui.activities.PontosInteresseActivity;
import br.com.jalrelix.imoveis.util.HomeDetailUtil;
import br.com.jalrelix.imoveis.util.Util;
import br.com.jalrelix.imoveis.util.events.AnalyticsTracking;

import com.google.android.gms.maps.model.LatLng;

import kotlin.jvm.functions.Function0;

import listing2.ListingUtils;

import snackbar.IconifiedSnackbar;
import timber.log.Timber;

public final class SimilarPropertiesObserver implements Observer {
    /**
     * Shared state for every case. Each branch reads this fragment's view, context, imovelBase or
     * lazily provided helpers.
     */
    public final SimilarPropertiesFragment fragment;
    /**
     * Picks the branch in onChanged. The LiveData it is attached to must emit the type that branch
     * casts to, or onChanged throws ClassCastException.
     */
    public final int caseId;


    @Override
    public final void onChanged(Object value) {
        switch (this.caseId) {
            // Success of adding a bookmark shows a snackbar with the filled-heart icon. The
            // emitted Boolean is not consulted.
            case 0: {
                final Fragment fragment = this.fragment;
                final Boolean isFavorite = (Boolean) value;
                final int defaultValue = SimilarPropertiesFragment.DEFAULT_VALUE;

                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(fragment, "this$0");

                // Nothing is shown when the fragment has no view, such as before its view is
                // created or after it is destroyed.
                final View view = fragment.getView();
                if(view != null) {
                    final Context context = view.getContext();

                    if(context != null) {
                        final View view2 = fragment.getView();
                        final String message = fragment.getString(R.string.message_bookmark_added);

                        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(
                            message,
                            "getString(R.string.message_bookmark_added)"
                        );
                        final int favoriteFilledIcon = R.drawable.ic_favorite_filled;
                        final Drawable drawable = ContextCompat.getDrawable(
                            context,
                            favoriteFilledIcon
                        );

                        IconifiedSnackbar.show(
                            view2,
                            message,
                            drawable
                        );
                    }
                }
                return;
            }
            // A failed favorite add rolls back: the model is marked not favorite, the heart icon
            // is reset to outline and a generic error snackbar is shown.
            case 1: {
                final SimilarPropertiesFragment similarPropertiesFragment = this.fragment;
                final String errorMessage = (String) value;
                final int defaultValue = SimilarPropertiesFragment.DEFAULT_VALUE;

                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(similarPropertiesFragment, "this$0");

                final ImovelBase imovelBase = similarPropertiesFragment.imovelBase;
                if(imovelBase != null) {
                    imovelBase.setFavorite(false);
                }

                final View view = similarPropertiesFragment.getView();
                if(view != null) {
                    final ImageView imageView = (ImageView) view.findViewById(R.id.imv_favorite);

                    if(imageView != null) {
                        final Context context = similarPropertiesFragment.getContext();
                        final int resource = R.drawable.ic_favorite;
                        // If the fragment is detached and has no context, the icon is cleared to
                        // null instead of reset.
                        final Drawable drawable = context != null
                            ? ContextCompat.getDrawable(context, resource)
                            : null;

                        imageView.setImageDrawable(drawable);
                    }
                }

                // The snackbar always uses the generic error resource.
                final int errorMessageId = R.string.err_generico;

                Util.exibeSnackBar(
                    errorMessageId,
                    similarPropertiesFragment.getView()
                );
                return;
            }
            // Mirrors case 0 for a removed bookmark, using the white heart icon.
            case 2: {
                final Fragment fragment = this.fragment;
                final Boolean isFavorite = (Boolean) value;
                final int defaultValue = SimilarPropertiesFragment.DEFAULT_VALUE;

                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(fragment, "this$0");

                final View view = fragment.getView();
                if(view != null) {
                    final Context context = view.getContext();

                    if(context != null) {
                        final View view2 = fragment.getView();
                        final String message = fragment.getString(R.string.message_bookmark_removed);

                        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(
                            message,
                            "getString(R.string.message_bookmark_removed)"
                        );
                        final int favoriteWhiteIcon = R.drawable.ic_favorite_white;
                        final Drawable drawable = ContextCompat.getDrawable(
                            context,
                            favoriteWhiteIcon
                        );
                        IconifiedSnackbar.show(
                            view2,
                            message,
                            drawable
                        );
                    }
                }
                return;
            }
            // A failed favorite removal rolls back: the model is marked favorite again, the icon
            // is refilled and the generic error snackbar is shown.
            case 3: {
                final SimilarPropertiesFragment similarPropertiesFragment = this.fragment;
                final String errorMessage = (String) value;
                final int defaultValue = SimilarPropertiesFragment.DEFAULT_VALUE;

                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(similarPropertiesFragment, "this$0");

                final ImovelBase imovelBase = similarPropertiesFragment.imovelBase;
                if(imovelBase != null) {
                    imovelBase.setFavorite(true);
                }

                final View view = similarPropertiesFragment.getView();
                if(view != null) {
                    final ImageView imageView = (ImageView) view.findViewById(R.id.imv_favorite);

                    if(imageView != null) {
                        final Context context = similarPropertiesFragment.getContext();
                        final int resource = R.drawable.ic_favorite_filled;
                        final Drawable drawable = context != null
                            ? ContextCompat.getDrawable(context, resource)
                            : null;

                        imageView.setImageDrawable(drawable);
                    }
                }

                final int errorMessageId = R.string.err_generico;

                Util.exibeSnackBar(
                    errorMessageId,
                    similarPropertiesFragment.getView()
                );
                return;
            }
            // Records a consent-dialog event in analytics, only when the emitted flag is true.
            case 4: {
                final SimilarPropertiesFragment similarPropertiesFragment = this.fragment;
                final Boolean shouldShowConsentDialog = (Boolean) value;
                final int defaultValue = SimilarPropertiesFragment.DEFAULT_VALUE;

                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(similarPropertiesFragment, "this$0");

                // A null Boolean throws here instead of being treated as false.
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(
                    shouldShowConsentDialog,
                    "shouldShow"
                );
                if(shouldShowConsentDialog) {
                    final AnalyticsTracker tracker = similarPropertiesFragment.getContactTracker();
                    final ImovelBase imovelBase = similarPropertiesFragment.imovelBase;
                    String advertisingAccountId = null;

                    if(imovelBase != null) {
                        final Cliente client = imovelBase.getClient();
                        if(client != null) {
                            advertisingAccountId = client.getAccountIdV4();
                        }
                    }

                    // The account ID becomes an empty string when imovelBase, its client or the
                    // client's account ID is missing, so tracking still runs.
                    if(advertisingAccountId == null) {
                        advertisingAccountId = "";
                    }

                    final String achievementId = "propertyDetailScreen";
                    final String pageId = "propertyDetailScreen";

                    PriceFormatter.trackConsentDialog(
                        tracker,
                        advertisingAccountId,
                        achievementId,
                        pageId
                    );
                }
                return;
            }
            // Shows the consent dialog and wires its status events to the emitted callback through
            // the fragment's listener.
            case 5: {
                final SimilarPropertiesFragment similarPropertiesFragment = this.fragment;
                final Function0 consentCallback =
                    (Function0) value;
                final int defaultValue = SimilarPropertiesFragment.DEFAULT_VALUE;

                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(similarPropertiesFragment, "this$0");

                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(
                    consentCallback,
                    "callback"
                );
                final LGPDConsentDialog lgpdConsentDialog = new LGPDConsentDialog();
                final LifecycleOwner viewLifecycleOwner =
                    similarPropertiesFragment.getViewLifecycleOwner();

                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(
                    viewLifecycleOwner,
                    "viewLifecycleOwner"
                );
                final SimilarPropertiesFragment$handleLGPDConsentDialog$1 lgpdConsentListener =
                    new SimilarPropertiesFragment$handleLGPDConsentDialog$1(
                        consentCallback, lgpdConsentDialog, similarPropertiesFragment
                    );
                final Observer dialogStatusObserver = new ObserverDispatcher(
                    lgpdConsentListener
                );

                // Observing with the view lifecycle owner means the subscription ends when the
                // fragment's view is destroyed. It is registered before show so the dialog's first
                // status events are delivered.
                lgpdConsentDialog.dialogStatusEvent.observe(
                    viewLifecycleOwner,
                    dialogStatusObserver
                );

                final FragmentManager fragmentManager = similarPropertiesFragment.getChildFragmentManager();
                final String dialogTag = similarPropertiesFragment.getString(R.string.contact_advertiser);

                // Shown in the child fragment manager, so the dialog belongs to this fragment. The
                // contact_advertiser string serves as the tag.
                lgpdConsentDialog.show(
                    fragmentManager,
                    dialogTag
                );
                return;
            }
            // Opens the full-screen gallery for the fragment's current property. It does nothing
            // when imovelBase is null.
            case 6: {
                final SimilarPropertiesFragment similarPropertiesFragment = this.fragment;
                final Void ignored = (Void) value;
                final int defaultValue = SimilarPropertiesFragment.DEFAULT_VALUE;

                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(similarPropertiesFragment, "this$0");

                final ImovelBase imovelBase = similarPropertiesFragment.imovelBase;
                if(imovelBase != null) {
                    final Context context = similarPropertiesFragment.getContext();
                    final Class galleryActivityClass = GalleryFullScreen.class;
                    final Intent intent = new Intent(
                        context,
                        galleryActivityClass
                    );

                    // The gallery reads the listing under this key. The 1 and null arguments are
                    // passed as they are to ListingUtils.
                    intent.putExtra(
                        "GALLERY_LISTING_INFO_KEY",
                        ListingUtils.toListingInfoWithDefaults(
                            imovelBase,
                            null,
                            1
                        )
                    );
                    intent.putExtra(
                        "screenSource",
                        "posLead"
                    );
                    similarPropertiesFragment.startActivity(intent);
                }
                return;
            }
            // Starts a phone lead for the emitted property.
            case 7: {
                final SimilarPropertiesFragment similarPropertiesFragment = this.fragment;
                final ImovelBase imovelBase =
                    (ImovelBase) value;
                final int defaultValue = SimilarPropertiesFragment.DEFAULT_VALUE;

                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(similarPropertiesFragment, "this$0");

                final Timber.Forest logger = Timber.Forest;

                logger.i("TinderFragment:verTelefone");
                final LGPDActionRunner lgpdActionRunner = (LGPDActionRunner) similarPropertiesFragment
                        .lgpdActionRunner
                        .getValue();

                // The consent runner receives a callback for the property. The dial steps below
                // run in this method right after, outside that callback.
                lgpdActionRunner.runIfUserConsented(
                    new SimilarPropertiesFragment$handlePhoneCallButtonClicked$1$1(
                        similarPropertiesFragment, imovelBase
                    )
                );
                // The emitted property, its client and its phone must all be non-null here, or
                // this chain throws before any lead is sent.
                String phoneNumber = imovelBase.getClient().getTelefone().getNumero();

                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(
                    phoneNumber,
                    "imovelBase.client.telefone.numero"
                );
                logger.i("TinderFragment:iniciarLigacao");
                // The lead is sent for the fragment's own imovelBase, not for the emitted value.
                HomeDetailUtil.sendLeadCall(
                    similarPropertiesFragment.imovelBase
                );
                // Builds a "tel:" URI from the number after Util.getNumbersForCall processes it.
                final String phoneNumberUriString = new StringBuilder("tel:")
                        .append(
                            Util.getNumbersForCall(
                                phoneNumber
                            )
                        ).toString();
                final Uri phoneNumberUri = Uri.parse(phoneNumberUriString);
                // ACTION_DIAL opens the dialer with the number filled in. The user still has to
                // place the call.
                final Intent dialIntent = new Intent(
                    "android.intent.action.DIAL",
                    phoneNumberUri
                );

                similarPropertiesFragment.startActivity(dialIntent);
                return;
            }
            // Handles the contact-advertiser button: it tracks the click, then picks the one-click
            // dialog or the full lead form.
            case 8: {
                final SimilarPropertiesFragment similarPropertiesFragment = this.fragment;
                final Void ignored = (Void) value;
                final int defaultValue = SimilarPropertiesFragment.DEFAULT_VALUE;

                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(similarPropertiesFragment, "this$0");

                final AnalyticsTracking tracking = (AnalyticsTracking) similarPropertiesFragment
                        .analyticsTracking
                        .getValue();
                final String screenSource = "posLead";

                tracking.buttonContactAdvertiser(screenSource);
                // The one-click dialog needs both stored lead values; otherwise the full lead form opens.
                final boolean hasLeadData =
                    (similarPropertiesFragment.getFavorites().getLeadContact().length() != 0) &&
                    (similarPropertiesFragment.getFavorites().getLeadName().length() != 0);
                if(!hasLeadData) {
                    similarPropertiesFragment.openLeadForm(
                        false
                    );
                    return;
                }

                // Inflated with a null root because the AlertDialog supplies the parent when
                // setView attaches it.
                final LayoutInflater layoutInflater = LayoutInflater.from(
                    similarPropertiesFragment.getActivity()
                );
                final int tinderDialogLayout = R.layout.dialog_onclick_lead;
                final View tinderDialogView = layoutInflater.inflate(
                    tinderDialogLayout,
                    null
                );
                // The formatted message embeds the stored lead name through the string's
                // placeholder.
                final String oneClickLeadMessage =
                    similarPropertiesFragment.getString(
                        R.string.tinder_one_click_lead,
                        new Object[] {similarPropertiesFragment
                            .getFavorites()
                            .getLeadName()
                        }
                    );

                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(
                    oneClickLeadMessage,
                    "getString(R.string.tinder…PreferencesUtil.leadName)"
                );
                final String leadMessage = new StringBuilder(" ")
                        .append(similarPropertiesFragment.getFavorites().getLeadContact())
                        .append(". ").toString();
                final String privacyPolicyAdditive = similarPropertiesFragment
                        .getString(R.string.privacy_policy_additive);

                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(
                    privacyPolicyAdditive,
                    "getString(R.string.privacy_policy_additive)"
                );
                final SpannableStringBuilder messageText =
                    new SpannableStringBuilder(oneClickLeadMessage);
                final int length = oneClickLeadMessage.length();
                // StyleSpan(1) is Typeface.BOLD, and flag 33 is SPAN_EXCLUSIVE_EXCLUSIVE. With a
                // 20-character message the bold span covers positions 0 to 20, and text appended
                // at position 20 and after stays regular.
                final StyleSpan textStyle = new StyleSpan(1);
                final int spanFlags = 33;

                messageText.setSpan(
                    textStyle,
                    0, length,
                    spanFlags
                );
                // The contact and the privacy notice are appended after the span is set, so only
                // the lead-name sentence is bold.
                messageText.append(leadMessage);
                messageText.append(privacyPolicyAdditive);
                // The layout must contain txt_message, or setText throws on a null view.
                final TextView txtMessage = (TextView) tinderDialogView.findViewById(R.id.txt_message);

                txtMessage.setText(messageText);
                final AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(
                    similarPropertiesFragment.getContext(),
                    R.style.AlertDialogBlue
                );

                dialogBuilder.setView(tinderDialogView);
                final int sendResource = R.string.lbl_btn_send;
                // Send is handled by a listener holding the fragment.
                final DialogInterface.OnClickListener dialogClickListener = new DialogClickListener(
                    similarPropertiesFragment
                );

                dialogBuilder.setPositiveButton(
                    sendResource,
                    dialogClickListener
                );
                final int promoNegativeResource = R.string.dialog_promo_negative;
                // Cancel uses the shared kind-0 dismiss listener, which only closes the dialog.
                final DialogInterface.OnClickListener negativeListener =
                    DialogDismissListener.similarPropertiesDismiss;

                dialogBuilder.setNegativeButton(
                    promoNegativeResource,
                    negativeListener
                ).create().show();
                return;
            }
            // Opens the points-of-interest map for the emitted property and then records the visit
            // in analytics.
            default: {
                final SimilarPropertiesFragment similarPropertiesFragment = this.fragment;
                final ImovelBase imovelBase =
                    (ImovelBase) value;
                final int defaultValue = SimilarPropertiesFragment.DEFAULT_VALUE;
                // These defaults stay in place when the property or its coordinates are null, so
                // the map then opens at latitude 0.0 and longitude 0.0.
                double imovelLatitude = 0.0;
                double imovelLongitude = 0.0;

                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(similarPropertiesFragment, "this$0");

                if(imovelBase != null) {
                    final Coordinates coordinates = imovelBase.getCoordinates();
                    if(coordinates != null) {
                        imovelLatitude = coordinates.getLatitude();
                    }
                }

                if(imovelBase != null) {
                    final Coordinates coordinates = imovelBase.getCoordinates();
                    if(coordinates != null) {
                        imovelLongitude = coordinates.getLongitude();
                    }
                }

                final LatLng imovelCoordinates = new LatLng(
                imovelLatitude, imovelLongitude);
                final FragmentActivity fragmentActivity =
                    similarPropertiesFragment.getActivity();
                final Class poiMapActivityClass = PontosInteresseActivity.class;
                final Intent poiMapIntent = new Intent(
                    fragmentActivity,
                    poiMapActivityClass
                );

                poiMapIntent.putExtra(
                    "LAT_LOCALIZACAO",
                    imovelCoordinates.latitude
                );
                poiMapIntent.putExtra(
                    "LNG_LOCALIZACAO",
                    imovelCoordinates.longitude
                );
                similarPropertiesFragment.startActivity(poiMapIntent);

                final AnalyticsTracking tracking = (AnalyticsTracking) similarPropertiesFragment
                        .analyticsTracking
                        .getValue();
                final String screenSource = "posLead";

                // Tracking runs after the activity is started and receives the possibly null
                // property unchanged.
                tracking.userVisitOpenPropertyLocationMap(imovelBase, screenSource);
                return;
            }
        }
    }

    /**
     * Every caseId takes the same path, which only stores the fragment.
     */
    public SimilarPropertiesObserver(final SimilarPropertiesFragment fragment, final int caseId) {
        this.caseId = caseId;
        switch (this.caseId) {
            default:
                this.fragment = fragment;
                return;
        }
    }
}
