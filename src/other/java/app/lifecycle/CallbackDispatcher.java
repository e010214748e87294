/*
 * Packs several unrelated roles into one final class: a role is picked by the constructor and
 * recorded in kind, and the untyped fields source, store and active are read differently in each
 * role. The roles are a request tracker, a user-data field validator, a reflective event
 * dispatcher, a stream supplier with a one-time start action, a codec factory, a holder for a
 * lifecycle tracker guarded by a lock, and the t41 callbacks that drive a cv0 future. Each method
 * casts the fields to the types its own role expects. A method called on an instance built for
 * another role throws ClassCastException.
 */
package app.lifecycle;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.media.MediaCodec;
import android.os.HandlerThread;
import android.os.Trace;
import android.view.View;

import com.google.android.gms.internal.ads.b10;
import com.google.android.gms.internal.ads.b91;
import com.google.android.gms.internal.ads.bb1;
import com.google.android.gms.internal.ads.ch;
import com.google.android.gms.internal.ads.cv0;
import com.google.android.gms.internal.ads.d6_2;
import com.google.android.gms.internal.ads.en;
import com.google.android.gms.internal.ads.f01;
import com.google.android.gms.internal.ads.fv0;
import com.google.android.gms.internal.ads.gd;
import com.google.android.gms.internal.ads.hd;
import com.google.android.gms.internal.ads.ku;
import com.google.android.gms.internal.ads.mo1;
import com.google.android.gms.internal.ads.oq1;
import com.google.android.gms.internal.ads.p51;
import com.google.android.gms.internal.ads.pq1;
import com.google.android.gms.internal.ads.qq1;
import com.google.android.gms.internal.ads.qu;
import com.google.android.gms.internal.ads.sq1;
import com.google.android.gms.internal.ads.ss;
import com.google.android.gms.internal.ads.t41;
import com.google.android.gms.internal.ads.vq1;
import com.google.android.gms.internal.ads.xq1;
import com.google.android.gms.internal.measurement.u5_2;
import com.onesignal.l_2;
import com.onesignal.v2_2;

import androidx.datastore.preferences.a_2;

import client.AdsConfig;

import commands.ViewCommand;

import model.FieldPath;

import request.Request;

import streams.StreamQueue;
import streams.StreamSupplier;

import userdata.UserDataAccumulator;
import userdata.UserDataSource;

import util.SnapshotUtil;

import java.io.IOException;
import java.io.InputStream;
import java.lang.ref.WeakReference;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.WeakHashMap;
import java.util.concurrent.Executor;
import java.util.concurrent.ScheduledFuture;

public final class CallbackDispatcher implements t41, ViewCommand, StreamSupplier {

    /**
     * Role-dependent: a weak set of requests, a UserDataAccumulator, a method name, a start
     * Runnable, fv0 callbacks, or the lock object for the lifecycle methods.
     */
    public Object source;
    /**
     * Role-dependent: a pending request list, the FieldPath context, the listener list, the
     * StreamQueue, a cv0 future, the gd tracker, or a ScheduledFuture.
     */
    public Object store;
    /**
     * Means "paused" for requests, "post asynchronously" for dispatchEvent, "already started" for
     * next, and "registered" for registerLifecycle and setFuture.
     */
    public boolean active;
    // Selects which role this instance plays
    public int kind;

    /**
     * Codec-factory role: both thread-name holders get the same priority, and active starts true
     * so createCodec may choose the mo1 queueing path.
     */
    public CallbackDispatcher(int priority) {
        this.active = true;
        this.source = new oq1(priority);
        this.store = new pq1(priority);
        this.kind = 6;
    }

    /**
     * Event-dispatch role: target is the handler method name, and remove=true makes dispatchEvent
     * post calls through l_2.h instead of invoking directly.
     */
    public CallbackDispatcher(String target, boolean remove) {
        this.kind = 10;
        this.source = target;
        this.active = remove;
        this.store = new ArrayList();
    }

    /**
     * The third argument is ignored; store is fixed to the package string.
     */
    public CallbackDispatcher(String path, boolean flag, int i){
        this.kind = 1;
        this.store = "com.google.android.gms";
        this.source = path;
        this.active = flag;
    }

