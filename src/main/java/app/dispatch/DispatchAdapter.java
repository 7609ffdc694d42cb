/*
 * Lets one object serve as any of many callback interfaces: each constructor stores a target and a
 * kind code, and each interface method casts the target back and forwards to it, picking a body by
 * kind when one method serves several kinds. The bodies post a gzipped JSON batch over HTTP and
 * read the reply, group cursor rows into sets by id, merge favorites with recommendations into the
 * listing view model, and delete stored crash report files once their task succeeds. They also
 * reset view-model state and set survey properties. The two final fields, set once in the
 * constructor, are the only state.
 */
package app.dispatch;

import android.content.ClipData;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.util.Log;

import androidx.browser.trusted.ConnectionHolder;
import androidx.concurrent.futures.CallbackToFutureAdapter;
import androidx.core.util.Predicate;
import androidx.fragment.app.FragmentKt;
import androidx.fragment.app.FragmentResultListener;
import androidx.lifecycle.MutableLiveData;

import app.helpers.ApiUtils;
import kotlin.jvm.internal.Intrinsics;
import app.json.CollectionUtils;
import app.listeners.ListingDetailViewModel;
import app.util.FavoriteService;

import autocomplete.state.AutocompleteState;

import br.com.jalrelix.imoveis.domain.ImovelBase;
import br.com.jalrelix.imoveis.mvvmlive.pdp.PdpActivity;
import br.com.jalrelix.imoveis.npv.ListingMapper;
import br.com.jalrelix.imoveis.util.InAppReview;

import analytics3.AnalyticsTracker;

import app.base.BaseViewModel2;

import app.viewmodel2.ListingViewModel;

import callbacks.TaskCallback;

import cctmodel.LogBatch;
import cctmodel.ResponseBody;

import collections.CollectionSizeKt;
import collections.IterableSequences;
import collections.IterableSequences$Wrapper;

import components.ComponentRegistry;

import crashreports.QueuedReport;
import crashreports.ReportCoordinator;

import detail.DetailState;

import encoding.WriterEncoder;

import format.PayloadEncoding;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function1;

import guard.SyncGuard;

import com.facebook.appevents.internal.FileDownloadTask;
import com.facebook.appevents.ml.ModelManager;
import com.facebook.login.LoginClient;
import com.facebook.login.LoginFragment;
import com.google.android.datatransport.cct.internal.i_2;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.LatLng;
import com.google.firebase.crashlytics.internal.common.u_2;
import com.google.firebase.encoders.EncodingException;
import com.jalderex.analytics.enums.QualtricsKeys;
import com.jalderex.analytics.providers.QualtricsProvider;
import com.jalderex.analytics.providers.QualtricsProvider$saveFirstJourneyDate$1;
import com.jalderex.core.data.datasource.cloud.entity.ListingsResponse;
import com.jalderex.core.domain.entity.favorite.FavoriteInterest;
import com.jalderex.core.domain.entity.favorite.response.FavoriteResponse;
import com.jalderex.core.domain.entity.glossary.Glossary;
import com.jalderex.core.domain.entity.listing.Listing;
import com.jalderex.core.domain.entity.recommendations.Recommender;
import com.jalderex.core.domain.interactor.listing.GetListingsByUrlInteractor;
import com.jalderex.filter.amenities.list.AmenitiesListFragment;
import com.jalderex.madmetrics.model.consumers.Action;
import com.qualtrics.digital.IBackOffRetrierCallback;
import com.qualtrics.digital.IQualtricsProjectInitializationCallback;
import com.qualtrics.digital.InterceptManager$2;
import com.qualtrics.digital.Properties;
import com.salesforce.marketingcloud.MarketingCloudSdk;
import com.salesforce.marketingcloud.events.Event;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.net.ConnectException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

import jsonencoding.JsonWriterEncoder;

import persistence.ReportStore;
import persistence.SessionFilter;

