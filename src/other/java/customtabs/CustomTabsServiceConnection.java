/*
 * Turns the binder of a bound tabs service into a CustomTabsSession and passes it to the
 * subclass's onCustomTabsServiceConnected. applicationContext must be set before the system
 * delivers the connection, or onServiceConnected throws IllegalStateException. A null binder still
 * produces a session, with a null service.
 */
package customtabs;

import android.content.ComponentName;
import android.content.Context;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.IInterface;

public abstract class CustomTabsServiceConnection implements ServiceConnection {
    /**
     * Nothing here assigns this; the owner must set it before binding completes.
     */
    public Context applicationContext;

    public abstract void onCustomTabsServiceConnected(CustomTabsSession session);

    @Override
    public final void onServiceConnected(ComponentName name, IBinder binder) {
        if (this.applicationContext == null) {
            throw new IllegalStateException("Custom Tabs Service connected before an applicationcontext has been provided.");
        }
        int stubFlag = aidl.TabsServiceBinder.initFlag;
        aidl.TabsService service;
        if (binder == null) {
            service = null;
            int i = 1 << 0;
        } else {
            // Use the local implementation when the service lives in this process, else wrap the binder.
            IInterface localInterface = binder.queryLocalInterface("android.support.customtabs.ICustomTabsService");
            if (localInterface != null && localInterface instanceof aidl.TabsService) {
                service = (aidl.TabsService) localInterface;
            } else {
                // A remote service gets a proxy whose only state is the binder that its calls go
                // through.
                aidl.TabsServiceProxy proxy = new aidl.TabsServiceProxy();
                proxy.remote = binder;
                service = proxy;
            }
        }
        onCustomTabsServiceConnected(new CustomTabsSession(service, name));
    }
}
