/*
 * Creates sessions on a connected tabs service. newSession writes a new CallbackStub into
 * transaction 3 through the proxy's binder. It returns a kind 0 SessionRequestState that bundles
 * the service, the stub and the component name, but only when the service replies with a non-zero
 * int. A zero reply or a RemoteException returns null.
 */
package customtabs;

import android.content.ComponentName;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.internal.ads.nh;

public final class CustomTabsSession {
    public final aidl.TabsService service;
    public final ComponentName componentName;

    public CustomTabsSession(aidl.TabsService service, ComponentName componentName) {
        this.service = service;
        this.componentName = componentName;
    }

    public final SessionRequestState newSession(nh callback) {
        CallbackStub callbackStub = new CallbackStub(callback);
        aidl.TabsService service = this.service;
        SessionRequestState sessionState = null;
        try {
            // Requires the service to be a TabsServiceProxy, because the parcels are written by
            // hand onto its raw binder.
            aidl.TabsServiceProxy proxy = (aidl.TabsServiceProxy) service;
            proxy.getClass();
            Parcel parcel = Parcel.obtain();
            Parcel parcel1 = Parcel.obtain();
            int i;
            int readInt;
            try {
                // Transaction 3 hands the callback to the service; a zero reply means no session.
                parcel.writeInterfaceToken("android.support.customtabs.ICustomTabsService");
                parcel.writeStrongBinder(callbackStub);
                IBinder remote = proxy.remote;
                i = 0;
                if (!remote.transact(3, parcel, parcel1, 0)) {
                    int stubFlag = aidl.TabsServiceBinder.initFlag;
                }
                parcel1.readException();
                readInt = parcel1.readInt();
            } catch (Throwable e1) {
                parcel1.recycle();
                parcel.recycle();
                throw e1;
            }
            // i stays 0 unless the reply int is non-zero; for example, a reply of 1 makes i 1 and
            // creates the session.
            if (readInt != 0) {
                i = 1;
            }
            parcel1.recycle();
            parcel.recycle();
            if (i == 0) {
                return sessionState;
            }
        } catch (RemoteException e1) {
            return sessionState;
        }
        // The same stub sent to the service is kept in the state, so later calls identify the
        // session by it.
        sessionState = new SessionRequestState(service, callbackStub, componentName);
        return sessionState;
    }
}
