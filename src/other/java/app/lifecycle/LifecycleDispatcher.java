/*
 * Passes start, stop and destroy events to every registered Target. It walks the list
 * SnapshotUtil.snapshot returns for the set, not the set itself.
 */
package app.lifecycle;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;

import target.Target;

import util.SnapshotUtil;

public final class LifecycleDispatcher implements LifecycleListener {
    /**
     * Backed by a WeakHashMap, so a Target that nothing else references can be collected and
     * dropped from the set.
     */
    public final Set<Target> listeners =
            Collections.newSetFromMap(new WeakHashMap<Target, Boolean>());

    @Override
    public void onStart() {
        for (Target listener : (ArrayList<Target>) SnapshotUtil.snapshot(this.listeners)) {
            listener.onStart();
        }
    }

    @Override
    public void onStop() {
        for (Target listener : (ArrayList<Target>) SnapshotUtil.snapshot(this.listeners)) {
            listener.onStop();
        }
    }

    @Override
    public void onDestroy() {
        for (Target listener : (ArrayList<Target>) SnapshotUtil.snapshot(this.listeners)) {
            listener.onDestroy();
        }
    }
}