import playtasks.CompletionListener;
import playtasks.PlayTask;

import io.reactivex.functions.Function;


import results.VoidResult;

import runtime.EventContext;

import schedule.ScheduleBookingViewModel;

import scheduling.ContextRescheduler;

import sequence.ItemSequence;

import store.DatabaseHolder;
import store.StoreOperation;
import store.StoreSetup;

import text.StringBuilders;

import transport.CctBackend;

import widgets.ComponentHost;

public final class DispatchAdapter implements CallbackToFutureAdapter.Resolver, Predicate, FragmentResultListener, GoogleMap.OnMapClickListener, Function, TaskCallback, CompletionListener, ComponentRegistry.Listener, FileDownloadTask.Callback, LoginClient.OnCompletedListener, SyncGuard.CriticalBlock, DatabaseHolder.ValueSource, DatabaseHolder.Transform, com.google.android.gms.tasks.a_2, IQualtricsProjectInitializationCallback, io.reactivex.functions.Action, IBackOffRetrierCallback, MarketingCloudSdk.WhenReadyListener {
    // Selects which callback body runs for the wrapped target.
    public final int kind;
    /**
     * Its runtime type is fixed by the constructor used, and every method casts it back, so a
     * caller must invoke only the method matching that constructor or the cast throws
     * ClassCastException.
     */
    public final Object target;

    /**
     * Kind 15 has no case of its own in any switch shown.
     */
    public DispatchAdapter(SQLiteDatabase sQLiteDatabase) {
        this.kind = 15;
        this.target = sQLiteDatabase;
    }

    /**
     * Kind 0 is served by attachCompleter, which never reads kind.
     */
    public DispatchAdapter(ConnectionHolder connectionHolder) {
        this.kind = 0;
        this.target = connectionHolder;
    }

    /**
     * Kind 3 is served by onMapClick.
     */
    public DispatchAdapter(PdpActivity activity) {
        this.kind = 3;
        this.target = activity;
    }

    public DispatchAdapter(InAppReview inAppReview) {
        this.kind = 7;
        this.target = inAppReview;
    }

    /**
     * Kind 5 is served by onFailure.
     */
    public DispatchAdapter(Function1 unaryFunction) {
        this.kind = 5;
        this.target = unaryFunction;
    }

    /**
     * Kind 2 is served by onFragmentResult.
     */
    public DispatchAdapter(Function2 binaryFunction) {
        this.kind = 2;
        this.target = binaryFunction;
    }

    public DispatchAdapter(LoginFragment loginFragment) {
        this.kind = 10;
        this.target = loginFragment;
    }

    public DispatchAdapter(QualtricsProvider qualtricsProvider) {
        this.kind = 19;
        this.target = qualtricsProvider;
    }

    /**
     * Kind 20 reaches combine's default branch, which builds a paginated search from a listings
     * response and a glossary.
     */
    public DispatchAdapter(GetListingsByUrlInteractor getListingsByUrlInteractor) {
        this.kind = 20;
        this.target = getListingsByUrlInteractor;
    }

    public DispatchAdapter(AmenitiesListFragment amenitiesListFragment) {
        this.kind = 21;
        this.target = amenitiesListFragment;
    }

    public DispatchAdapter(InterceptManager$2 interceptManager$2) {
        this.kind = 24;
        this.target = interceptManager$2;
    }

    public DispatchAdapter(Event event) {
        this.kind = 25;
        this.target = event;
    }

    /**
     * Kind 17 is the crash-report branch of then.
     */
    public DispatchAdapter(ReportCoordinator reportCoordinator) {
        this.kind = 17;
        this.target = reportCoordinator;
    }

    /**
     * Kind 11 is the HTTP branch of apply.
     */
    public DispatchAdapter(CctBackend cctBackend) {
        this.kind = 11;
        this.target = cctBackend;
    }

