// Library bodies of the merged class SessionRequestState (androidx.browser, androidx.fragment,
// Play services, Firestore, OkHttp, DataTransport); the app bodies, the view bindings of
// fragment_category and item_options, are src/main/java/databinding/FragmentCategoryBinding.java
// and ItemOptionsBinding.java.
package customtabs;

import android.accounts.Account;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.os.Bundle;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import clients.ClientConfig;

import com.google.android.gms.internal.ads.b91;

import effects.EffectOperation;
import effects.EffectsController;

import targets.TargetRecord;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import watch.TargetStore;
import watch.TargetRegistry;
import watch.TargetState;

import binding.SettingsBinding;

import tasks.SchedulerTask;

import transport.EncodedBytes;
import transport.EventSender;
import transport.EventSenderImpl;

/**
 * Holds state for several unrelated purposes; {@code kind} selects how the fields are used.
 */
public final class SessionRequestState implements signal.CancelListener {
    /**
     * Chooses what the five Object slots hold. Each constructor sets it (0 tabs session, 1
     * animation listener, 11 target tracker, 14 copied request), and toString switches on it.
     */
    public int kind;
    /**
     * The slots are untyped. Each method casts them to the types of its own kind, so calling it on
     * another kind throws ClassCastException.
     */
    public Object callbackName;
    public Object extraState;
    public Object owner;
    public Object session;
    public Object sessionId;

    /**
     * Only kinds 7, 8 and 13 get initial values. Kind 7 sets sessionId to the default sign-in
     * config, 8 sets all five slots to null, and 13 starts a request with method GET and a new
     * HeaderBuilder. Any other kind leaves every slot null.
     */
    public SessionRequestState(int kind) {
        this.kind = kind;
        if (kind != 7) {
            if (kind != 8) {
                if (kind != 13) {
                    return;
                }
                callbackName = "GET";
                extraState = new http.HeaderBuilder(2);
                return;
            }
            owner = null;
            session = null;
            callbackName = null;
            extraState = null;
            sessionId = null;
            return;
        }
        sessionId = signin.SignInConfig.DEFAULT;
    }

    /**
     * Kind 0 tabs session. owner is a fresh lock object used by sendMessage, session is the
     * service, callbackName is the stub, and extraState is the component name. sessionId, a
     * PendingIntent for getSessionBundle, starts null.
     */
    public SessionRequestState(aidl.TabsService session, CallbackStub callbackName, ComponentName name) {
        kind = 0;
        owner = new Object();
        this.session = session;
        this.callbackName = callbackName;
        extraState = name;
        sessionId = null;
    }

    /**
     * Kind 1 cancel listener. owner is the animating view, session its parent, and callbackName
     * the effect to complete. extraState is the operation named in the log, and sessionId is the
     * controller.
     */
    public SessionRequestState(View owner, ViewGroup session, effects.AnimationEffect callbackName, EffectsController controller, EffectOperation operation) {
        kind = 1;
        sessionId = controller;
        this.owner = owner;
        this.session = session;
        this.callbackName = callbackName;
        extraState = operation;
    }

    /**
     * Kind 11 tracker over a TargetStore. session maps target id to TargetState, callbackName maps
     * key to document, extraState maps key to the set of targets reported for it, and sessionId is
     * a new set.
     */
    public SessionRequestState(TargetStore owner) {
        kind = 11;
        session = new HashMap<>();
        callbackName = new HashMap<>();
        extraState = new HashMap<>();
        sessionId = new HashSet<>();
        this.owner = owner;
    }

    public SessionRequestState(SessionRequestState other) {
        this(other, 0);
    }

    /**
     * Builds a kind 14 request from another request. Requires other.session to be a RequestUrl,
     * callbackName the method string and extraState a HeaderBuilder. The headers are wrapped in a
     * new HeaderSnapshot and sessionId is cleared.
     */
    public SessionRequestState(SessionRequestState other, int unused) {
        kind = 14;
        session = (web.RequestUrl) other.session;
        callbackName = (String) other.callbackName;
        http.HeaderBuilder headers = (http.HeaderBuilder) other.extraState;
        headers.getClass();
        extraState = new net.HeaderSnapshot(headers, 0);
        androidx.datastore.preferences.a_2.A(other.sessionId);
        sessionId = null;
        // Without an explicit tag the request tags itself.
        Object owner = other.owner;
        this.owner = owner == null ? this : owner;
    }