    /**
     * Maps the accumulator's data source by ordinal: 0 to 2 give true and 3 or 4 give false. Any
     * other ordinal is reported by name to b91.N, and throw null would then raise a
     * NullPointerException.
     */
    public boolean isValidUserDataSource() {
        switch (((UserDataSource) ((UserDataAccumulator) source).dataSource).ordinal()) {
            case 0:
            case 1:
            case 2:
                return true;
            case 3:
            case 4:
                return false;
            default:
                b91.N("Unexpected case for UserDataSource: %s", ((UserDataSource) ((UserDataAccumulator) source).dataSource).name());
                throw null;
        }
    }

    /**
     * Validator role: store carries the path that invalidData reports, active is false and kind is
     * 8.
     */
    public CallbackDispatcher(UserDataAccumulator source, FieldPath request) {
        this(source, request, false, 8);
    }

    /**
     * Adds to the accumulator's field mask; under the Set contract a path already present is not
     * added twice.
     */
    public void appendRequest(FieldPath request) {
        ((Set<FieldPath>)((UserDataAccumulator)source).fieldMask).add(request);
    }

    /**
     * Returns the exception instead of throwing it, so callers write throw invalidData(...). The
     * field suffix is added only for a non-null, non-empty path.
     */
    public IllegalArgumentException invalidData(String reason) {
        String message = "";
        if (((FieldPath) store) != null && !((FieldPath) store).isEmpty()) {
            message = " (found in field " + ((FieldPath) store).canonicalString() + ")";
        }
        return new IllegalArgumentException(u5_2.n("Invalid data. ", reason, message));
    }

    /**
     * Empty names are rejected first. The double-underscore check applies only when
     * isValidUserDataSource is true, so "__x__" is rejected for ordinals 0 to 2 but passes for 3
     * or 4.
     */
    public void validateFieldName(String field) {
        if (field.isEmpty()){
            throw invalidData("Document fields must not be empty");
        }
        boolean isUserDataSource = isValidUserDataSource();
        if (isUserDataSource && field.startsWith("__") && field.endsWith("__")) {
            throw invalidData("Document fields cannot begin and end with \"__\"");
        }
    }

    /**
     * A null request counts as handled. The list removal sits left of || so it runs even when the
     * set removal already succeeded. clear() runs only if the request was found in at least one of
     * them.
     */
    public boolean removeAndClear(Request request) {
        if (request == null) {
            return true;
        }
        boolean removed = ((Set)source).remove(request);
        removed = ((List)store).remove(request) || removed;
        if (removed) {
            request.clear();
        }
        return removed;
    }

    @Override
    public boolean perform(View view) {
        a_2.A(source);
        throw null;
    }

    public void flush() {
        // Loops over the list SnapshotUtil.snapshot returns rather than over the weak set itself.
        for (final Request request : (ArrayList<Request>) SnapshotUtil.snapshot((Set)this.source)) {
            // Finished or cleared requests are skipped. The others are cleared, then restarted at
            // once when not paused, or parked in the pending list for resumeAll when paused.
            if (!request.isComplete() && !request.isCleared()) {
                request.clear();
                if (!this.active) {
                    request.begin();
                }
                else {
                    ((List)this.store).add(request);
                }
            }
        }
    }

    /**
     * Unpauses before the loop and restarts every request in the set that is neither complete nor
     * running. The loop walks the set, not the pending list, and the pending list is emptied
     * afterwards.
     */
    public void resumeAll() {
        this.active = false;
        for (final Request request : (ArrayList<Request>) SnapshotUtil.snapshot((Set)this.source)) {
            if (!request.isComplete() && !request.isRunning()) {
                request.begin();
            }
        }
        ((List)this.store).clear();
    }

    @Override
    public void s(Throwable throwable) {
        final cv0 future = (cv0)this.store;
        // The failure path acts only when future.i() is true. It then calls h0 with the throwable,
        // f0(false), and the callbacks' a in that order, and calls g() only when active.
        if (future.i()) {
            fv0 callbacks = (fv0)this.source;
            future.h0(throwable);
            future.f0(false);
            callbacks.a(future);
            if (this.active) {
                ((fv0)this.source).g();
            }
        }
    }

