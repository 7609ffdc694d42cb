/*
 * One observer class serves many LiveData streams of the listing detail screen, and the integer
 * kind fixed at construction picks which reaction onChanged runs. Branches open the location map,
 * video player, gallery and lead forms, answer favorite add and remove results with snackbars,
 * toggle the banner, and fill the similar-listings list. When a listing arrives, a branch also
 * decides whether to show the proposal card and the rental scheduler. Every branch acts on the one
 * PdpActivity passed in, reading and writing its binding, view model and imovelBase field.
 */
package app.listeners;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.compose.material.Colors;
import androidx.core.content.ContextCompat;
import androidx.core.os.BundleKt;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.adapters.SimilarPropertiesAdapter;

import analytics.AnalyticsEvents;
import br.com.jalrelix.imoveis.domain.Coordinates;
import com.google.android.gms.maps.model.LatLng;
import com.jalderex.proposal.di.ProposalModuleDefinitionsKt;
import consent.LeadState;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import org.koin.core.context.DefaultContextExtKt;
import org.koin.dsl.ModuleKt;
import br.com.jalrelix.imoveis.ui.activities.PontosInteresseActivity;

import br.com.jalrelix.aluguel.R;
import br.com.jalrelix.imoveis.commons.enums.LeadIntent;
import br.com.jalrelix.imoveis.domain.Cliente;
import br.com.jalrelix.imoveis.domain.ImovelBase;
import br.com.jalrelix.imoveis.domain.ImovelMetadata;
import br.com.jalrelix.imoveis.domain.Video;
import br.com.jalrelix.imoveis.lgpd.ui.LGPDConsentDialog;
import br.com.jalrelix.imoveis.mvvmlive.pdp.PdpActivity;
import br.com.jalrelix.imoveis.remoteconfig.common.RemoteConfigKeys;
import br.com.jalrelix.imoveis.ui.activities.Galeria;
import br.com.jalrelix.imoveis.util.Util;


import com.jalderex.core.domain.entity.filters.FilterParams;
import com.jalderex.core.domain.entity.listing.Account;
import com.jalderex.core.domain.entity.listing.Listing;
import com.jalderex.madmetrics.model.consumers.LeadSubject;
import com.jalderex.proposal.ProposalCardFragment;
import com.jalderex.proposal.model.ListingDetail;
import com.jalderex.videoplayer.YoutubePlayerActivity;

import app.databinding.PdpDetailBinding;


import app.helpers.ApiUtils;

import java.util.List;
import java.util.Map;
import java.util.Objects;

import kotlin.Pair;

import listing2.ListingUtils;

import app.logging3.AppLog;



import integration.UserPreferencesRepository;

import proposal.ProposalRepository;
import proposal.ProposalUi;

import proposalcard.ListingDetailMapper;
import proposalcard.ProposalCardLoader;
import proposalcard.ProposalListing;
import proposalcard.ProposalNavigator;

import snackbar.IconifiedSnackbar;

import app.theme5.AppColors;

import analytics3.AnalyticsTracker;

import videoplayer.VideoPlayer;

/**
 * Each instance handles one stream; the same class is built with different kind values instead of
 * one class per stream.
 */