    /**
     * Kind 4 is the favorites-and-recommendations branch of combine.
     */
    public DispatchAdapter(ListingDetailViewModel listingDetailViewModel) {
        this.kind = 4;
        this.target = listingDetailViewModel;
    }

    public DispatchAdapter(java.util.function.Predicate predicate) {
        this.kind = 1;
        this.target = predicate;
    }

    /**
     * Kind 9 is the target passed to onComplete.
     */
    public DispatchAdapter(List list) {
        this.kind = 9;
        this.target = list;
    }

    /**
     * Kind 16 reaches apply's default branch, which fills this map from cursor rows.
     */
    public DispatchAdapter(Map map) {
        this.kind = 16;
        this.target = map;
    }

    /**
     * Kind 18 reaches then's default branch, which counts the latch down.
     */
    public DispatchAdapter(CountDownLatch countDownLatch) {
        this.kind = 18;
        this.target = countDownLatch;
    }

    /**
     * Kind 13 reaches execute's default branch.
     */
    public DispatchAdapter(ContextRescheduler contextRescheduler) {
        this.kind = 13;
        this.target = contextRescheduler;
    }

    /**
     * Kinds 22 and 23 are the two explicit cases of run().
     */
    public DispatchAdapter(ScheduleBookingViewModel scheduleBookingViewModel) {
        this.kind = 22;
        this.target = scheduleBookingViewModel;
    }

    public DispatchAdapter(StoreOperation storeOperation) {
        this.kind = 12;
        this.target = storeOperation;
    }

    public DispatchAdapter(StoreSetup storeSetup) {
        this.kind = 14;
        this.target = storeSetup;
    }

    public DispatchAdapter(ListingViewModel listingViewModel) {
        this.kind = 23;
        this.target = listingViewModel;
    }

    public DispatchAdapter(ComponentHost componentHost) {
        this.kind = 6;
        this.target = componentHost;
    }

    public DispatchAdapter(ComponentRegistry componentRegistry) {
        this.kind = 8;
        this.target = componentRegistry;
    }

