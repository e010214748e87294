/*
 * Runnable that holds a CallbackStub, an event kind and a flag. When it runs, it passes kind and
 * flag to the stub's stored callback, on whatever thread executes it.
 */
package customtabs;

import android.net.Uri;
import android.os.Bundle;

import com.google.android.gms.internal.ads.nh;

public final class NavigationEventTask implements Runnable {
    public final CallbackStub stub;
    public final int kind;
    public final boolean flag;

    public NavigationEventTask(CallbackStub stub, int kind, Uri uri, boolean flag, Bundle bundle) {
        this.stub = stub;
        this.kind = kind;
        this.flag = flag;
    }

    @Override
    public final void run() {
        nh callback = stub.callback;
        boolean flag1 = this.flag;
        callback.f(kind, flag1);
    }
}