    /**
     * Reads the slots as account, CompactSet, two strings and sign-in config; kind 7 presets the
     * config to the default.
     */
    public final ClientConfig createClient() {
        ClientConfig client;
        client = new ClientConfig((Account) owner, (collections.CompactSet) session, null, (String) callbackName, (String) extraState, (signin.SignInConfig) sessionId);
        return client;
    }

    /**
     * The PendingIntent goes under the session-id extra only when set. With none, the bundle is
     * sent empty.
     */
    public final Bundle getSessionBundle() {
        Bundle bundle = new Bundle();
        PendingIntent intent = (PendingIntent) sessionId;
        if (intent != null) {
            bundle.putParcelable("android.support.customtabs.extra.SESSION_ID", intent);
        }
        return bundle;
    }

    /**
     * Creates the TargetState lazily and stores it, so repeated calls for one target return the
     * same instance.
     */
    public final TargetState getOrCreateTargetState(int target) {
        TargetState state = (TargetState) ((Map) session).get(target);
        if (state == null) {
            state = new TargetState();
            ((Map) session).put(target, state);
        }
        return state;
    }

    /**
     * Stops the view's animation, ends the parent's pending transition for it, then completes the
     * effect.
     */
    @Override
    public final void onCancel() {
        ((View) owner).clearAnimation();
        ((ViewGroup) session).endViewTransition((View) owner);
        ((effects.AnimationEffect) callbackName).complete();
        // Level 2 is Log.VERBOSE, so the message is built only when verbose logging is enabled for
        // that tag.
        if (Log.isLoggable("FragmentManager", 2)) {
            Log.v("FragmentManager", "Animation from operation " + (EffectOperation) extraState + " has been cancelled.");
        }
    }

    /**
     * Validates the name and value, then replaces every header with that name, compared ignoring
     * case, by one pair.
     */
    public final void addHeader(String name, String value) {
        http.HeaderBuilder headers = (http.HeaderBuilder) extraState;
        headers.getClass();
        if (name.isEmpty()) {
            throw new IllegalArgumentException("name is empty");
        }
        int length = name.length();
        int i = 0;
        for (int i2 = 0; i2 < length; i2++) {
            char charAt = name.charAt(i2);
            // Only characters 0x20 through 0x7e pass. A tab (0x09) or 'é' (0xe9) throws, reporting
            // its code and index; the value loop below applies the same rule.
            if (charAt <= '\u001f' || charAt >= '\u007f') {
                throw new IllegalArgumentException(String.format("Unexpected char %#04x at %d in header name: %s",
                        Integer.valueOf(charAt), Integer.valueOf(i2), name));
            }
        }
        if (value == null) {
            throw new IllegalArgumentException("value == null");
        }
        int length1 = value.length();
        for (int i2 = 0; i2 < length1; i2++) {
            char charAt = value.charAt(i2);
            if (charAt <= '\u001f' || charAt >= '\u007f') {
                throw new IllegalArgumentException(String.format("Unexpected char %#04x at %d in header value: %s",
                        Integer.valueOf(charAt), Integer.valueOf(i2), value));
            }
        }
        // Drop every existing name/value pair with this name before adding the new one.
        ArrayList list;
        while (true) {
            list = headers.namesAndValues;
            if (i >= list.size()) {
                break;
            }
            // namesAndValues alternates name and value, so removing index i twice drops one pair.
            // i -= 2 cancels the step so the pair that slid into i is checked next. Example:
            // [A,1,B,2,a,3] with name "a" removes A at 0, skips B, then removes a, leaving [B,2].
            if (name.equalsIgnoreCase((String) list.get(i))) {
                list.remove(i);
                list.remove(i);
                i -= 2;
            }
            i += 2;
        }
        list.add(name);
        // Only the value is trimmed; the name was already checked and is stored as given.
        list.add(value.trim());
    }

    /**
     * True only when getTarget finds a record: the target is in the store and has no pending
     * responses.
     */
    public final boolean isTracked(int target) {
        return getTarget(target) != null;
    }