    @Override
    public Object apply(Object obj) {
        // Any throwable from either branch, checked ones such as IOException included, leaves
        // through rethrow unchanged, since apply cannot declare checked exceptions.
        try {
            switch (this.kind) {
                case 11: {
                    CctBackend backend = (CctBackend) this.target;
                    CctBackend.OutgoingRequest request = (CctBackend.OutgoingRequest) obj;
                    // Fails fast with NullPointerException before any connection is opened.
                    Objects.requireNonNull(backend);
                    FavoriteService.debug("CctTransportBackend", "Making request to: %s", request.url);
                    HttpURLConnection httpURLConnection = (HttpURLConnection) request.url.openConnection();
                    // The connect timeout is fixed at 30000 ms, that is 30 seconds, while the read
                    // timeout comes from the backend.
                    httpURLConnection.setConnectTimeout(30000);
                    httpURLConnection.setReadTimeout(backend.readTimeout);
                    httpURLConnection.setDoOutput(true);
                    // Redirects are not followed here; a redirect status is returned to the caller
                    // with its Location instead.
                    httpURLConnection.setInstanceFollowRedirects(false);
                    httpURLConnection.setRequestMethod("POST");
                    httpURLConnection.setRequestProperty("User-Agent", String.format("datatransport/%s android/", "3.0.0"));
                    httpURLConnection.setRequestProperty("Content-Encoding", "gzip");
                    httpURLConnection.setRequestProperty("Content-Type", "application/json");
                    httpURLConnection.setRequestProperty("Accept-Encoding", "gzip");
                    // The API key header is optional and is sent only when the request carries a
                    // key.
                    String str = request.apiKey;
                    if (str != null) {
                        httpURLConnection.setRequestProperty("X-Goog-Api-Key", str);
                    }
                    // The batch is JSON-encoded straight into a gzip stream, matching the
                    // Content-Encoding header set above; try-with-resources closes the gzip stream
                    // first, which writes its trailer before the body is complete.
                    try (OutputStream outputStream = httpURLConnection.getOutputStream();
                         GZIPOutputStream gZIPOutputStream = new GZIPOutputStream(outputStream)) {
                        WriterEncoder writerEncoder = backend.encoder;
                        LogBatch logBatch = request.batch;
                        ((JsonWriterEncoder) writerEncoder).encode(logBatch, new BufferedWriter(new OutputStreamWriter(gZIPOutputStream)));
                    } catch (ConnectException | UnknownHostException e) {
                        FavoriteService.error("CctTransportBackend", "Couldn't open connection, returning with 500", e);
                        return new CctBackend.RequestResult(500, null, 0L);
                    } catch (EncodingException | IOException e) {
                        FavoriteService.error("CctTransportBackend", "Couldn't encode request, returning with 400", e);
                        return new CctBackend.RequestResult(400, null, 0L);
                    }
                    // Reading the status sends the request; an IOException here skips the catches
                    // above and leaves through the outer handler.
                    int responseCode = httpURLConnection.getResponseCode();
                    FavoriteService.info("CctTransportBackend", "Status Code: " + responseCode);
                    FavoriteService.info("CctTransportBackend", "Content-Type: " + httpURLConnection.getHeaderField("Content-Type"));
                    FavoriteService.info("CctTransportBackend", "Content-Encoding: " + httpURLConnection.getHeaderField("Content-Encoding"));
                    // For example a 307 with a Location header yields a result of 307, that URL
                    // and a wait of 0; a missing or malformed Location makes the URL constructor
                    // throw.
                    if (responseCode == 302 || responseCode == 301 || responseCode == 307) {
                        return new CctBackend.RequestResult(responseCode, new URL(httpURLConnection.getHeaderField("Location")), 0L);
                    }
                    // Any other non-200 status returns only the code, with no URL and no wait.
                    if (responseCode != 200) {
                        return new CctBackend.RequestResult(responseCode, null, 0L);
                    }
                    // The reply is unzipped only when the server labels it gzip; otherwise the raw
                    // stream is parsed.
                    try (InputStream inputStream = httpURLConnection.getInputStream();
                         InputStream gZIPInputStream = "gzip".equals(httpURLConnection.getHeaderField("Content-Encoding")) ? new GZIPInputStream(inputStream) : inputStream) {
                        // Only the wait time in milliseconds is kept from the parsed body, and it
                        // goes into the result alongside status 200.
                        long waitMillis = ((ResponseBody) i_2.a(new BufferedReader(new InputStreamReader(gZIPInputStream)))).waitMillis;
                        return new CctBackend.RequestResult(responseCode, null, waitMillis);
                    }
                }
                // Every kind other than 11 lands here and needs a Map target. Each cursor row is
                // read as column 0 a long key, columns 1 and 2 two strings, and rows sharing a key
                // gather into one set, created on first sight. For example rows (5,a,b), (5,c,d),
                // (7,e,f) leave key 5 with two entries and key 7 with one.
                default: {
                    Map map = (Map) this.target;
                    Cursor cursor = (Cursor) obj;
                    PayloadEncoding payloadEncoding = DatabaseHolder.database;
                    while (cursor.moveToNext()) {
                        long j12 = cursor.getLong(0);
                        // The long key is autoboxed to Long, so lookups and insertions use equal
                        // Long keys.
                        Set set = (Set) map.get(j12);
                        if (set == null) {
                            set = new HashSet<>();
                            map.put(j12, set);
                        }
                        set.add(new DatabaseHolder.MetadataEntry(cursor.getString(1), cursor.getString(2), null));
                    }
                    // The result is the map filled in place, not the return value.
                    return null;
                }
            }
        } catch (Throwable undeclared) {
            // The cast inside rethrow is erased at runtime, so the original throwable propagates
            // as is; its RuntimeException return type only lets this line be written as a throw.
            throw rethrow(undeclared);
        }
    }

