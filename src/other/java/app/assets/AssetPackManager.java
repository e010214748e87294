/*
 * Switches asset pack state listening on and off through the injected StateRegistry. setState
 * checks, under the registry's lock, whether a receiver was already attached. It then changes the
 * listening state and, only when listening goes from off to on, queues a DispatchRunnable on the
 * executor pulled from the lazily resolved provider.
 */
package app.assets;

import android.os.Handler;
import android.os.Looper;

import app.inject.LazyProvider;
import app.inject.Provider;
import app.logging.Logger;
import app.state.ListenerRegistry;
import app.tasks.DispatchRunnable;

import java.util.concurrent.Executor;

public final class AssetPackManager {
    public static final Logger LOGGER = new Logger("AssetPackManager", 2);
    public final StateStore stateStore;
    public final Provider backgroundExecutor;
    public final StateRegistry stateMachine;
    public final Provider executor;

    public AssetPackManager(StateStore stateStore, Provider backgroundExecutor, StateRegistry stateMachine, Provider executor) {
        new Handler(Looper.getMainLooper());
        this.stateStore = stateStore;
        this.backgroundExecutor = backgroundExecutor;
        this.stateMachine = stateMachine;
        this.executor = executor;
    }

    public final void setState(boolean state) {
        boolean wasListening;
        ListenerRegistry registry = this.stateMachine;
        synchronized (registry) {
            wasListening = registry.receiver != null;
        }
        this.stateMachine.setListening(state);
        // Gating on the earlier state means repeated setState(true) calls queue only one dispatch.
        // The executor provider must be a LazyProvider yielding an Executor, or the casts throw
        // ClassCastException.
        if (state && !wasListening) {
            ((Executor) ((LazyProvider) this.executor).get()).execute(new DispatchRunnable(this, 2));
        }
    }
}