public final class PdpActivityObserver implements Observer {
    /**
     * Read on every change: 0 to 13 pick a specific reaction, and any other value falls to the
     * lead-form branch at the end.
     */
    public final int kind;
    /**
     * Every branch reads or drives this activity; branches 11 and 13 view it only as an Activity
     * because they need nothing specific to PdpActivity.
     */
    public final PdpActivity activity;
    @Override
    public final void onChanged(Object obj) {
        // obj is cast per branch to the type that stream carries (ImovelBase, String, Boolean,
        // Listing or List); branches 2, 4 and 9 to 11 never read it.
        switch (this.kind) {
            case 0:
                PdpActivity pdpActivity = activity;
                ImovelBase imovelBase = (ImovelBase) obj;
                int i = PdpActivity.DEFAULT_FLAG;
                // Opening the map is passed to runDefaultInstantApps as a lambda instead of being
                // run directly, and the tracking call sits in the same lambda right after
                // startActivity.
                pdpActivity.runDefaultInstantApps(() -> {
                    // Missing coordinates become 0.0.
                    Coordinates coordinates = imovelBase != null ? imovelBase.getCoordinates() : null;
                    LatLng location = new LatLng(coordinates != null ? coordinates.getLatitude() : 0.0,
                            coordinates != null ? coordinates.getLongitude() : 0.0);
                    Intent mapIntent = new Intent(pdpActivity, PontosInteresseActivity.class);
                    // The location screen receives the position as two double extras under these
                    // keys.
                    mapIntent.putExtra("LAT_LOCALIZACAO", location.latitude);
                    mapIntent.putExtra("LNG_LOCALIZACAO", location.longitude);
                    pdpActivity.startActivity(mapIntent);
                    // The listing itself, which may be null, is passed to tracking together with
                    // the screen name.
                    pdpActivity.getTrackingService().userVisitOpenPropertyLocationMap(imovelBase, "propertyDetailScreen");
                    return Unit.INSTANCE;
                });
                return;
            case 1:
                PdpActivity pdpActivity2 = activity;
                ImovelBase imovelBase2 = (ImovelBase) obj;
                int i2 = PdpActivity.DEFAULT_FLAG;
                // A new consent dialog is built on every change, so each phone request has its own
                // status stream.
                final LGPDConsentDialog lGPDConsentDialog = new LGPDConsentDialog();
                // The status observer is tied to the activity's lifecycle and registered before
                // the dialog is shown, so the LeadState result reaches onPhoneConsent together
                // with this listing and this dialog instance.
                lGPDConsentDialog.getDialogStatusEvent().observe(pdpActivity2, result -> pdpActivity2.onPhoneConsent(imovelBase2, lGPDConsentDialog, (LeadState) result));
                String string = pdpActivity2.getString(R.string.contact_advertiser);
                FragmentManager fragmentManager = pdpActivity2.getSupportFragmentManager();
                // The stored consent status from the LGPD runner's observable value goes through
                // unboxOrFalse before it reaches the dialog.
                lGPDConsentDialog.showWithMessage(string, fragmentManager, ApiUtils.unboxOrFalse(pdpActivity2.getLgpdRunner().userConsentStatus.getValue()));
                return;
            case 2:
                PdpActivity pdpActivity3 = activity;
                int i3 = PdpActivity.DEFAULT_FLAG;
                AppLog.forest.info("Pdp:onFavoriteAdded");
                // The icon lookup needs a context; if the root view has none, the confirmation
                // snackbar is skipped and nothing else happens.
                Context context = pdpActivity3.binding.getRoot().getContext();
                if (context != null) {
                    View rootView = pdpActivity3.binding.getRoot();
                    String string2 = pdpActivity3.getString(R.string.message_bookmark_added);
                    Drawable fragmentAdapter = ContextCompat.getDrawable(context, R.drawable.ic_favorite_filled);
                    IconifiedSnackbar.show(rootView, string2, fragmentAdapter);
                }
                return;
            case 3:
                PdpActivity pdpActivity4 = activity;
                String str = (String) obj;
                int i4 = PdpActivity.DEFAULT_FLAG;
                AppLog.forest.info("Pdp:onFavoriteAddedError");
                // Adding the favorite failed, so the local flag is set back to false and the icon
                // redrawn from it before the generic error is shown; the String payload is not
                // read.
                ImovelBase imovelBase3 = pdpActivity4.imovelBase;
                if (imovelBase3 != null) {
                    imovelBase3.setFavorite(false);
                }
                pdpActivity4.updateFavoriteIcon();
                Util.exibeSnackBar(R.string.err_generico, pdpActivity4.binding.getRoot());
                return;
            case 4:
                PdpActivity pdpActivity5 = activity;
                int i5 = PdpActivity.DEFAULT_FLAG;
                AppLog.forest.info("Pdp:onFavoriteRemoved");
                Context context2 = pdpActivity5.binding.getRoot().getContext();
                if (context2 != null) {
                    View rootView = pdpActivity5.binding.getRoot();
                    String string3 = pdpActivity5.getString(R.string.message_bookmark_removed);
                    // Same as the add confirmation, but with ic_favorite_white where the add uses
                    // ic_favorite_filled.
                    IconifiedSnackbar.show(rootView, string3, ContextCompat.getDrawable(context2, R.drawable.ic_favorite_white));
                }
                return;
            case 5:
                PdpActivity pdpActivity6 = activity;
                String str2 = (String) obj;
                int i6 = PdpActivity.DEFAULT_FLAG;
                AppLog.forest.info("Pdp:onFavoriteRemovedError");
                // Mirror of branch 3: a failed removal sets the flag back to true so the redrawn
                // icon again shows the listing as a favorite.
                ImovelBase imovelBase4 = pdpActivity6.imovelBase;
                if (imovelBase4 != null) {
                    imovelBase4.setFavorite(true);
                }
                pdpActivity6.updateFavoriteIcon();
                Util.exibeSnackBar(R.string.err_generico, pdpActivity6.binding.getRoot());
                return;
            case 6:
                PdpActivity pdpActivity7 = activity;
                ImovelBase videoListing = (ImovelBase) obj;
                int i7 = PdpActivity.DEFAULT_FLAG;
                // Only the first video's URL is played; a null listing, video list, first element
                // or URL ends the branch without any message.
                if (videoListing != null) {
                    List<Video> videos = videoListing.getVideos();
                    if (videos != null) {
                        Video video = CollectionsKt.firstOrNull(videos);
                        if (video != null) {
                            String url = video.getUrl();
                            if (url != null) {
                                Intent intent = new Intent(pdpActivity7, YoutubePlayerActivity.class);
                                intent.putExtra("videoUrl", url);
                                // The API key is put into the intent before it is checked; both
                                // checks below throw IllegalStateException before the listener is
                                // set or the player started, so a failed check launches nothing.
                                intent.putExtra("googleYoutubeApiKey", VideoPlayer.INSTANCE.getApiKey());
                                if (!VideoPlayer.INSTANCE.isInitialized()) {
                                    throw new IllegalStateException("You need to call VideoPlayer#init first.");
                                }
                                String apiKey = VideoPlayer.INSTANCE.getApiKey();
                                if (apiKey == null || apiKey.length() == 0) {
                                    throw new IllegalStateException("API Key must not be empty.");
                                }
                                // The activity listens to the player it starts.
                                VideoPlayer.INSTANCE.setListener(pdpActivity7);
                                ContextCompat.startActivity(pdpActivity7, intent, null);
                            }
                        }
                    }
                }
                return;
            case 7:
                PdpActivity pdpActivity8 = activity;
                Boolean shouldShow = (Boolean) obj;
                int i8 = PdpActivity.DEFAULT_FLAG;
                // Visibility is written every time, but analytics fire only for true, so hiding
                // the banner is not tracked.
                pdpActivity8.bannerVisible.setValue(shouldShow);
                if (shouldShow.booleanValue()) {
                    AnalyticsTracker eventTracker = pdpActivity8.getEventTracker();
                    ImovelBase imovelBase5 = pdpActivity8.imovelBase;
                    String str4 = null;
                    Cliente client;
                    if (!(imovelBase5 == null || (client = imovelBase5.getClient()) == null)) {
                        str4 = client.getAccountIdV4();
                    }
                    // The account id comes from the current listing's client; a missing listing,
                    // client or id is sent as an empty string, and the screen name fills both
                    // location arguments.
                    AnalyticsEvents.trackBannerShown(eventTracker, str4 == null ? "" : str4, "propertyDetailScreen", "propertyDetailScreen");
                    return;
                }
                return;
            case 8:
                PdpActivity pdpActivity9 = activity;
                Listing listing = (Listing) obj;
                int i9 = PdpActivity.DEFAULT_FLAG;
                // Content is rendered first; the proposal, scheduler and inactive-listing checks
                // below then run for the same arrival.
                pdpActivity9.showListingContent(listing);
                ListingDetailViewModel vm = pdpActivity9.getViewModel();
                // The proposal card needs three conditions at once: the remote flag on, the saved
                // filter's business type exactly "RENTAL", and the account config entry
                // "concierge" equal to TRUE. Example: flag on and "RENTAL" but no "concierge" key
                // gives false, so the container is hidden. The account is read from the view
                // model's listing value, not from the listing just received.
                boolean state = vm.remoteConfig.currentValues().isEnabled(RemoteConfigKeys.LDP_PROPOSAL_ENABLED);
                String businessType = null;
                FilterParams execute = vm.filterParamsUseCase.execute();
                if (execute != null) {
                    businessType = execute.getBusinessType();
                }
                Listing value = vm.listing.getValue();
                boolean proposalEnabled;
                if (value != null) {
                    Account account = value.getAccount();
                    boolean conciergeEnabled;
                    Map<String, Boolean> accountConfig;
                    if (account != null && (accountConfig = account.getConfig()) != null) {
                        // Comparing with Boolean.TRUE through Objects.equals treats a missing key
                        // or a null value as false without unboxing.
                        conciergeEnabled = Objects.equals(accountConfig.get("concierge"), Boolean.TRUE);
                    } else {
                        conciergeEnabled = false;
                    }
                    proposalEnabled = state && Objects.equals(businessType, "RENTAL") && conciergeEnabled;
                } else {
                    proposalEnabled = false;
                }
                boolean showProposal = ApiUtils.unboxOrFalse(proposalEnabled);
                View proposalContainer = pdpActivity9.findViewById(R.id.fl_proposal);
                // 0 and 8 are View.VISIBLE and View.GONE, so the container is hidden whenever the
                // card is not wanted.
                proposalContainer.setVisibility(showProposal ? 0 : 8);
                if (showProposal) {
                    ProposalCardLoader proposalCardLoader = pdpActivity9.proposalCardLoader;
                    // The card is loaded only when the activity holds a loader; its repositories
                    // and resource provider are taken from the loader's holders with getValue().
                    if (proposalCardLoader != null) {
                        ActivityResultLauncher<Intent> resultLauncher = pdpActivity9.getProposalResultLauncher();
                        ProposalRepository proposalRepository = proposalCardLoader.proposalRepository.getValue();
                        UserPreferencesRepository userPreferencesRepository = proposalCardLoader.userPreferencesRepository.getValue();
                        Colors colors = AppColors.INSTANCE.getColors();
                        ProposalUi resourceProvider = proposalCardLoader.transactionResourceProvider.getValue();
                        ProposalNavigator navigator = new ProposalNavigator(resultLauncher);
                        // The proposal is keyed to this listing's id and advertiser id, and the
                        // navigator sends results through the activity's proposal launcher.
                        ProposalListing proposalListing = new ProposalListing(listing.getId(), listing.getAdvertiserId());
                        // registers the dependencies the proposal card needs before it is shown
                        DefaultContextExtKt.loadKoinModules(ModuleKt.module(false, ProposalModuleDefinitionsKt.proposalModuleDefinitions(colors, proposalRepository, userPreferencesRepository, resourceProvider, navigator, proposalListing)));
                        // The fragment argument combines the local user profile with the received
                        // listing and is stored under "listing-detail-key".
                        ListingDetail detail = ListingDetailMapper.map(proposalCardLoader.localUserProfileInteractor.getValue().execute(), listing);
                        ProposalCardFragment fragment = new ProposalCardFragment();
                        fragment.setArguments(BundleKt.bundleOf(new Pair<>("listing-detail-key", detail)));
                        // Replacing instead of adding leaves one card in fl_proposal even when
                        // another listing arrives; the loader keeps a reference to the committed
                        // fragment.
                        proposalCardLoader.fragmentManager.beginTransaction().replace(R.id.fl_proposal, fragment).commit();
                        proposalCardLoader.fragment = fragment;
                    }
                }
                ListingDetailViewModel vm2 = pdpActivity9.getViewModel();
                Listing registerLeadListing2 = listing;
                // The rental scheduler needs the scheduling flag on, the current listing's
                // metadata config "concierge" true, and a listing not for sale. Example: flag on,
                // concierge true and isForSale true give false, so the flipper shows child 1. With
                // no current listing, showScheduler stays null.
                boolean scheduleEnabled = vm2.remoteConfig.currentValues().isEnabled(RemoteConfigKeys.LDP_SCHEDULE_RENTALS_ENABLED);
                ImovelBase currentImovel = vm2.currentImovel.get();
                Boolean showScheduler;
                if (currentImovel == null) {
                    showScheduler = null;
                } else {
                    ImovelMetadata metadata = currentImovel.getMetadata();
                    boolean concierge;
                    Map<String, Boolean> metadataConfig;
                    Boolean conciergeValue;
                    if (metadata != null && (metadataConfig = metadata.getConfig()) != null
                            && (conciergeValue = metadataConfig.get("concierge")) != null) {
                        concierge = conciergeValue;
                    } else {
                        concierge = false;
                    }
                    showScheduler = scheduleEnabled && concierge && !currentImovel.isForSale();
                }
                boolean unboxOrFalse = ApiUtils.unboxOrFalse(showScheduler);
                if (unboxOrFalse) {
                    // With the scheduler on, the primary button gets its click handler and the
                    // scheduler is set up for this listing before child 0 is displayed and the
                    // button made visible.
                    pdpActivity9.binding.primaryButton.setOnClickListener(new ViewClickListener(pdpActivity9, 1));
                    pdpActivity9.setupRentalsScheduler(registerLeadListing2);
                    pdpActivity9.binding.leadFlipper.setDisplayedChild(0);
                    pdpActivity9.binding.primaryButton.setVisibility(0);
                } else {
                    pdpActivity9.binding.leadFlipper.setDisplayedChild(1);
                }
                String deletedAt = listing.getDeletedAt();
                // A non-empty deletedAt brings up the inactive-listing dialog; a null or empty
                // value ends the branch with nothing shown.
                if (deletedAt != null && deletedAt.length() != 0) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(pdpActivity9, R.style.AlertDialogBlue);
                    Function0<Unit> finishActivity = () -> {
                        pdpActivity9.finish();
                        return Unit.INSTANCE;
                    };
                    builder.setTitle(R.string.inactive_listing_title);
                    builder.setMessage(R.string.inactive_listing_message);
                    // As DialogClickListener's first kind (that class waits for the filters' AmenitiesListFragment):
                    // the dialog is dismissed before the callback runs.
                    builder.setPositiveButton(R.string.ok, (dialogInterface, which) -> {
                        dialogInterface.dismiss();
                        finishActivity.invoke();
                    });
                    // The dismiss listener is given the same finish function that the positive
                    // button invokes.
                    builder.setOnDismissListener(new DialogDismissListener(finishActivity));
                    builder.create();
                    builder.show();
                    return;
                }
                return;
            case 9:
                PdpActivity pdpActivity10 = activity;
                int i10 = PdpActivity.DEFAULT_FLAG;
                // The contact click is tracked and the default lead form opened with no subject,
                // both inside the lambda given to runDefaultInstantApps.
                pdpActivity10.runDefaultInstantApps(() -> {
                    pdpActivity10.getTrackingService().buttonContactAdvertiser("propertyDetailScreen");
                    pdpActivity10.openLeadForm(LeadIntent.DEFAULT, null);
                    return Unit.INSTANCE;
                });
                return;
            case 10:
                PdpActivity pdpActivity11 = activity;
                int i11 = PdpActivity.DEFAULT_FLAG;
                pdpActivity11.runDefaultInstantApps(() -> {
                    // Same path as branch 9 for the WhatsApp lead form, without a tracking call.
                    pdpActivity11.openLeadForm(LeadIntent.WHATSAPP, null);
                    return Unit.INSTANCE;
                });
                return;
            case 11:
                Activity activity2 = activity;
                int i12 = PdpActivity.DEFAULT_FLAG;
                // The toast uses the application context, which outlives this activity finished on
                // the next line; 0 is Toast.LENGTH_SHORT.
                Toast.makeText(activity2.getApplicationContext(), R.string.error_imovel_indisponivel, 0).show();
                activity2.finish();
                return;
            case 12:
                PdpActivity pdpActivity12 = activity;
                List list = (List) obj;
                int i13 = PdpActivity.DEFAULT_FLAG;
                // A null or empty list leaves the actions container and list as they were;
                // otherwise the container is shown and a new adapter is built over the list on
                // every change.
                if (list != null && (!list.isEmpty())) {
                    PdpDetailBinding pdpDetailBinding = pdpActivity12.binding.pdpDetail;
                    pdpDetailBinding.actionsContainer.setVisibility(0);
                    RecyclerView recyclerView2 = pdpDetailBinding.recyclerView;
                    Context applicationContext = pdpActivity12.getApplicationContext();
                    recyclerView2.setAdapter(new SimilarPropertiesAdapter(list, pdpActivity12, applicationContext));
                    return;
                }
                return;
            case 13:
                Activity activity3 = activity;
                int i14 = PdpActivity.DEFAULT_FLAG;
                AppLog.forest.info("PdpActivity:tvGallery:setOnClickListener");
                Intent intent2 = new Intent(activity3, Galeria.class);
                ImovelBase imovelBase6 = (ImovelBase) obj;
                // The listing is turned into a ListingInfo extra with null as the second argument,
                // and the screen source tells the gallery which screen opened it.
                intent2.putExtra("GALLERY_LISTING_INFO_KEY", ListingUtils.toListingInfo(imovelBase6, null));
                intent2.putExtra("screenSource", "propertyDetailScreen");
                activity3.startActivity(intent2);
                return;
            default:
                PdpActivity pdpActivity13 = activity;
                ImovelBase imovelBase7 = (ImovelBase) obj;
                int i15 = PdpActivity.DEFAULT_FLAG;
                // The listing is stored on the activity first, then the lead form opens with the
                // full-address-on-map subject; every kind outside 0 to 13 takes this branch.
                pdpActivity13.imovelBase = imovelBase7;
                pdpActivity13.openLeadForm(LeadIntent.DEFAULT, LeadSubject.FULL_ADDRESS_ON_MAP);
                return;
        }
    }
    /**
     * Stores the target screen and the branch selector; the activity is referenced for as long as
     * this observer is registered.
     */
    public PdpActivityObserver(PdpActivity pdpActivity, int kind) {
        this.kind = kind;
        activity = pdpActivity;
    }
}
