/*
 * Computes readiness once, in the constructor, by walking up the parent chain. Each ChildHandle's
 * owner is checked, and the first ready ancestor makes ready true. Reaching a handle that is not a
 * ChildHandle ends the walk with false. isReady returns that fixed value, and isCancellable is
 * always true.
 */
package app.core2;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

public class ReadyNode extends Waiter {
    public final boolean ready;

    public ReadyNode(Builder builder) {
        super(true);
        this.initParent(builder);
        boolean found = false;
        AtomicReferenceFieldUpdater updater = Waiter.PARENT_HANDLE;
        Handle handle = (Handle) updater.get(this);
        HandleNode node = handle instanceof ChildHandle ? (ChildHandle) handle : null;
        // Walk up the parent chain until an ancestor reports itself ready
        while (node != null) {
            Waiter parent = node.getOwner();
            if (parent.isReady()) {
                found = true;
                break;
            }
            Handle parentHandle = (Handle) updater.get(parent);
            node = parentHandle instanceof ChildHandle ? (ChildHandle) parentHandle : null;
        }
        ready = found;
    }

    @Override
    public final boolean isReady() {
        return ready;
    }

    @Override
    public final boolean isCancellable() {
        return true;
    }

}
