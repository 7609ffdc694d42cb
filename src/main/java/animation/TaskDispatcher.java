/*
 * Object that plays one of several unrelated roles, chosen by the type code each constructor
 * stores. The roles are a mask animation holder, a location request sender, a component provider,
 * a reflective field accessor, a settings HTTP helper, a token request deduplicator, in-app
 * message metric loggers, a remote-config activation step, a mapping registry and a named
 * byte-content chain. A reflective instantiator is a further role. Every role keeps its data in
 * the same three untyped fields, target, value and next. What each holds, and therefore which
 * casts in each method succeed, depends on the constructor used. Methods that read these fields
 * only work on instances built by the matching constructor.
 */
package animation;

import android.app.PendingIntent;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.util.Pair;

import com.airbnb.lottie.model.content.Mask;
import com.google.android.gms.internal.location.zzba;
import com.google.android.gms.internal.location.zzbc;
import com.google.android.play.core.internal.bi_2;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.inappmessaging.CampaignAnalytics;
import com.google.firebase.inappmessaging.DismissType;
import com.google.firebase.inappmessaging.FirebaseInAppMessagingDisplayCallbacks;
import com.google.firebase.inappmessaging.RenderErrorReason;
import com.google.protobuf.GeneratedMessageLite;

import inject.Provider;

import identity.IdManager;
import identity.InstallIdProvider;

import metrics.MetricsLogger;

import java.io.ObjectStreamClass;
import java.lang.reflect.Array;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executor;

import org.json.JSONObject;
import org.koin.core.Koin;
import org.koin.core.instance.SingleInstanceFactory;
import org.koin.core.logger.Level;
import org.objenesis.ObjenesisException;

import http.HttpResponse;
import http.RequestFactory;

import settings.CellRenderable;

import animatable.IntegerValue;

import bytecode.ClassFileReader;
import bytecode.ConstantTable;

import bytes.ByteWriter;

import component.ComponentConfig;
import component.ComponentStore;
import component.ContextComponent;
import component.ContextProvider;

import concat.TripleConcat;

import definition.InstanceContext;
import definition.InstanceFactory;

import errors.DefinitionErrors;

import instanceid.RequestDeduplicator;
import instanceid.TokenRequest;
import instanceid.TokenResult;

import instantiator.Instantiator;

import kotlin.jvm.internal.Intrinsics;

import lifecycle.DispatchTask;

import location.LocationClient;
import location.TaskResultCallback;

import logging.Logger;

import message.InAppMessage;

import app.di3.DefinitionRegistry;

import request.HttpGetRequest;

import tasks.CompletionSource;
import tasks.SuccessListener;

import text.NumberConcat;

import br.com.jalrelix.imoveis.base.account.common.AccountError2;

public class TaskDispatcher implements com.google.android.gms.common.api.internal.h_2, Provider, com.google.android.gms.tasks.a_2, SuccessListener, Instantiator {

    // Selects which of the behaviours merged into this class an instance performs.
    public int type;

    /**
     * Main object of the role. Examples are the instance id client, the reflected owner object,
     * the settings URL, the Koin container or a content name.
     */
    public final Object target;

    /**
     * Second argument of the role. Examples are the reflected Field, the request factory, the
     * mapping map or a byte array of content.
     */
    public Object value;

    /**
     * Third argument of the role. Examples are the expected class, the logger or the constructor
     * id. In the byte-content chain it is the next link, and null ends the chain.
     */
    public Object next;

    /**
     * Type 5. Used by then() to get or request a token for this sender and scope pair.
     */
    public TaskDispatcher(final FirebaseInstanceId instanceId, final String senderId, final String scope) {
        this.type = 5;
        this.target = instanceId;
        this.value = senderId;
        this.next = scope;
    }

    /**
     * Type 2. The three providers are only resolved when get() is called, not here.
     */
    public TaskDispatcher(final Provider storeProvider, final Provider configProvider, final Provider contextProvider) {
        this.type = 2;
        this.target = storeProvider;
        this.value = configProvider;
        this.next = contextProvider;
    }