    @Override
    public Object attachCompleter(CallbackToFutureAdapter.Completer completer) {
        return ConnectionHolder.a((ConnectionHolder) this.target, completer);
    }

    @Override
    public Object combine(Object obj, Object obj2) {
        switch (this.kind) {
            case 4: {
                ListingDetailViewModel viewModel = (ListingDetailViewModel) this.target;
                FavoriteResponse favoriteResponse = (FavoriteResponse) obj;
                List recommenders = (List) obj2;
                Intrinsics.checkNotNullParameter(viewModel, "this$0");
                Intrinsics.checkNotNullParameter(favoriteResponse, "favoriteResponse");
                Intrinsics.checkNotNullParameter(recommenders, "recommenders");
                // Favorites are indexed by listing id in a LinkedHashMap that keeps item order;
                // when two favorites share an id, the later one replaces the earlier.
                ItemSequence favoritesSequence = IterableSequences.asSequence(favoriteResponse.getItems());
                Map map = new LinkedHashMap<>();
                for (Iterator iterator = ((IterableSequences$Wrapper) favoritesSequence).iterator(); iterator.hasNext();) {
                    Object favoriteInterest = iterator.next();
                    map.put(((FavoriteInterest) favoriteInterest).getListing().getId(), favoriteInterest);
                }
                // The map must be stored before the listing loop further down, which reads it to
                // flag favorites.
                viewModel.favoriteInterests = map;
                viewModel.recommenders = recommenders;
                MutableLiveData mutableLiveData = viewModel.similarListings;
                // One list of listings is gathered per recommender, in recommender order.
                ArrayList arrayList = new ArrayList<>(CollectionSizeKt.sizeOrDefault(recommenders, 10));
                for (Recommender recommender : (List<Recommender>) recommenders) {
                    AnalyticsTracker analyticsTracker = viewModel.analytics;
                    String type = recommender.getType();
                    String version = recommender.getVersion();
                    String str = viewModel.pageName;
                    ImovelBase imovelBase = viewModel.currentImovel.get();
                    // When no listing is current, the tracked source list is null instead of a
                    // one-item list of its id.
                    List singletonIds = imovelBase == null ? null : CollectionUtils.singletonList2(imovelBase.getListingId());
                    Iterable properties = recommender.getProperties();
                    ArrayList<String> arrayList2 = new ArrayList<>(CollectionSizeKt.sizeOrDefault(properties, 10));
                    for (Listing listing : (Iterable<Listing>) properties) {
                        arrayList2.add(listing.getId());
                    }
                    // A RENDERED page action is tracked for each recommender with its type,
                    // version, page name and the ids of all its listings, before any listing is
                    // shown.
                    ApiUtils.trackPageActions(analyticsTracker, type, version, str, singletonIds, arrayList2, CollectionUtils.singletonList2(Action.RENDERED), recommender.getProperties().size(), 1, recommender.getProperties().size(), 1);
                    arrayList.add(recommender.getProperties());
                }
                // The per-recommender lists are joined into one list, so a listing offered by two
                // recommenders appears twice.
                List flattened = CollectionSizeKt.flatten(arrayList);
                ArrayList arrayList3 = new ArrayList<>(CollectionSizeKt.sizeOrDefault(flattened, 10));
                for (Listing listing : (ArrayList<Listing>) flattened) {
                    ImovelBase imovelBase2 = ListingMapper.INSTANCE.toImovelBase(listing);
                    Map<String, FavoriteInterest> map2 = viewModel.favoriteInterests;
                    // A listing is marked as a favorite exactly when its id is a key in the
                    // favorites map, and as not a favorite when the map is null.
                    imovelBase2.setFavorite(map2 == null ? false : map2.containsKey(imovelBase2.getListingId()));
                    arrayList3.add(imovelBase2);
                }
                // setValue rather than postValue, so this branch is expected to run on the main
                // thread as LiveData requires.
                mutableLiveData.setValue(arrayList3);
                return VoidResult.INSTANCE;
            }
            default:
                // Kind 20: both arguments are cast and passed to a static helper of the
                // interactor.
                return GetListingsByUrlInteractor.toPaginatedSearch((GetListingsByUrlInteractor) this.target, (ListingsResponse) obj, (Glossary) obj2);
        }
    }

