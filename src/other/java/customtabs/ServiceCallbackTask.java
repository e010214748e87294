/*
 * Runnable that calls into a CallbackStub's stored callback when run, picking the call by its
 * kind.
 */
package customtabs;

import android.os.Bundle;

public final class ServiceCallbackTask implements Runnable {
    public final int kind;
    public final CallbackStub stub;
    public final String name;

    public ServiceCallbackTask(CallbackStub stub, String name, Bundle bundle, int kind) {
        this.kind = kind;
        this.stub = stub;
        this.name = name;
    }

    @Override
    public final void run() {
        int kind = this.kind;
        CallbackStub stub = this.stub;
        switch (kind) {
            // Kind 0 calls a() with no arguments; any other kind, such as 1, calls e() with the
            // stored name.
            case 0:
                stub.callback.a();
                return;
            default:
                stub.callback.e(name);
                return;
        }
    }
}