    @Override
    public Object get() {
        // Type 2 builds a new component on each call. Every other type, meant for the type 3 field
        // accessor, reads the reflected field.
        switch (this.type) {
            case 2: {
                final Object store = ((Provider) this.target).get();
                final ComponentConfig config = (ComponentConfig) ((Provider) this.value).get();
                // The third provider is cast to ContextProvider so its get() returns a Context
                // directly.
                final Context context = ((ContextProvider) (Provider) this.next).get();
                return new ContextComponent((ComponentStore) store, config, context);
            }
            default: {
                try {
                    // Reads value's field from target and checks it against the class in next. A
                    // value of the wrong type fails the cast and is reported through the wrapped
                    // exception.
                    return ((Class<Object>) this.next).cast(((Field) this.value).get(this.target));
                }
                catch (final Exception e) {
                        // Access errors and cast failures both end up here. The message names the
                        // field, the owner class and the expected class.
                        throw new bi_2(String.format("Failed to get value of field %s of type %s on object of type %s", ((Field) this.value).getName(), this.target.getClass().getName(), ((Class) this.next).getName()), e);
                }
            }
        }

    }

    /**
     * Type 0. Builds two lists that stay parallel by index: target gets the animation made from
     * each mask's b, and value gets the one made from its c. next keeps the original mask list.
     */
    public TaskDispatcher(final List masks) {
        this.type = 0;
        this.next = masks;
        this.target = new ArrayList<>(masks.size());
        this.value = new ArrayList<>(masks.size());
        for (int i = 0; i < masks.size(); ++i) {
            ((List) this.target).add(((Mask) masks.get(i)).b.createAnimation());
            final IntegerValue opacity = ((Mask) masks.get(i)).c;
            ((List) this.value).add(opacity.createAnimation());
        }
    }

    /**
     * Type 10. A named link in a chain whose byte content is set later, for example by slice(),
     * and whose next link is set by the caller.
     */
    public TaskDispatcher(final String name) {
        this.type = 10;
        this.target = name;
    }
    /**
     * Type 1. The stored client, request and pending intent are used when a(...) is called.
     */
    public TaskDispatcher(final LocationClient client, final zzba request, final PendingIntent pendingIntent) {
        this.type = 1;
        this.target = client;
        this.value = request;
        this.next = pendingIntent;
    }
    /**
     * Type 3. next is the class that get() expects the field value to have.
     */
    public TaskDispatcher(final Object target, final Field field, final Class next) {
        this.type = 3;
        this.target = target;
        this.value = field;
        this.next = next;
    }

    /**
     * Turns the element type into its array class. The zero-length array exists only so getClass()
     * can be called, which lets get() check that the field holds an array of that element type.
     */
    public TaskDispatcher(final Object target, final Field field, final Class elementType, final byte[] marker) {
        this.type = 3;
        final Class arrayType = Array.newInstance(elementType, 0).getClass();
        this.type = 3;
        this.target = target;
        this.value = field;
        this.next = arrayType;
    }

    /**
     * Type 9. value starts as an empty concurrent map that addMappings fills.
     */
    public TaskDispatcher(final Koin koin) {
        this.type = 9;
        this.target = koin;
        this.value = new ConcurrentHashMap<>();
        this.next = new HashSet<>();
    }