    @Override
    public Object execute() {
        switch (this.kind) {
            case 12:
                // Kind 12 returns whatever the wrapped operation produces.
                return ((StoreOperation) this.target).perform();
            default: {
                // Kind 13: every context loaded as active is passed to the scheduler with 1 as the
                // second argument, and the result is always null.
                ContextRescheduler rescheduler = (ContextRescheduler) this.target;
                for (EventContext eventContext : rescheduler.eventStore.loadActiveContexts()) {
                    rescheduler.scheduler.schedule(eventContext, 1);
                }
                return null;
            }
        }
    }

    @Override
    public void onFragmentResult(String str, Bundle bundle) {
        // Kind 2: the request key and the result bundle go to a static FragmentKt helper together
        // with the stored two-argument function.
        FragmentKt.a((Function2) this.target, str, bundle);
    }

    @Override
    public void onFailure(Exception exc) {
        Function1 unaryFunction = (Function1) this.target;
        Intrinsics.checkNotNullParameter(unaryFunction, "$onFailure");
        Intrinsics.checkNotNullParameter(exc, "it");
        // Kind 5: the failure is handed as is to the stored one-argument function.
        unaryFunction.invoke(exc);
    }

    @Override
    public void onMapClick(LatLng latLng) {
        PdpActivity pdpActivity = (PdpActivity) this.target;
        int i11 = PdpActivity.DEFAULT_FLAG;
        Intrinsics.checkNotNullParameter(pdpActivity, "this$0");
        ListingDetailViewModel viewModel = pdpActivity.getViewModel();
        // A click does nothing unless a listing is current; postValue delivers that listing to the
        // email event on the main thread.
        if (viewModel.currentImovel.get() != null) {
            viewModel.openEmailEvent.postValue(viewModel.currentImovel.get());
        }
    }

    @Override
    public boolean test(Object obj) {
        // Kind 1: each element tested must be a ClipData.Item, or the cast throws
        // ClassCastException.
        return ((java.util.function.Predicate) this.target).test((ClipData.Item) obj);
    }

    @Override
    public void run() {
        switch (this.kind) {
            case 22: {
                BaseViewModel2 scheduleViewModel = (ScheduleBookingViewModel) this.target;
                Intrinsics.checkNotNullParameter(scheduleViewModel, "this$0");
                // postValue lets the reset to Idle be issued from any thread.
                scheduleViewModel.state.postValue(AutocompleteState.Idle.INSTANCE);
                return;
            }
            case 23: {
                BaseViewModel2 listingViewModel = (ListingViewModel) this.target;
                Intrinsics.checkNotNullParameter(listingViewModel, "this$0");
                // Resets the listing view model to its initial detail state, again through
                // postValue.
                listingViewModel.state.postValue(DetailState.Initial.INSTANCE);
                return;
            }
            default:
                // Kind 24: delegates to a static method of the wrapped object's class.
                InterceptManager$2.a((InterceptManager$2) this.target);
                return;
        }
    }

