/*
 * Packs many unrelated callbacks into one type. Each constructor stores its argument in target and
 * fixes kind, and the methods cast target back to the type the matching constructor stored, so a
 * method must only be called on an instance built for it. Kind 5 hands a location request to a
 * client, and a kind-6 instance wrapped in a ResultCallbackStub later completes a task from the
 * returned Status in onResult. Kinds 8 to 14 send auth calls, 15 and 21 turn finished tasks into
 * registration tokens or activation flags, 16 and 18 serve in-app messaging, and 4 loads flag
 * overrides. Other kinds act as lists, maps, emitters, transports or an analytics core.
 */
package lifecycle;

import android.app.PendingIntent;
import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.RemoteException;
import android.os.StrictMode;
import android.util.Log;

import apiutil.StatusCallback;
import apiutil.StatusResults;

import auth.ApiCallCallback;
import auth.AuthClient;
import auth.AuthService;
import auth.EmailLinkCall;
import auth.EmailLinkRequestCall;
import auth.EmailLinkSignInCall;
import auth.ForwardedRequestCall;
import auth.PayloadCall;
import auth.RelayedRequestCall;
import auth.UserCredentialCall;

import callbacks.PendingCallback;

import com.google.android.datatransport.Priority;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.internal.clearcut.zzbb;
import com.google.android.gms.internal.firebase_auth.zzct;
import com.google.android.gms.internal.firebase_auth.zzdp;
import com.google.android.gms.internal.firebase_auth.zzfy;
import com.google.android.gms.internal.measurement.zzhx;
import com.google.android.gms.internal.measurement.zzhz;
import com.google.android.gms.internal.measurement.zzia;
import com.google.firebase.abt.AbtException;
import com.google.firebase.auth.EmailAuthCredential;
import com.google.firebase.auth.FirebaseUser;
import com.google.internal.firebase.inappmessaging.v1.CampaignProto$ThickContent;
import com.jalderex.analytics.provider.core.AnalyticsCore;
import com.jalderex.analytics.provider.data.repository.ClickstreamDataSource;
import com.jalderex.analytics.provider.data.service.APIService;
import com.jalderex.analytics.provider.data.service.RetrofitClient;

import common.FailureCallback;
import common.FailureReceiver;

import analytics.config.AnalyticsConfig;

import configstore.ConfigStorage;

import app.coroutine.CoroutineScopeHolder;

import disposal.DisposableHandle;

import app.analytics.events.EventStoreImpl;

import functions.Filter;
import functions.Runner;

import inappmessaging.CampaignPipeline;
import inappmessaging.ImpressionAction;
import inappmessaging.ImpressionLogger;
import inappmessaging.InstallationIdHandler;
import inappmessaging.ListenerRegistry;

import instanceid.RegistrationClient;

import io.paperdb.Paper;
import io.reactivex.internal.disposables.DisposableHelper;
import io.reactivex.internal.operators.maybe.MaybeCreate;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;

import locationapi.ResultCallbackStub;

import model.BannerContent;
import model.CardContent;
import model.ImageOnlyContent;
import model.MessageContent;
import model.ModalContent;

import notifiers.ImpressionNotifier;

import org.json.JSONArray;
import org.json.JSONException;

import phenotype.DeviceStorage;
import phenotype.FileOverrides;
import phenotype.OverrideState;
import phenotype.Provider;

import io.reactivex.CompletableEmitter;
import io.reactivex.MaybeEmitter;

import schedulers.ScheduleCallbacks;

import storage.FileStore;

import streams.SourceHolder;

import taskkit.TaskCompletion;
import taskkit.TaskListener;

import text.Builders;
import text.Joiner;

import timesource.TimeSource;

import transport.EventTransport;
import transport.TransportEvent;

import transportruntime.TransportImpl;