    /**
     * Uses reflection on two private methods of ObjectStreamClass. It stores the target class, the
     * newInstance method and the constructor id found for Object.class. Type 12 selects the
     * variants that take a long id. Any other type selects the int variants. Each reflective
     * failure is wrapped in ObjenesisException, so the checked exceptions in the signature are not
     * thrown from the lookups themselves.
     */
    public TaskDispatcher(final Class targetClass, final int type) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        this.type = type;
        if (type != 12) {
            this.target = targetClass;
            Method newInstanceMethod;
            try {
                newInstanceMethod = ObjectStreamClass.class.getDeclaredMethod("newInstance", Class.class, int.class);
                newInstanceMethod.setAccessible(true);
            } catch (final RuntimeException e) {
                throw new ObjenesisException(e);
            } catch (final NoSuchMethodException e) {
                throw new ObjenesisException(e);
            }
            this.value = newInstanceMethod;
            Integer constructorId;
            try {
                final Method constructorIdMethod = ObjectStreamClass.class.getDeclaredMethod("getConstructorId", Class.class);
                constructorIdMethod.setAccessible(true);
                // The static method is invoked with a null receiver, and the boxed result is cast
                // to match the int form of newInstance.
                constructorId = (Integer) constructorIdMethod.invoke(null, Object.class);
            } catch (final RuntimeException e) {
                throw new ObjenesisException(e);
            } catch (final NoSuchMethodException e) {
                throw new ObjenesisException(e);
            } catch (final IllegalAccessException e) {
                throw new ObjenesisException(e);
            } catch (final InvocationTargetException e) {
                throw new ObjenesisException(e);
            }
            this.next = constructorId;
            return;
        }
        this.target = targetClass;
        Method newInstanceMethod;
        try {
            newInstanceMethod = ObjectStreamClass.class.getDeclaredMethod("newInstance", Class.class, long.class);
            newInstanceMethod.setAccessible(true);
        } catch (final RuntimeException e) {
            throw new ObjenesisException(e);
        } catch (final NoSuchMethodException e) {
            throw new ObjenesisException(e);
        }
        this.value = newInstanceMethod;
        Long constructorId;
        try {
            final Method constructorIdMethod = ObjectStreamClass.class.getDeclaredMethod("getConstructorId", Class.class);
            constructorIdMethod.setAccessible(true);
            // Same lookup as the int branch, but the id is boxed as a Long to match
            // newInstance(Class, long).
            constructorId = (Long) constructorIdMethod.invoke(null, Object.class);
        } catch (final RuntimeException e) {
            throw new ObjenesisException(e);
        } catch (final NoSuchMethodException e) {
            throw new ObjenesisException(e);
        } catch (final IllegalAccessException e) {
            throw new ObjenesisException(e);
        } catch (final InvocationTargetException e) {
            throw new ObjenesisException(e);
        }
        this.next = constructorId;
    }

    public TaskDispatcher(final String url, final RequestFactory requestFactory) {
        this(url, requestFactory, Logger.DEFAULT);
    }

    /**
     * Type 4. The URL is checked first because createRequest and the failure messages use it
     * without further checks.
     */
    public TaskDispatcher(final String url, final RequestFactory requestFactory, final Logger logger) {
        this.type = 4;
        if (url == null) {
            throw new IllegalArgumentException("url must not be null.");
        }
        this.next = logger;
        this.value = requestFactory;
        this.target = url;
    }

    public Class getElementType() {
        // Requires the reflected field to have an array type, since it returns that array's
        // element type.
        return ((Field) this.value).getType().getComponentType();
    }

    public void setValue(final Object newValue) {
        try {
            ((Field) this.value).set(this.target, newValue);
        }
        catch (final Exception e) {
                throw new bi_2(String.format("Failed to set value of field %s of type %s on object of type %s", ((Field) this.value).getName(), this.target.getClass().getName(), ((Class) this.next).getName()), e);
    }
    }

    /**
     * Grows the array held in the field. Existing elements are copied first and the collection's
     * elements follow in iteration order. A null current array counts as empty. For example, [a,b]
     * plus {c} becomes [a,b,c]. A new array is always written back, so the field never shares
     * storage with the old one.
     */
    public void appendValues(final Collection collection) {
        final Object[] current = (Object[]) this.get();
        int index = (current == null) ? 0 : current.length;
        final Object[] array = (Object[]) Array.newInstance(this.getElementType(), index + collection.size());
        if (current != null) {
            System.arraycopy(current, 0, array, 0, current.length);
        }
        for (final Object element : collection) {
            array[index] = element;
            ++index;
        }
        this.setValue(array);
    }

    /**
     * Like appendValues, but the old elements are shifted right by the collection size and the new
     * ones fill the front. For example, [a,b] with {c} becomes [c,a,b]. A null current array
     * counts as empty.
     */
    public void prependValues(final Collection collection) {
        final Object[] current = (Object[]) this.get();
        int currentLength = (current == null) ? 0 : current.length;
        final Object[] array = (Object[]) Array.newInstance(this.getElementType(), currentLength + collection.size());
        int index = 0;
        if (current != null) {
            System.arraycopy(current, 0, array, collection.size(), current.length);
        }
        for (final Object element : collection) {
            array[index] = element;
            ++index;
        }
        this.setValue(array);
    }

    @Override
    public Object newInstance() {
        // The id is unboxed as an int when the type is 11 and as a long in every other case. This
        // matches the constructor only when it ran with 11 for the int form or 12 for the long
        // form.
        switch (this.type) {
            case 11: {
                try {
                    // The constructor id obtained for Object.class is passed along with the target
                    // class. The result is cast to the target class before it is returned.
                    return ((Class<Object>)this.target).cast(((Method)this.value).invoke(null, (Class) this.target, (Integer) this.next));
                }
                catch (final Exception e) {
                    throw new ObjenesisException(e);
                }
            }
            default: {
                try {
                    return ((Class<Object>)this.target).cast(((Method) this.value).invoke(null, (Class) this.target, (Long) this.next));
                } catch (final Exception e) {
                    throw new ObjenesisException(e);
                }
            }
        }
    }

    /**
     * Type 7. onSuccess logs this message as dismissed with the given dismiss type.
     */
    public TaskDispatcher(final MetricsLogger metricsLogger, final InAppMessage message, final FirebaseInAppMessagingDisplayCallbacks.InAppMessagingDismissType dismissType) {
        this.type = 7;
        this.target = metricsLogger;
        this.value = message;
        this.next = dismissType;
    }

    /**
     * Type 6. onSuccess logs a render error for this message with the given reason.
     */
    public TaskDispatcher(final MetricsLogger metricsLogger, final InAppMessage message, final FirebaseInAppMessagingDisplayCallbacks.InAppMessagingErrorReason errorReason) {
        this.type = 6;
        this.target = metricsLogger;
        this.value = message;
        this.next = errorReason;
    }

    /**
     * Type 8. then() compares the two task results and then activates the fetched one.
     */
    public TaskDispatcher(final com.google.firebase.remoteconfig.a_2 remoteConfig, final com.google.android.gms.tasks.c_2 fetchedTask, final com.google.android.gms.tasks.c_2 activatedTask) {
        this.type = 8;
        this.target = remoteConfig;
        this.value = fetchedTask;
        this.next = activatedTask;
    }

    @Override
    public void a(final Object client, final Object completionSource) {
        try {
            final com.google.android.gms.common.api.b_2 api = (LocationClient) this.target;
            final zzba request = (zzba) this.value;
            final PendingIntent pendingIntent = (PendingIntent) this.next;
            final com.google.android.gms.internal.location.i_2 locationClient = (com.google.android.gms.internal.location.i_2) client;
            final CompletionSource source = (CompletionSource) completionSource;
            // Stops early with NullPointerException if no LocationClient was stored, before
            // anything is sent.
            Objects.requireNonNull(api);

            final TaskResultCallback callback = new TaskResultCallback(source, 1);
            // Copies the client's b onto the request before the request is wrapped and sent.
            request.m = api.b;

            final com.google.android.gms.internal.location.h_2 locationManager = locationClient.I;
            locationManager.a.a.u();
            // u() runs on the inner object before the request is passed to S, so that order is
            // kept here.
            locationManager.a.a().S(new zzbc(1, request, null, pendingIntent, null, callback));
        } catch (final Throwable thrown) {
            // Any Throwable, including checked ones, is rethrown unchanged through the rethrow
            // helper.
            throw rethrow(thrown);
        }
    }

    public void addMappings(final DefinitionRegistry definitionRegistry, final boolean allowOverride) {
        // Each entry maps a string key to its factory. Entries are applied in the registry map's
        // iteration order, and later entries replace earlier ones with the same key.
        for (final Object item : definitionRegistry.factories.entrySet()) {
            final Map.Entry entry = (Map.Entry) item;
            final String key = (String) entry.getKey();
            final InstanceFactory factory = (InstanceFactory) entry.getValue();
            Intrinsics.checkNotNullParameter(key, "mapping");
            Intrinsics.checkNotNullParameter(factory, "factory");

            // A repeated key is an error when overrides are not allowed. Otherwise a message is
            // logged through c.c and the new factory replaces the old one at the put below.
            if (((Map)this.value).containsKey(key)) {
                if (!allowOverride) {
                    DefinitionErrors.overrideNotAllowed(factory, key);
                    throw null;
                }
                final StringBuilder overrideMessage = TripleConcat.start("Override Mapping '", key, "' with ");
                overrideMessage.append(factory.definition);
                ((Koin)this.target).c.c(overrideMessage.toString());
            }
            // The message is only built when the debug level is enabled, so no strings are made
            // otherwise.
            if (((Koin)this.target).c.d(Level.DEBUG)) {
                final StringBuilder addMessage = TripleConcat.start("add mapping '", key, "' for ");
                addMessage.append(factory.definition);
                ((Koin)this.target).c.a(addMessage.toString());
            }
            ((Map)this.value).put(key, factory);
        }
    }


    @Override
    public Object then(final com.google.android.gms.tasks.c_2 task) {
        // Type 5 resolves a token. Every other type, meant for type 8, runs the remote-config
        // activation step.
        switch (this.type) {
            default: {
                final com.google.firebase.remoteconfig.a_2 remoteConfig = (com.google.firebase.remoteconfig.a_2)this.target;
                final com.google.android.gms.tasks.c_2 fetchedTask = (com.google.android.gms.tasks.c_2)this.value;
                final com.google.android.gms.tasks.c_2 activatedTask = (com.google.android.gms.tasks.c_2)this.next;
                // A failed or empty fetch resolves to a completed task holding false, and nothing
                // is activated.
                if (!fetchedTask.r() || fetchedTask.n() == null) {
                    return com.google.android.gms.tasks.d_2.e(false);
                }
                final com.google.firebase.remoteconfig.internal.b_2 fetched = (com.google.firebase.remoteconfig.internal.b_2)fetchedTask.n();
                if (activatedTask.r()) {
                    final com.google.firebase.remoteconfig.internal.b_2 activated = (com.google.firebase.remoteconfig.internal.b_2)activatedTask.n();
                    // If the activated result's c equals the fetched one's, activation is skipped
                    // and false is returned.
                    if (activated != null && fetched.c.equals(activated.c)) {
                        return com.google.android.gms.tasks.d_2.e(false);
                    }
                }
                // c(fetched) is chained with j, which runs a DispatchTask for the remote config on
                // the c executor.
                return remoteConfig.e.c(fetched).j(remoteConfig.c, new DispatchTask(remoteConfig));
            }
            case 5: {
                final FirebaseInstanceId firebaseInstanceId = (FirebaseInstanceId)this.target;
                final String senderId = (String)this.value;
                final String scope = (String)this.next;
                final String id = firebaseInstanceId.e();
                final com.google.firebase.iid.a_2.a_3 token = firebaseInstanceId.j(senderId, scope);
                com.google.android.gms.tasks.c_2 result;
                // When p(token) is false the stored token is returned at once in a completed task,
                // with no request made.
                if (!firebaseInstanceId.p(token)) {
                    result = com.google.android.gms.tasks.d_2.e(new TokenResult(id, token.a));
                }
                else {
                    final RequestDeduplicator deduplicator = firebaseInstanceId.e;
                    final TokenRequest tokenRequest = new TokenRequest(firebaseInstanceId, id, senderId, scope, token);
                    // The lock guards both the lookup and the insert, so two callers with the same
                    // sender and scope cannot both start a request.
                    synchronized (deduplicator) {
                        final Pair<String, String> key = new Pair<String, String>(senderId, scope);
                        // The key is the sender and scope pair. An in-flight task for that pair is
                        // returned to later callers rather than starting a second request.
                        result = deduplicator.requests.get(key);
                        if (result != null) {
                            // Level 3 is Log.DEBUG. The capacity 29 is the length of the "Joining
                            // ongoing request for: " prefix, so only the key text is added on top.
                            if (Log.isLoggable("FirebaseInstanceId", 3)) {
                                final String keyText = String.valueOf(key);
                                final StringBuilder sb = new StringBuilder(29 + keyText.length());
                                sb.append("Joining ongoing request for: ");
                                sb.append(keyText);
                                Log.d("FirebaseInstanceId", sb.toString());
                            }
                        }
                        else {
                            if (Log.isLoggable("FirebaseInstanceId", 3)) {
                                final String keyText = String.valueOf(key);
                                // 24 is the length of "Making new request for: ".
                                final StringBuilder sb = new StringBuilder(24 + keyText.length());
                                sb.append("Making new request for: ");
                                sb.append(keyText);
                                Log.d("FirebaseInstanceId", sb.toString());
                            }
                            final com.google.android.gms.tasks.c_2 started = tokenRequest.start();
                            final Executor executor = deduplicator.executor;
                            final AccountError2 accountError2 = new AccountError2(deduplicator, key);
                            // The continuation is built from the deduplicator and the key, and
                            // runs on the deduplicator's executor. The chained task is the one
                            // stored, so callers who join later get the same result.
                            result = started.l(executor, accountError2);
                            deduplicator.requests.put(key, result);
                        }
                    }
                }
                return result;
            }
        }
    }

    /**
     * Each header is added through addHeader, so any null setting is left out instead of being
     * sent as empty. The install id is fetched here, when the headers are built.
     */
    public HttpGetRequest addHeaders(final HttpGetRequest request, final CellRenderable settingsRequest) {
        addHeader(request, "X-CRASHLYTICS-GOOGLE-APP-ID", (String) settingsRequest.googleAppId);
        addHeader(request, "X-CRASHLYTICS-API-CLIENT-TYPE", "android");
        addHeader(request, "X-CRASHLYTICS-API-CLIENT-VERSION", "18.0.1");
        addHeader(request, "Accept", "application/json");
        addHeader(request, "X-CRASHLYTICS-DEVICE-MODEL", (String) settingsRequest.deviceModel);
        addHeader(request, "X-CRASHLYTICS-OS-BUILD-VERSION", (String) settingsRequest.osBuildVersion);
        addHeader(request, "X-CRASHLYTICS-OS-DISPLAY-VERSION", (String) settingsRequest.osDisplayVersion);
        addHeader(request, "X-CRASHLYTICS-INSTALLATION-ID", ((IdManager) (InstallIdProvider) settingsRequest.installIdProvider).getInstallId());
        return request;
    }

    public void addHeader(final HttpGetRequest httpRequest, final String key, final String value) {
        // A null value silently skips the header, and an existing header under the key stays as it
        // was.
        if (value != null) {
            httpRequest.headers.put(key, value);
        }
    }

    public void createEagerInstances(final HashSet<SingleInstanceFactory<?>> set) {
        // An empty set does nothing and logs nothing.
        if (!set.isEmpty()) {
            if (((Koin)this.target).c.d(Level.DEBUG)) {
                ((Koin)this.target).c.a("Creating eager instances ...");
            }
            final Koin koin = (Koin)this.target;
            // One InstanceContext is shared by every factory, and each factory's b is called once
            // in the set's iteration order.
            final InstanceContext instanceContext = new InstanceContext(koin, koin.a_5.d, null, 4);
            final Iterator<SingleInstanceFactory<?>> iterator = set.iterator();
            while (iterator.hasNext()) {
                iterator.next().b(instanceContext);
            }
        }
    }

    /**
     * Type 4. The map becomes the request's query parameters, and two fixed headers are added on
     * top of them.
     */
    public HttpGetRequest createRequest(final Map<String, String> map) {
        final RequestFactory requestFactory = (RequestFactory)this.value;
        final String url = (String)this.target;
        Objects.requireNonNull(requestFactory);
        final HttpGetRequest request = new HttpGetRequest(url, map);
        request.headers.put("User-Agent", "Crashlytics Android SDK/18.0.1");
        request.headers.put("X-CRASHLYTICS-DEVELOPER-TOKEN", "DEVELOPER_TOKEN_PLACEHOLDER");
        return request;
    }

    public JSONObject parseSettingsJson(final String s) {
        try {
            // Returns null on any parse failure rather than throwing.
            return new JSONObject(s);
        } catch (final Exception ex) {
            final StringBuilder failure = new StringBuilder();
            failure.append("Failed to parse settings JSON from ");
            failure.append((String) this.target);
            ((Logger)this.next).error(failure.toString(), ex);
            final Logger logger = (Logger)this.next;
            final StringBuilder response = new StringBuilder();
            response.append("Settings response ");
            response.append(s);
            logger.verbose(response.toString());
            return null;
        }
    }

    public Map<String, String> createParams(final CellRenderable settingsRequest) {
        final HashMap<String, String> map = new HashMap<String, String>();
        // A null build or display version is still stored as a null entry. Only the instance id is
        // left out when it is missing.
        map.put("build_version", (String) settingsRequest.buildVersion);
        map.put("display_version", (String) settingsRequest.displayVersion);
        map.put("source", Integer.toString(settingsRequest.source));
        final String instance = (String) settingsRequest.instanceId;
        // TextUtils.isEmpty is true for both null and "", so the instance parameter is only sent
        // when it has text.
        if (!TextUtils.isEmpty(instance)) {
            map.put("instance", instance);
        }
        return map;
    }

    public JSONObject handleSettingsResponse(final HttpResponse response) {
        final int code = response.code;
        final Logger logger = (Logger)this.next;
        logger.debug("Settings response code was: " + code);
        JSONObject parseSettingsJson;
        // Only 200 to 203 are treated as success. Any other code, such as 204 or 304, is logged as
        // a failure and gives null.
        if (code == 200 || code == 201 || code == 202 || code == 203) {
            parseSettingsJson = this.parseSettingsJson(response.body);
        } else {
            final Logger failureLogger = (Logger)this.next;
            final StringBuilder failure = NumberConcat.start("Settings request failed; (status: ", code, ") from ");
            failure.append((String) this.target);
            failureLogger.error(failure.toString());
            parseSettingsJson = null;
        }
        return parseSettingsJson;
    }

    @Override
    public void onSuccess(final Object o) {
        // Type 6 logs a render error. Every other type, meant for type 7, logs a dismissal.
        switch (this.type) {
            default: {
                final MetricsLogger metricsLogger = (MetricsLogger)this.target;
                final InAppMessage message = (InAppMessage)this.value;
                final FirebaseInAppMessagingDisplayCallbacks.InAppMessagingDismissType inAppMessagingDismissType = (FirebaseInAppMessagingDisplayCallbacks.InAppMessagingDismissType)this.next;
                // The success value is the id string that createEventBuilder uses.
                final String id = (String)o;
                final MetricsLogger.EngagementLogger engagementLogger = metricsLogger.engagementLogger;
                // The dismiss type from the callback is translated through a static map. An
                // unmapped type gives null, and the requireNonNull below throws.
                final DismissType dismissType = (DismissType) ((HashMap) MetricsLogger.dismissTypes).get(inAppMessagingDismissType);
                final GeneratedMessageLite.b_2 builder = metricsLogger.createEventBuilder(message, id);
                builder.d();
                final CampaignAnalytics analytics = (CampaignAnalytics)builder.e;
                final CampaignAnalytics defaultInstance = CampaignAnalytics.p;
                Objects.requireNonNull(analytics);
                Objects.requireNonNull(dismissType);
                // h is set to 6 for a dismissal, and i to the mapped enum's number.
                analytics.h = 6;
                analytics.i = dismissType.getNumber();
                // The finished message is serialized to bytes and handed to the engagement logger.
                final byte[] byteArray = ((CampaignAnalytics)builder.b()).toByteArray();
                ((DispatchTask)engagementLogger).publish(byteArray);
                break;
            }
            case 6: {
                final MetricsLogger metricsLogger = (MetricsLogger)this.target;
                final InAppMessage message = (InAppMessage)this.value;
                final FirebaseInAppMessagingDisplayCallbacks.InAppMessagingErrorReason inAppMessagingErrorReason = (FirebaseInAppMessagingDisplayCallbacks.InAppMessagingErrorReason)this.next;
                final String id = (String)o;
                final MetricsLogger.EngagementLogger engagementLogger = metricsLogger.engagementLogger;
                final RenderErrorReason renderErrorReason = (RenderErrorReason) ((HashMap) MetricsLogger.errorReasons).get(inAppMessagingErrorReason);
                final GeneratedMessageLite.b_2 builder = metricsLogger.createEventBuilder(message, id);
                builder.d();
                final CampaignAnalytics analytics = (CampaignAnalytics)builder.e;
                final CampaignAnalytics defaultInstance = CampaignAnalytics.p;
                Objects.requireNonNull(analytics);
                Objects.requireNonNull(renderErrorReason);
                // h is set to 7 for a render error, and i to the mapped reason's number.
                analytics.h = 7;
                analytics.i = renderErrorReason.getNumber();
                final byte[] byteArray = ((CampaignAnalytics)builder.b()).toByteArray();
                ((DispatchTask)engagementLogger).publish(byteArray);
                break;
            }
        }
    }
    /**
     * Counts the links of the chain that starts at this instance, following next until it is null.
     * A single instance counts as 1.
     */
    public int count() {
        int count = 0;
        for (TaskDispatcher field = this; field != null; field = (TaskDispatcher) field.next) {
            ++count;
        }
        return count;
    }

    /**
     * The new link keeps this link's name and gets its own copy of length bytes from the reader's
     * buffer, starting at offset. The copy's next link is null.
     */
    public TaskDispatcher slice(final ClassFileReader reader, final int offset, final int length) {
        final TaskDispatcher copy = new TaskDispatcher((String) this.target);
        copy.value = new byte[length];
        System.arraycopy(reader.buffer, offset, copy.value, 0, length);
        return copy;
    }

    /**
     * Each link adds its name to the constant table and is counted as its content length plus 6.
     * The 6 covers the 2-byte name index and 4-byte length that writeValues writes. Links of 10
     * and 0 bytes give 16 + 6 = 22.
     */
    public int computeSize(final ConstantTable constantTable, final byte[] array, final int start, final int length, final int offset) {
        int size = 0;
        for (TaskDispatcher field = this; field != null; field = (TaskDispatcher) field.next) {
            constantTable.addUtf8((String) field.target);
            size += ((byte[]) field.value).length + 6;
        }
        return size;
    }

    public void writeValues(final ConstantTable constantTable, final byte[] array, final int start, final int length, final int offset, final ByteWriter output) {
        // Writes the links in chain order. Each gets the name index, the content length, then the
        // content bytes, which is the layout computeSize counts.
        for (TaskDispatcher field = this; field != null; field = (TaskDispatcher) field.next) {
            final byte[] content = (byte[]) field.value;
            final int contentLength = content.length;
            // addUtf8 is called again for the name. Its index is written here, so the same table
            // should also have been used for computeSize.
            output.putShort(constantTable.addUtf8((String) field.target));
            output.putInt(contentLength);
            output.putBytes(content, 0, contentLength);
        }
    }

    // Lets a checked exception pass through a method that does not declare it.
    private static <T extends Throwable> RuntimeException rethrow(final Throwable thrown) throws T {
        // The cast to T has no effect at run time, so the original exception object is thrown with
        // its real type. The RuntimeException return type lets callers write "throw rethrow(...)".
        throw (T) thrown;
    }
}