    @Override
    public Object then(com.google.android.gms.tasks.c_2 task) {
        switch (this.kind) {
            case 17: {
                ReportCoordinator reportCoordinator = (ReportCoordinator) this.target;
                Objects.requireNonNull(reportCoordinator);
                // The task's r() result chooses between the success path, which returns true, and
                // the warning path, which returns false; the Boolean is autoboxed as the task
                // result.
                boolean successful = task.r();
                boolean z11 = false;
                if (successful) {
                    QueuedReport queuedReport = (QueuedReport) task.n();
                    String str = StringBuilders.builderOf("Crashlytics report successfully enqueued to DataTransport: ").append(queuedReport.getSessionId()).toString();
                    // Level 3 is Log.DEBUG, so the message is built always but logged only when
                    // debug logging is on for that tag.
                    if (Log.isLoggable("FirebaseCrashlytics", 3)) {
                        Log.d("FirebaseCrashlytics", str, null);
                    }
                    ReportStore reportStore = reportCoordinator.reportStore;
                    String sessionId = queuedReport.getSessionId();
                    // Files whose names match the session id are collected from the regular,
                    // priority and native report folders and deleted, since the report has now
                    // been handed over.
                    SessionFilter sessionFilter = new SessionFilter(sessionId, 0);
                    for (File file : (ArrayList<File>) (ArrayList) ReportStore.concat(ReportStore.filesMatching(reportStore.reportsDir, sessionFilter), ReportStore.filesMatching(reportStore.priorityReportsDir, sessionFilter), ReportStore.filesMatching(reportStore.nativeReportsDir, sessionFilter))) {
                        file.delete();
                    }
                    z11 = true;
                } else {
                    // On failure the files stay on disk and the task's m() value is logged with
                    // the warning.
                    Log.w("FirebaseCrashlytics", "Crashlytics report could not be enqueued to DataTransport", task.m());
                }
                return z11;
            }
            default: {
                CountDownLatch countDownLatch = (CountDownLatch) this.target;
                ExecutorService executorService = u_2.a;
                // Kind 18: counting down lets a thread waiting on the latch go on; the task itself
                // is not inspected.
                countDownLatch.countDown();
                return null;
            }
        }
    }

    @Override
    public void ready(MarketingCloudSdk sdk) {
        // Kind 25: the stored event and the ready SDK go to a static helper of Event's inner
        // class.
        Event.a_2.b((Event) this.target, sdk);
    }

    @Override
    public void onCompleted(LoginClient.Result result) {
        // Kind 10: the login result goes to a static method of the fragment class together with
        // the stored fragment.
        LoginFragment.f((LoginFragment) this.target, result);
    }

    @Override
    public void onComplete(File file) {
        ((ModelManager.TaskHandler.Companion) null).a((List) this.target, file);
    }

    @Override
    public void onReviewFinished(PlayTask playTask) {
        // Kind 7: the finished review task is passed back to the stored review helper.
        InAppReview.onReviewFlowCompleted((InAppReview) this.target, playTask);
    }

    @Override
    public void run(Map map) {
        // Kind 19: the map argument is not read. The anonymous id, business type and the build and
        // release versions are set on the survey properties first, then a coroutine in the
        // provider's scope saves the first journey date.
        QualtricsProvider qualtricsProvider = (QualtricsProvider) this.target;
        Intrinsics.checkNotNullParameter(qualtricsProvider, "this$0");
        Properties properties = qualtricsProvider.qualtrics.properties;
        properties.setString(QualtricsKeys.ANONYMOUS_ID_KEY.getValue(), qualtricsProvider.projectId);
        qualtricsProvider.addBusinessType(properties);
        properties.setString(QualtricsKeys.BUILD_VERSION_KEY.getValue(), qualtricsProvider.eventTracker.buildVersion());
        properties.setString(QualtricsKeys.RELEASE_VERSION_KEY.getValue(), qualtricsProvider.eventTracker.releaseVersion());
        kotlinx.coroutines.BuildersKt.launch(qualtricsProvider.scope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new QualtricsProvider$saveFirstJourneyDate$1(qualtricsProvider, null));
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // T is inferred as an unchecked type at the call site, so the compiler asks for no throws
        // clause, and the cast performs no runtime check.
        throw (T) thrown;
    }
}