// One class standing in for many small callbacks; "kind" selects which one this instance is.
public class DispatchTask implements DelegateCreatedListener, FailureCallback, Provider, com.google.android.gms.common.api.internal.h_2, StatusCallback,
		com.google.android.gms.tasks.a_2, Runner, TaskListener, Filter, io.reactivex.a_2, ImpressionLogger.Callback, com.google.android.gms.tasks.b_2 {
	/**
	 * Set once by the constructor; a, size and then(task) read it to pick a branch, while the
	 * other methods depend on the caller using an instance of the right kind.
	 */
	public final int kind;
	/**
	 * Object the current kind works on, and its runtime type follows kind; the no-argument
	 * constructor (kind 7) leaves it null.
	 */
	public Object target;

	public DispatchTask() {
		this.kind = 7;
	}

	public DispatchTask(LifecycleHost host) {
		this.target = host;
		kind = 0;
	}

	public DispatchTask(Context context) {
		kind = 4;
		this.target = context;
	}

	public DispatchTask(zzbb items) {
		kind = 1;
		this.target = items;
	}

	public DispatchTask(PendingCallback callback) {
		kind = 2;
		this.target = callback;
	}

	public DispatchTask(FailureReceiver receiver) {
		kind = 3;
		this.target = receiver;
	}

	public DispatchTask(TaskCompletion completion) {
		kind = 6;
		this.target = completion;
	}

	public DispatchTask(PendingIntent intent) {
		kind = 5;
		this.target = intent;
	}

	public DispatchTask(PayloadCall call) {
		kind = 8;
		this.target = call;
	}

	public DispatchTask(UserCredentialCall call) {
		kind = 9;
		this.target = call;
	}

	public DispatchTask(EmailLinkCall call) {
		kind = 10;
		this.target = call;
	}

	public DispatchTask(EmailLinkRequestCall call) {
		kind = 11;
		this.target = call;
	}


	public DispatchTask(ForwardedRequestCall call) {
		kind = 12;
		this.target = call;
	}

	public DispatchTask(RelayedRequestCall call) {
		kind = 13;
		this.target = call;
	}

	public DispatchTask(EmailLinkSignInCall call) {
		kind = 14;
		this.target = call;
	}

	public DispatchTask(RegistrationClient client) {
		kind = 15;
		this.target = client;
	}

	public DispatchTask(MaybeEmitter emitter) {
		this.target = emitter;
		kind = 17;
	}

	public DispatchTask(SourceHolder holder) {
		this.kind = 19;
		this.target = holder;
	}

	public DispatchTask(CampaignPipeline pipeline) {
		this.kind = 18;
		this.target = pipeline;
	}

	public DispatchTask(ImpressionAction action) {
		this.kind = 16;
		this.target = action;
	}

	public DispatchTask(EventTransport transport) {
		this.kind = 20;
		this.target = transport;
	}

	public DispatchTask(com.google.firebase.remoteconfig.internal.c_2.a_2 fetchResponse) {
		kind = 22;
		this.target = fetchResponse;
	}

	public DispatchTask(com.google.firebase.remoteconfig.a_2 remoteConfig) {
		this.kind = 21;
		this.target = remoteConfig;
	}

	/**
	 * Kind 23: Paper is initialized with the context before any store is built, and events go to a
	 * FileStore rooted at the app's files directory. The API service comes from the Retrofit
	 * client's lazy c property, and all of these are wired into the AnalyticsCore held as target.
	 */
	public DispatchTask(Context context, AnalyticsConfig config) {
		kind = 23;
		Paper.init(context);
		String path = context.getFilesDir().getPath();
		Intrinsics.checkNotNullExpressionValue(path, "context.filesDir.path");
		FileStore fileStore = new FileStore(path);
		EventStoreImpl eventStore = new EventStoreImpl(fileStore);
		RetrofitClient retrofitClient = new RetrofitClient(config);
		Object apiService = retrofitClient.c.getValue();
		Intrinsics.checkNotNullExpressionValue(apiService, "<get-apiService>(...)");
		ClickstreamDataSource source = new ClickstreamDataSource((APIService) apiService, eventStore, config, null, 8);
		CoroutineScopeHolder coroutineScopeHolder = new CoroutineScopeHolder();
		target = new AnalyticsCore(source, eventStore, config, coroutineScopeHolder);
	}

	/**
	 * Kind 25 makes target an ArrayList for addItem, addAll and size; any other kind makes it an
	 * insertion-ordered LinkedHashMap.
	 */
	public DispatchTask(int capacity, int kind) {
		this.kind = kind;
		int mapCapacity;
		if (kind != 25) {
			// same sizing as a hash map expected to hold "capacity" entries
			if (capacity < 3) {
				mapCapacity = capacity + 1;
			} else if (capacity < 1073741824) {
				// Example: capacity 10 gives (int)(13.33 + 1) = 14. Capacities of 2^30 or more
				// skip the division and use Integer.MAX_VALUE.
				mapCapacity = (int) (capacity / 0.75F + 1.0F);
			} else {
				mapCapacity = Integer.MAX_VALUE;
			}
			target = new LinkedHashMap<>(mapCapacity);
		} else {
			target = new ArrayList<>(capacity);
		}
	}

	/**
	 * Starts the remote call for kind 5 and kinds 8 to 14. clientObject is the connected client
	 * and taskSource is the TaskCompletion to settle; kind 14 and any unlisted kind fall into the
	 * default branch.
	 */
	@Override
	public void a(Object clientObject, Object taskSource) throws RemoteException {
		switch (kind) {
			case 5: {
				PendingIntent intent = (PendingIntent) target;
				com.google.android.gms.common.internal.b_2 client = (com.google.android.gms.internal.location.i_2) clientObject;
				TaskCompletion completion = (TaskCompletion) taskSource;
				// Wrapping the completion in a kind-6 DispatchTask means the Status handed back
				// through the stub reaches onResult, which completes the task.
				DispatchTask callback = new DispatchTask(completion);
				client.u();
				com.google.android.gms.common.internal.f.k(intent, "PendingIntent must be specified.");
				ResultCallbackStub stub = new ResultCallbackStub(callback, 1);
				((com.google.android.gms.internal.location.f) client.B()).r1(intent, stub, client.h.getPackageName());
				return;
			}
			case 8: {
				PayloadCall call = (PayloadCall) target;
				AuthClient authClient = (AuthClient) clientObject;
				TaskCompletion completion = (TaskCompletion) taskSource;
				// The ApiCallCallback that pairs the call with its completion is stored on the
				// call before the request is sent, so it is already in place when serviceCallbacks
				// receive a reply.
				call.callback = new ApiCallCallback(call, completion);
				// useRawPayload picks the variant that sends only the request's d field instead of
				// the whole request object; cases 11 to 14 make the same choice.
				if (call.useRawPayload) authClient.getService().sendPayload(call.request.d, call.serviceCallbacks);
				else authClient.getService().sendPayloadRequest(call.request, call.serviceCallbacks);
				return;
			}
			case 9: {
				UserCredentialCall call = (UserCredentialCall) target;
				AuthClient authClient = (AuthClient) clientObject;
				TaskCompletion completion = (TaskCompletion) taskSource;
				call.callback = new ApiCallCallback(call, completion);
				if (call.useRawPayload) {
					authClient.getService().sendUserCredential(call.user.M0(), call.request, call.serviceCallbacks);
				} else {
					AuthService service = authClient.getService();
					String userId = call.user.M0();
					zzfy request = call.request;
					// The non-raw path bundles the user's M0() value with the request into a zzct.
					service.sendUserCredentialRequest(new zzct(userId, request), call.serviceCallbacks);
				}
				return;
			}
			case 10: {
				EmailLinkCall call = (EmailLinkCall) target;
				AuthClient authClient = (AuthClient) clientObject;
				TaskCompletion completion = (TaskCompletion) taskSource;
				call.callback = new ApiCallCallback(call, completion);
				EmailAuthCredential credential = call.request;
				FirebaseUser user = call.user;
				// Throws NullPointerException before the credential is touched. After that check,
				// the credential gets the user's M0() value in g and h = true before the zzdp is
				// built from it.
				Objects.requireNonNull(credential);
				credential.g = user.M0();
				credential.h = true;
				zzdp emailLinkRequest = new zzdp(credential);
				if (call.useRawPayload) authClient.getService().sendEmailLink(emailLinkRequest.d, call.serviceCallbacks);
				else authClient.getService().sendEmailLinkRequest(emailLinkRequest, call.serviceCallbacks);
				return;
			}
			case 11: {
				EmailLinkRequestCall call = (EmailLinkRequestCall) target;
				AuthClient authClient = (AuthClient) clientObject;
				TaskCompletion completion = (TaskCompletion) taskSource;
				call.callback = new ApiCallCallback(call, completion);
				if (call.useRawPayload) authClient.getService().sendEmailLink(call.request.d, call.serviceCallbacks);
				else authClient.getService().sendEmailLinkRequest(call.request, call.serviceCallbacks);
				return;
			}
			case 12: {
				ForwardedRequestCall call = (ForwardedRequestCall) target;
				AuthClient authClient = (AuthClient) clientObject;
				TaskCompletion completion = (TaskCompletion) taskSource;
				call.callback = new ApiCallCallback(call, completion);
				if (call.useRawPayload) authClient.getService().forwardPayload(call.request.d, call.serviceCallbacks);
				else authClient.getService().forwardRequest(call.request, call.serviceCallbacks);
				return;
			}
			case 13: {
				RelayedRequestCall call = (RelayedRequestCall) target;
				AuthClient authClient = (AuthClient) clientObject;
				TaskCompletion completion = (TaskCompletion) taskSource;
				call.callback = new ApiCallCallback(call, completion);
				if (call.useRawPayload) authClient.getService().relayPayload(call.request.d, call.serviceCallbacks);
				else authClient.getService().relayRequest(call.request, call.serviceCallbacks);
				return;
			}
			default: {
				EmailLinkSignInCall call = (EmailLinkSignInCall) target;
				AuthClient authClient = (AuthClient) clientObject;
				TaskCompletion completion = (TaskCompletion) taskSource;
				call.callback = new ApiCallCallback(call, completion);
				if (call.useRawPayload) authClient.getService().sendEmailLink(call.request.d, call.serviceCallbacks);
				else authClient.getService().sendEmailLinkRequest(call.request, call.serviceCallbacks);
				return;
			}
		}
	}

	@Override
	public void b(CompletableEmitter emitter) {
		// Throws NullPointerException when the holder's source is null and otherwise does nothing
		// with the emitter.
		Objects.requireNonNull(((SourceHolder) this.target).source);
	}

	@Override
	public void onSuccess(Object value) {
		MaybeCreate.Emitter emitter = (MaybeCreate.Emitter) (MaybeEmitter) this.target;
		Object current = emitter.get();
		DisposableHelper disposed = DisposableHelper.DISPOSED;
		if (current != disposed) {
			DisposableHandle previous = (DisposableHandle) emitter.getAndSet(disposed);
			if (previous != disposed) {
				try {
					// A null value is reported downstream as an error, not as a success.
					if (value == null) {
						emitter.downstream.onError(new NullPointerException("onSuccess called with null. Null values are generally not allowed in 2.x operators and sources."));
					} else {
						emitter.downstream.onSuccess(value);
					}
				} finally {
					// The finally step releases whatever was held before the swap, even when the
					// downstream call throws; a null slot means nothing was attached.
					if (previous != null) {
						previous.dispose();
					}
				}
			}
		}
		emitter.a();
	}

	/**
	 * Kind 20: wraps the bytes in a TransportEvent with default priority and schedules it, passing
	 * ScheduleCallbacks.ignore as the completion callback.
	 */
	public void publish(byte[] payloadBytes) {
		EventTransport transport = (EventTransport) this.target;
		TransportEvent event = new TransportEvent<>(null, payloadBytes, Priority.DEFAULT);
		((TransportImpl) transport).schedule(event, ScheduleCallbacks.ignore);
	}

	@Override
	public void onResult(Object result) {
		Status status = (Status) result;
		StatusResults.complete(status, null, (TaskCompletion) this.target);
	}

	/**
	 * Kind 0: the delegate is installed on the host first, because each queued callback reads it
	 * back from the host. The queue then runs in list order and is dropped by clearing the host's
	 * list and setting it to null.
	 */
	public void flush(LifecycleDelegate delegate) {
		LifecycleHost.setDelegate((LifecycleHost) this.target, delegate);
		for (LifecycleCallback callback : (LinkedList<LifecycleCallback>) LifecycleHost.getCallbacks((LifecycleHost) this.target)) {
			callback.invoke(LifecycleHost.getDelegate((LifecycleHost) this.target));
		}
		LifecycleHost.getCallbacks((LifecycleHost) this.target).clear();
		LifecycleHost.setCallbacks((LifecycleHost) this.target, null);
	}

	/**
	 * Kind 25 list append; duplicates and nulls are kept as given.
	 */
	public void addItem(Object object) {
		ArrayList list = (ArrayList) this.target;
		list.add(object);
	}

	@Override
	public void onFailure(Throwable e) {
		((FailureReceiver) this.target).handleFailure();
	}

	/**
	 * Kind 1 reports the zzbb's size; any other kind casts target to ArrayList, which matches kind
	 * 25.
	 */
	public int size() {
		switch (this.kind) {
			case 1:
				return ((zzbb) this.target).size();
			default:
				return ((ArrayList) this.target).size();
		}
	}

	@Override
	public void run() {
		ImpressionAction action = (ImpressionAction) this.target;
		ImpressionLogger logger = action.logger;
		MessageContent message = action.message;
		Objects.requireNonNull(logger);
		if (!message.metadata.testMessage) {
			com.google.android.gms.tasks.c_2 idTask = logger.installations.getId();
			boolean conversion = false;
			idTask.h(new InstallationIdHandler(logger, message, 0));
			switch (message.messageType) {
				// A card counts as a conversion only when neither its primary nor its secondary
				// action is actionable; one actionable button leaves it false.
				case CARD: {
					CardContent card = (CardContent) message;
					boolean primaryInactive = !logger.isActionable(card.primaryAction);
					boolean secondaryInactive = !logger.isActionable(card.secondaryAction);
					if (primaryInactive && secondaryInactive) {
						conversion = true;
					}
					break;
				}
				case MODAL:
					conversion = !logger.isActionable(((ModalContent) message).action);
					break;
				case BANNER:
					conversion = !logger.isActionable(((BannerContent) message).action);
					break;
				case IMAGE_ONLY:
					conversion = !logger.isActionable(((ImageOnlyContent) message).action);
					break;
				// Unknown message types keep conversion false and still log the impression.
				default:
					Log.e("FIAM.Headless", "Unable to determine if impression should be counted as conversion.");
					break;
			}
			logger.logEvent(message, "fiam_impression", conversion);
		}
		// Each listener's notification is posted to the executor that executorFor returns, given
		// the registry default.
		for (ListenerRegistry.Entry entry : logger.listeners.impressionListeners.values()) {
			entry.executorFor(ListenerRegistry.defaultExecutor).execute(new ImpressionNotifier(entry, message));
		}
	}

	@Override
	public boolean test(Object it) {
		CampaignPipeline pipeline = (CampaignPipeline) this.target;
		CampaignProto$ThickContent content = (CampaignProto$ThickContent) it;
		if (pipeline.deviceState.testDevice) {
			return true;
		}
		TimeSource clock = pipeline.clock;
		long start;
		long end;
		if (content.r().equals(CampaignProto$ThickContent.PayloadCase.VANILLA_PAYLOAD)) {
			start = content.t().i;
			end = content.t().j;
		} else if (content.r().equals(CampaignProto$ThickContent.PayloadCase.EXPERIMENTAL_PAYLOAD)) {
			start = content.q().i;
			end = content.q().j;
		} else {
			return false;
		}
		long now = clock.now();
		// Both ends are exclusive: with start 100 and end 200, now = 150 passes while 100 and 200
		// fail.
		return now > start && now < end;
	}

	/**
	 * Spreads obj into the kind-25 list. Null is ignored, arrays are appended after one capacity
	 * increase, collections are added in bulk, and iterables and iterators go one element at a
	 * time; any other type throws UnsupportedOperationException naming its class.
	 */
	public void addAll(Object obj) {
		if (obj == null) return;
		if (obj instanceof Object[]) {
			Object[] items = (Object[]) obj;
			if (items.length > 0) {
				ArrayList list = (ArrayList) this.target;
				list.ensureCapacity(list.size() + items.length);
				Collections.addAll((ArrayList) this.target, items);
			}
		} else if (obj instanceof Collection) {
			((ArrayList) this.target).addAll((Collection) obj);
		} else if (obj instanceof Iterable) {
			// Collection is tested before Iterable so collections take the bulk path; this loop
			// covers the remaining iterables.
			for (Object item : (Iterable) obj) {
				((ArrayList) this.target).add(item);
			}
		} else if (obj instanceof Iterator) {
			Iterator iterator = (Iterator) obj;
			while (iterator.hasNext()) {
				((ArrayList) this.target).add(iterator.next());
			}
		} else {
			throw new UnsupportedOperationException(Builders.newBuilder("Don't know how to spread ")
					.append(obj.getClass())
					.toString());
		}
	}

	@Override
	public com.google.android.gms.tasks.c_2 then(Object result) {
		com.google.firebase.remoteconfig.internal.c_2.a_2 fetchResponse = (com.google.firebase.remoteconfig.internal.c_2.a_2) this.target;
		com.google.firebase.remoteconfig.internal.b_2 container = (com.google.firebase.remoteconfig.internal.b_2) result;
		int[] intervals = com.google.firebase.remoteconfig.internal.c_2.j;
		return com.google.android.gms.tasks.d_2.e(fetchResponse);
	}

	@Override
	public Object then(com.google.android.gms.tasks.c_2 task) {
		try {
			switch (kind) {
				case 15: {
					Objects.requireNonNull((RegistrationClient) this.target);
					// task.o is given IOException.class, and a missing Bundle is treated as
					// service unavailable.
					Bundle bundle = (Bundle) task.o(IOException.class);
					if (bundle == null)
						throw new IOException("SERVICE_NOT_AVAILABLE");
					// A registration_id wins; otherwise an unregistered entry is returned in its
					// place, and only when both are missing is the error key checked.
					String string = bundle.getString("registration_id");
					if (string == null) {
						string = bundle.getString("unregistered");
						if (string == null) {
							String error = bundle.getString("error");
							if ("RST".equals(error)) throw new IOException("INSTANCE_ID_RESET");
							if (error != null) throw new IOException(error);
							String response = String.valueOf(bundle);
							// The 21 presizes the builder for the 21-character prefix plus the
							// response text.
							Log.w("FirebaseInstanceId", Joiner.join(new StringBuilder(response.length() + 21), "Unexpected response: ", response), new Throwable());
							throw new IOException("SERVICE_NOT_AVAILABLE");
						}
					}
					return string;
				}
				default: {
					com.google.firebase.remoteconfig.a_2 remoteConfig = (com.google.firebase.remoteconfig.a_2) this.target;
					Objects.requireNonNull(remoteConfig);
					boolean activated;
					// When task.r() is false, nothing is changed and false is returned.
					if (task.r()) {
						com.google.firebase.remoteconfig.internal.a_2 activatedCache = remoteConfig.d;
						synchronized (activatedCache) {
							// Resetting c and deleting the storage file each happen under their
							// own lock, the cache first and then the file.
							activatedCache.c = com.google.android.gms.tasks.d_2.e(null);
						}
						ConfigStorage storage = activatedCache.b;
						synchronized (storage) {
							storage.context.deleteFile(storage.fileName);
						}
						if (task.n() != null) {
							JSONArray experiments = ((com.google.firebase.remoteconfig.internal.b_2) task.n()).d;
							// Experiment updates are skipped when b is null. JSON parse errors and
							// AbtException are only logged, and the result still counts as
							// activated.
							if (remoteConfig.b != null) {
								try {
									List<Map<String, String>> list = com.google.firebase.remoteconfig.a_2.i(experiments);
									remoteConfig.b.d(list);
								} catch (JSONException e) {
									Log.e("FirebaseRemoteConfig", "Could not parse ABT experiments from the JSON response.", e);
								} catch (AbtException e) {
									Log.w("FirebaseRemoteConfig", "Could not update ABT experiments.", e);
								}
							}
						} else {
							Log.e("FirebaseRemoteConfig", "Activated configs written to disk are null.");
						}
						activated = true;
					} else {
						activated = false;
					}
					return activated;
				}
			}
		} catch (Throwable th) {
			throw sneakyThrow(th);
		}
	}

	@Override
	public Object get() {
		Context context = (Context) this.target;
		Object lock = OverrideState.lock;
		String type = Build.TYPE;
		String tags = Build.TAGS;
		zzhz result;
		if (!type.equals("eng") && !type.equals("userdebug") || !tags.contains("dev-keys") && !tags.contains("test-keys")) {
			result = zzhx.d;
		} else {
			// Where DeviceStorage.supportsProtectedStorage() holds, the directory is resolved
			// through a device-protected storage context.
			if (DeviceStorage.supportsProtectedStorage() && !context.isDeviceProtectedStorage()) {
				context = context.createDeviceProtectedStorageContext();
			}
			// Disk reads and writes are allowed on this thread while the file is handled, and the
			// earlier policy is restored in finally even if parsing throws.
			StrictMode.ThreadPolicy policy = StrictMode.allowThreadDiskReads();
			try {
				StrictMode.allowThreadDiskWrites();
				zzhz fileOption;
				File file = null;
				try {
					// A failing getDir is logged and treated like a missing file.
					file = new File(context.getDir("phenotype_hermetic", 0), "overrides.txt");
				} catch (RuntimeException e) {
					Log.e("HermeticFileOverrides", "no data dir", e);
				}
				if (file != null && file.exists()) {
					fileOption = new zzia<>(file);
				} else {
					fileOption = zzhx.d;
				}
				if (fileOption.b()) {
					File overridesFile = (File) fileOption.a();
					FileOverrides overrides;
					try {
						BufferedReader reader = new BufferedReader(new InputStreamReader(new FileInputStream(overridesFile)));
						try {
							HashMap<String, Map<String, String>> flags = new HashMap<>();
							HashMap<String, String> decodedValues = new HashMap<>();
							String line;
							while ((line = reader.readLine()) != null) {
								// Splits into at most three parts, so the value may contain
								// spaces: "pkg my%20flag a b" gives package pkg, flag "my flag"
								// and value "a b". Lines with fewer parts are logged and skipped.
								String[] parts = line.split(" ", 3);
								if (parts.length != 3) {
									Log.e("HermeticFileOverrides", line.length() != 0 ? "Invalid: ".concat(line) : new String("Invalid: "));
									continue;
								}
								String packageName = new String(parts[0]);
								String flagName = Uri.decode(new String(parts[1]));
								// Decoded values are cached by their raw text, so a repeated value
								// is decoded only once.
								String value = decodedValues.get(parts[2]);
								if (value == null) {
									String rawValue = new String(parts[2]);
									value = Uri.decode(rawValue);
									// cache short values, or values that decoding left unchanged
									if (value.length() < 1024 || value == rawValue) {
										decodedValues.put(rawValue, value);
									}
								}
								// A later line for the same package and flag overwrites the
								// earlier value.
								if (!flags.containsKey(packageName)) {
									flags.put(packageName, new HashMap<>());
								}
								flags.get(packageName).put(flagName, value);
							}
							String path = overridesFile.toString();
							Log.i("HermeticFileOverrides", new StringBuilder(path.length() + 7).append("Parsed ").append(path).toString());
							overrides = new FileOverrides(flags);
						} catch (Throwable e) {
							// On any failure while reading, the reader is closed quietly and the
							// original error rethrown; an IOException then becomes a
							// RuntimeException.
							try {
								reader.close();
							} catch (Throwable ignored) {
							}
							throw e;
						}
						// Closed here only on the success path.
						reader.close();
					} catch (IOException e) {
						throw new RuntimeException(e);
					}
					result = new zzia<>(overrides);
				} else {
					result = zzhx.d;
				}
			} finally {
				StrictMode.setThreadPolicy(policy);
			}
		}
		return result;
	}

	// Rethrows a checked exception without declaring it.
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		throw (T) thrown;
	}

}