    /**
     * Sends the message with the session extras in transaction 8. Holding the owner lock keeps
     * calls on one session from interleaving. The reply int is ignored, and a RemoteException ends
     * the call silently.
     */
    public final void sendMessage(String message) {
        Bundle bundle = getSessionBundle();
        synchronized (owner) {
            try {
                aidl.TabsService service = (aidl.TabsService) this.session;
                IInterface callback = (aidl.TabsCallback) this.callbackName;
                aidl.TabsServiceProxy proxy = (aidl.TabsServiceProxy) service;
                proxy.getClass();
                Parcel parcel = Parcel.obtain();
                Parcel parcel1 = Parcel.obtain();
                try {
                    // Transaction 8 passes the message together with the session extras.
                    parcel.writeInterfaceToken("android.support.customtabs.ICustomTabsService");
                    // A missing callback is written as a null binder.
                    parcel.writeStrongBinder(callback != null ? callback.asBinder() : null);
                    parcel.writeString(message);
                    // The 1 before the bundle follows the AIDL convention for a non-null
                    // Parcelable argument.
                    parcel.writeInt(1);
                    bundle.writeToParcel(parcel, 0);
                    if (!proxy.remote.transact(8, parcel, parcel1, 0)) {
                        int stubFlag = aidl.TabsServiceBinder.initFlag;
                    }
                    parcel1.readException();
                    parcel1.readInt();
                } finally {
                    parcel1.recycle();
                    parcel.recycle();
                }
            } catch (RemoteException e) {
                return;
            }
        }
    }

    /**
     * Returns null while the target has a TargetState with non-zero pendingResponses, even if the
     * store holds it. Otherwise it looks the id up in the store's targetsById map, which may also
     * give null.
     */
    public final TargetRecord getTarget(int target) {
        TargetState state = (TargetState) ((Map) session).get(target);
        return state != null && state.pendingResponses != 0 ? null : (TargetRecord) ((Map) ((store.TargetProvider) (TargetStore) owner).targetsById).get(Integer.valueOf(target));
    }

    /**
     * Does nothing for untracked targets. If the registry already lists the key under this target,
     * the change is recorded as REMOVED; otherwise any recorded change for the key is dropped. In
     * both cases hasChanges becomes true and the key is linked to the target.
     */
    public final void updateTarget(int target, docs.DocKey key, docs.DocRecord document) {
        if (!isTracked(target)) {
            return;
        }
        TargetState state = getOrCreateTargetState(target);
        boolean containsDocument = ((TargetRegistry) ((store.TargetProvider) (TargetStore) owner).registry).keysForTarget(target).entries.containsKey(key);
        HashMap changes = state.documentChanges;
        if (containsDocument) {
            diff.ChangeKind removed = diff.ChangeKind.REMOVED;
            state.hasChanges = true;
            changes.put(key, removed);
        } else {
            state.hasChanges = true;
            changes.remove(key);
        }
        // The set keeps each target once, so reporting the same key twice for one target adds
        // nothing.
        Set set = (Set) ((Map) extraState).get(key);
        if (set == null) {
            set = new HashSet<>();
            ((Map) extraState).put(key, set);
        }
        set.add(target);
        // A null document, as resetTarget passes, leaves any document stored earlier for the key.
        if (document != null) {
            ((Map) callbackName).put(key, document);
        }
    }

    /**
     * The check requires an existing state with zero pending responses. The state is then
     * replaced, and every key the registry lists is re-reported with no document. Those keys are
     * in the registry, so a tracked target records each as REMOVED.
     */
    public final void resetTarget(int target) {
        b91.f0("Should only reset active targets",
                ((Map) session).get(target) != null && ((TargetState) ((Map) session).get(Integer.valueOf(target))).pendingResponses == 0);
        ((Map) session).put(target, new TargetState());
        Iterator iterator = ((TargetRegistry) ((store.TargetProvider) (TargetStore) owner).registry).keysForTarget(target).iterator();
        while (true) {
            sorted.SortedIterator keys = (sorted.SortedIterator) iterator;
            if (!keys.hasNext()) {
                return;
            }
            updateTarget(target, (docs.DocKey) keys.next(), null);
        }
    }

