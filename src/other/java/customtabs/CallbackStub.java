/*
 * Binder callback object handed to the tabs service. It holds the caller's callback and a Handler
 * on the main looper.
 */
package customtabs;

import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.internal.ads.nh;

public final class CallbackStub extends aidl.TabsCallbackBinder {
    public final nh callback;
    public final Handler handler;

    public CallbackStub(nh callback) {
        super();
        this.callback = callback;
        // Registering under the callback descriptor lets queryLocalInterface in this process
        // return this object itself.
        attachInterface(this, "android.support.customtabs.ICustomTabsCallback");
        handler = new Handler(Looper.getMainLooper());
    }
}