    @Override
    public void c(final Object o) {
        // Unlike s, the success path does not check future.i() first, and it passes true to f0.
        final cv0 future = (cv0)this.store;
        future.f0(true);
        ((fv0)this.source).a(future);
        if (this.active) {
            ((fv0)this.source).g();
        }
    }

    /**
     * Kind 3 with the ku.b executor as store. The en task gets this instance and the context, and
     * source is left null.
     */
    public CallbackDispatcher(Context context) {
        this.kind = 3;
        Executor executor = ku.b;
        this.store = executor;
        executor.execute(new en(7, this, context));
    }

    /**
     * The int argument is ignored.
     */
    public CallbackDispatcher(StreamQueue queue, Runnable runnable, int i) {
        this(queue, runnable);
    }

    public CallbackDispatcher(int i, int ignored) {
        // Kind 2 gets a fresh lock object and a null store, for the lifecycle methods that create
        // the gd tracker lazily. Kind 0 and other unlisted kinds get a weak request set, an empty
        // pending list and active false, meaning not paused.
        switch (this.kind = i) {
            case 5: {
                this.store = new ArrayList();
                this.source = bb1.b;
                this.active = false;
                break;
            }
            case 3: {
                this.store = ku.b;
                break;
            }
            case 2: {
                this.source = new Object();
                this.store = null;
                this.active = false;
                break;
            }
            default: {
                this.source = Collections.newSetFromMap(new WeakHashMap<>());
                this.store = new ArrayList();
                break;
            }
        }
    }

    /**
     * Sets only kind and source; store stays null and active false.
     */
    public CallbackDispatcher(Object i, int as) {
        this.kind = as;
        this.source = i;
    }

    public CallbackDispatcher(Object source, Object store, boolean active, int kind) {
        this.kind = kind;
        this.source = source;
        this.store = store;
        this.active = active;
    }

    public CallbackDispatcher(StreamQueue queue, Runnable runnable){
        // Active starts false, so the first next() call runs the Runnable.
        this.kind = 12;
        this.store = queue;
        this.active = false;
        this.source = runnable;
    }

    @Override
    public String toString() {
        switch (this.kind) {
            case 0:
                // Only kind 0 adds counts, for example three tracked requests while paused give
                // "{numRequests=3, isPaused=true}" after the default text.
                return super.toString() + "{numRequests=" + ((Set)this.source).size() + ", isPaused=" + this.active + "}";
            default:
                return super.toString();
        }
    }

    // Runs the start action once before handing out the next queued stream
    @Override
    public InputStream next() {
        if (!this.active) {
            ((Runnable)this.source).run();
            // Set only after run() returns, so if the action throws, the next call tries it again.
            this.active = true;
        }
        return (InputStream) ((StreamQueue)this.store).queue.poll();
    }

    // Calls the method named by source on every listener that still exists
    public boolean dispatchEvent(Object event) {
        boolean eventAccepted = false;
        // Entries may be held directly or through a WeakReference, and cleared references are
        // skipped.
        for (Object listener : (List) store) {
            if (listener instanceof WeakReference) {
                listener = ((WeakReference<?>) listener).get();
            }

            if (listener != null) {
                Class<?> handlerClass = listener.getClass();
                try {
                    // getDeclaredMethod needs an exact match on the event's runtime class and
                    // searches only the listener's own class, not its superclasses.
                    Method method = handlerClass.getDeclaredMethod((String) source, event.getClass());
                    method.setAccessible(true);

                    if (active) {
                        l_2.h(new v2_2(this, method, listener, event));
                    } else {
                        try {
                            method.invoke(listener, event);
                        } catch (IllegalAccessException | InvocationTargetException e) {
                            e.printStackTrace();
                        }
                    }

                    // Counts as accepted once the method is found, even if the invocation then
                    // throws; invoke errors and missing methods are only printed.
                    eventAccepted = true;
                } catch (NoSuchMethodException e) {
                    e.printStackTrace();
                }
            }
        }
        return eventAccepted;
    }