    /**
     * Slot roles for this kind: owner target, session transport name, extraState transformer,
     * callbackName encoding, sessionId sender. They are copied into a kind 4 request, with a
     * NullPointerException for each missing one. An event stamped by both clocks is built, and a
     * scheduling task is handed to the sender's executor.
     */
    public final void buildEvent(events.EventData callbackName) {
        callbacks.ResultCallback callback = new callbacks.ResultCallback(2);
        EventSender sender = (EventSender) sessionId;
        SessionRequestState request = new SessionRequestState(4);
        transport.TransportTarget target = (transport.TransportTarget) this.owner;
        if (target == null) {
            throw new NullPointerException("Null transportContext");
        }
        request.owner = target;
        request.callbackName = callbackName;
        String transportName = (String) this.session;
        if (transportName == null) {
            throw new NullPointerException("Null transportName");
        }
        request.session = transportName;
        events.PayloadTransformer transformer = (events.PayloadTransformer) extraState;
        if (transformer == null) {
            throw new NullPointerException("Null transformer");
        }
        request.extraState = transformer;
        events.PayloadEncoding encoding = (events.PayloadEncoding) this.callbackName;
        if (encoding == null) {
            throw new NullPointerException("Null encoding");
        }
        request.sessionId = encoding;
        if (!"".isEmpty()) {
            throw new IllegalStateException("Missing required properties:".concat(""));
        }
        transport.TransportTarget requestTarget = (transport.TransportTarget) request.owner;
        String requestName = (String) request.session;
        events.EventData requestEvent = (events.EventData) request.callbackName;
        events.PayloadTransformer requestTransformer = (events.PayloadTransformer) request.extraState;
        events.PayloadEncoding requestEncoding = (events.PayloadEncoding) request.sessionId;
        EventSenderImpl senderImpl = (EventSenderImpl) sender;
        senderImpl.getClass();
        requestEvent.getClass();
        // The target is rebuilt with DEFAULT priority, keeping its backend name and extras.
        events.EventPriority priority = events.EventPriority.DEFAULT;
        requestTarget.getClass();
        builders.TargetBuilder targetBuilder = transport.TransportTarget.builder();
        targetBuilder.setBackendName(requestTarget.backendName);
        targetBuilder.setPriority(priority);
        targetBuilder.extras = requestTarget.extras;
        transport.TransportTarget prioritizedTarget = targetBuilder.build();
        SettingsBinding eventBuilder = new SettingsBinding(7);
        eventBuilder.metadata = new HashMap<>();
        eventBuilder.eventMillis = ((time.TimeSource) senderImpl.eventClock).now();
        eventBuilder.uptimeMillis = ((time.TimeSource) senderImpl.uptimeClock).now();
        if (requestName == null) {
            throw new NullPointerException("Null transportName");
        }
        eventBuilder.transportName = requestName;
        // The transformer turns the event payload into a byte array, which is stored together with
        // the encoding.
        eventBuilder.setPayload(new EncodedBytes(requestEncoding, (byte[]) requestTransformer.apply(requestEvent.payload)));
        eventBuilder.code = null;
        transport.TransportEvent transportEvent = eventBuilder.build();
        scheduling.EventScheduler scheduler = (scheduling.EventScheduler) senderImpl.scheduler;
        scheduler.getClass();
        // The task carries the prioritized target, the event and the ResultCallback created at the
        // start; execution is up to the scheduler's executor.
        SchedulerTask task = new SchedulerTask(scheduler, prioritizedTarget, callback, transportEvent, 1);
        scheduler.executor.execute(task);
    }

    /**
     * Kind 10 prints the remote event slots, kind 14 prints the request, and other kinds fall back
     * to Object.toString.
     */
    @Override
    public final String toString() {
        switch (kind) {
            case 10:
                return "RemoteEvent{snapshotVersion=" + (docs.VersionStamp) this.owner + ", targetChanges=" + (Map) session
                        + ", targetMismatches=" + (Set) callbackName + ", documentUpdates=" + (Map) extraState + ", resolvedLimboDocuments="
                        + (Set) sessionId + "}";
            case 14:
                {
                    StringBuilder builder = new StringBuilder("Request{method=").append((String) callbackName).append(", url=")
                            .append((web.RequestUrl) session).append(", tag=");
                    Object owner = this.owner;
                    // A tag equal to the request itself, the copy constructor's default, prints as
                    // null.
                    return builder.append(owner == this ? null : owner).append('}').toString();
                }
            default:
                return super.toString();
        }
    }
}
