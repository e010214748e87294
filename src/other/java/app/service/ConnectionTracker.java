/*
 * Tracks service bindings through a lazily created process-wide instance, mapping each non-proxy
 * ServiceConnection to itself so that unbinding can tell which connections were bound here.
 * bindService forwards to bindInternal with the context's class name as a label. bindInternal
 * refuses components whose package is in the stopped state, binds proxy connections without
 * recording them, and records other connections before binding, dropping the record if binding
 * returns false or throws. unbindService unbinds a recorded connection and always drops its
 * record, ignoring errors raised while unbinding.
 */
package app.service;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.PackageManager;
import android.os.Build;
import android.util.Log;

import compat.ServiceBindingCompat;

import internal.ProxyServiceConnection;

import wrappers.PackageManagerWrapper;

import java.util.NoSuchElementException;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executor;

import app.core2.Preconditions;

public final class ConnectionTracker {
    /**
     * Volatile so that the double-checked locking in getInstance publishes a fully constructed
     * tracker to other threads.
     */
    public static volatile ConnectionTracker instance;
    public static final Object lock = new Object();
    /**
     * Each key and its value are the same connection object; presence marks a non-proxy connection
     * that went through bindInternal.
     */
    public final ConcurrentHashMap connections = new ConcurrentHashMap();

    public static ConnectionTracker getInstance() {
        if (instance == null) {
            // The second null check inside the lock stops two threads that both saw null from
            // creating two instances.
            synchronized (lock) {
                if (instance == null) {
                    instance = new ConnectionTracker();
                }
            }
        }
        ConnectionTracker connectionTracker = instance;
        Preconditions.checkNotNull(connectionTracker);
        return connectionTracker;
    }

    /**
     * The context's class name serves only as the label in the duplicate-binding warning; no
     * executor is passed, so the plain bindService call is used.
     */
    public final boolean bindService(Context context, Intent intent, ServiceConnection serviceConnection, int i) {
        return bindInternal(context, context.getClass().getName(), intent, serviceConnection, i, null);
    }

    public final void unbindService(Context context, ServiceConnection serviceConnection) {
        // Proxy connections and unrecorded connections skip the map and are unbound directly
        // further down.
        if (!(serviceConnection instanceof ProxyServiceConnection) && this.connections.containsKey(serviceConnection)) {
            try {
                try {
                    context.unbindService((ServiceConnection) this.connections.get(serviceConnection));
                } catch (IllegalArgumentException | IllegalStateException | NoSuchElementException unused) {
                }
                return;
            } finally {
                // The finally removes the record even when unbinding throws, so the record never
                // outlives the attempt to unbind.
                this.connections.remove(serviceConnection);
            }
        }
        // Unbind errors, such as for a connection that is not bound, are swallowed.
        try {
            context.unbindService(serviceConnection);
        } catch (IllegalArgumentException | IllegalStateException | NoSuchElementException unused2) {
        }
    }

    public final boolean bindInternal(Context context, String str, Intent intent, ServiceConnection serviceConnection, int i, Executor executor) {
        ComponentName component = intent.getComponent();
        boolean z;
        if (component != null) {
            String packageName = component.getPackageName();
            "com.google.android.gms".equals(packageName);
            // A package that cannot be found is ignored here and binding goes ahead.
            try {
                // 0x200000: the target package is in the stopped state
                if ((PackageManagerWrapper.packageManager(context).getPackageInfo(0, packageName).flags & 2097152) != 0) {
                    Log.w("ConnectionTracker", "Attempted to bind to a service in a STOPPED package.");
                    return false;
                }
            } catch (PackageManager.NameNotFoundException unused) {
            }
        }
        // Proxy connections bypass the map entirely, so unbindService never looks them up.
        if (serviceConnection instanceof ProxyServiceConnection) {
            if (executor == null) {
                executor = null;
            }
            // Executor-based binding needs API 29 or later; below that, or without an executor,
            // the standard bindService is used.
            if (Build.VERSION.SDK_INT < 29 || executor == null) {
                return context.bindService(intent, serviceConnection, i);
            }
            return ServiceBindingCompat.bindWithExecutor(i, context, intent, serviceConnection, executor);
        }
        ConcurrentHashMap concurrentHashMap = this.connections;
        // putIfAbsent returns null for a new record; a non-null result means an equal connection
        // is already recorded.
        ServiceConnection serviceConnection2 = (ServiceConnection) concurrentHashMap.putIfAbsent(serviceConnection, serviceConnection);
        // The warning is logged only when the recorded connection is equal to this one but a
        // different object; binding still goes ahead.
        if (serviceConnection2 != null && serviceConnection != serviceConnection2) {
            Log.w("ConnectionTracker", String.format("Duplicate binding with the same ServiceConnection: %s, %s, %s.", serviceConnection, str, intent.getAction()));
        }
        if (executor == null) {
            executor = null;
        }
        try {
            if (Build.VERSION.SDK_INT < 29 || executor == null) {
                z = context.bindService(intent, serviceConnection, i);
            } else {
                z = ServiceBindingCompat.bindWithExecutor(i, context, intent, serviceConnection, executor);
            }
            if (!z) {
                // The two-argument remove deletes the record only while it still maps to this
                // connection.
                concurrentHashMap.remove(serviceConnection, serviceConnection);
            }
            return z;
        } catch (Throwable th) {
            // The record is removed before rethrowing, so a failed bind leaves nothing behind for
            // unbindService to find.
            concurrentHashMap.remove(serviceConnection, serviceConnection);
            throw th;
        }
    }
}