    public qq1 createCodec(vq1 config) throws IOException {
        qq1 codecAdapter = null;
        String codecName = config.a.a;
        MediaCodec codec = null;
        try {
            String codecInfo = "createCodec:" + codecName;
            int i = f01.a;
            Trace.beginSection(codecInfo);
            codec = MediaCodec.createByCodecName(codecName);
            xq1 factory;
            int flag = 0;
            // The mo1 path with flag 4 needs active, f01.a of at least 34 and ss.g(format.l).
            // Every other case uses sq1 with a queueing thread named from store's w.
            if (this.active) {
                d6_2 format = config.c;
                if (f01.a >= 34 && ss.g(format.l)) {
                    factory = new mo1(codec);
                    flag = 4;
                } else {
                    factory = new sq1(codec, new HandlerThread(qq1.o(((pq1)this.store).w, "ExoPlayer:MediaCodecQueueingThread:")));
                }
            } else {
                factory = new sq1(codec, new HandlerThread(qq1.o(((pq1)this.store).w, "ExoPlayer:MediaCodecQueueingThread:")));
            }
            codecAdapter = new qq1(codec, new HandlerThread(qq1.o(((oq1)this.source).w, "ExoPlayer:MediaCodecAsyncAdapter:")), factory);
            // The trace section ends before qq1.n configures the adapter with config.b, config.d
            // and the chosen flag.
            Trace.endSection();
            qq1.n(codecAdapter, config.b, config.d, flag);
            return codecAdapter;
        } catch (Exception exception) {
            // If the adapter was never built, only the raw codec is released; otherwise
            // adapter.m() handles cleanup. The exception is then rethrown.
            if (codecAdapter == null) {
                if (codec != null) {
                    codec.release();
                }
            } else {
                codecAdapter.m();
            }
            throw exception;
        }
    }

    public void registerLifecycle(Context context) {
        synchronized (this.source) {
            // Does the work at most once. A context that does not resolve to an Application is
            // logged and returns with active still false, so a later call can retry.
            if (!this.active) {
                Context context2 = context.getApplicationContext();
                if (context2 == null) {
                    context2 = context;
                }
                Application application;
                if (context2 instanceof Application) {
                    application = (Application)context2;
                }
                else {
                    application = null;
                }
                if (application == null) {
                    qu.g("Can not cast Context to Application");
                    return;
                }
                // The tracker may already exist from addCallback, so creation is lazy and
                // tracker.E guards the registration separately from active.
                if ((gd)this.store == null) {
                    this.store = new gd();
                }
                final gd tracker = (gd)this.store;
                if (!tracker.E) {
                    application.registerActivityLifecycleCallbacks(tracker);
                    if (context instanceof Activity) {
                        tracker.c((Activity)context);
                    }
                    tracker.x = application;
                    // The F value comes from the shared AdsConfig flags under key ch.I0.
                    tracker.F = (Long)AdsConfig.instance.flags.get(ch.I0);
                    tracker.E = true;
                }
                this.active = true;
            }
        }
    }

    /**
     * Returns the Application stored at registration, or null before any tracker exists.
     */
    public Context getContext() {
        synchronized (this.source) {
            if ((gd)this.store == null) {
                return null;
            }
            return ((gd)this.store).x;
        }
    }

    /**
     * Reads the tracker's w field under the same lock, or returns null before a tracker exists.
     */
    public Activity getActivity() {
        synchronized (this.source) {
            if ((gd)this.store == null) {
                return null;
            }
            return ((gd)this.store).w;
        }
    }

    /**
     * Creates the tracker if needed, so callbacks can be added before registerLifecycle runs.
     */
    public void addCallback(hd hd) {
        Object source = this.source;
        synchronized (source) {
            if ((gd)this.store == null) {
                this.store = new gd();
            }
            ((gd)this.store).a(hd);
        }
    }

    /**
     * Does nothing if no tracker was ever created.
     */
    public void removeCallback(b10 b) {
        synchronized (this.source) {
            if ((gd)this.store == null) {
                return;
            }
            ((gd)this.store).b(b);
        }
    }

    public void resetFlags() {
        // Resets the a field to false on each p51 in the store list.
        for (p51 listener : (List<p51>) store) {
            listener.a = false;
        }
    }

    /**
     * Replaces store only while active is false; after that the call is ignored.
     */
    public void setFuture(ScheduledFuture future) {
        synchronized (source) {
            if (!active) {
                this.store = future;
            }
        }
    }
}
