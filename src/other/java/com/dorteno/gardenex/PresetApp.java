/*
 * Holds the app-wide ad and purchase state and hands it to screens through AdHost and
 * PurchaseHost. It keeps an interstitial holder, a rewarded holder and the flags adLoading,
 * adReady and adClosed. onCreate builds the PurchaseViewModel, sets its purchase state to
 * "LOADING", then creates the billing client and starts connecting it, reporting the outcome to a
 * BillingSetupListener. reInitInterstitialAd starts interstitial loads, and showInterstitialAd
 * either shows the held ad or starts a new load. getSkuDetails and getBillingClient throw until
 * the view model fields they read have been filled.
 */
package com.dorteno.gardenex;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ResolveInfo;
import android.content.pm.ServiceInfo;
import android.os.RemoteException;
import android.util.Log;

import androidx.lifecycle.LiveData;

import com.android.billingclient.api.SkuDetails;

import f.p.h_2;
import f.p.n;
import f.p.o;
import f.s.b;

import g.b.a.a.g_2;
import g.b.a.a.q;
import g.b.a.a.r;
import g.b.a.a.u;
import g.b.a.a.v;
import g.e.b.b.a.e0.c;
import g.e.b.b.a.l_2;
import g.e.b.b.a.m;
import g.e.b.b.g.a.bt2;
import g.e.b.b.g.a.j1;
import g.e.b.b.g.a.k1;
import g.e.b.b.g.a.mj;
import g.e.b.b.g.a.vj;
import g.e.b.b.g.a.zj;

import j.i.b.d_2;

import presets.app.core.InterstitialLoadCallback;
import presets.app.core.PurchasesListener;
import presets.app.core.billing.BillingSetupListener;
import presets.app.core.billing.PurchaseViewModel;
import presets.app.core.host.AdHost;
import presets.app.core.host.PurchaseHost;
import presets.app.core.util.StringCodec;
import presets.app.core.util.UserState;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

public final class PresetApp extends b implements AdHost, PurchaseHost {
    public final String logTag = "pre_app_tager";
    public String errorMessage = "";
    public String statusText = "";
    public n<g.e.b.b.a.z.a> interstitialAd = new n<>();
    public n<g.e.b.b.a.e0.b> rewardedAd = new n<>();
    /**
     * Set to true just before an interstitial request; while it stays true, reInitInterstitialAd
     * starts no further request.
     */
    public boolean adLoading;
    /**
     * Set to true by both rewarded load callbacks, on success and on failure, so it means "request
     * finished", not "ad available"; resetAdReady clears it.
     */
    public boolean adReady;
    public PurchaseViewModel purchaseViewModel;
    /**
     * Cleared when a new interstitial load starts; isAdClosed and wasAdClosed both report this
     * same flag.
     */
    public boolean adClosed;

    @Override
    public boolean isAdReady() {
        return adReady;
    }

    @Override
    public SkuDetails getSkuDetails() {
        SkuDetails skuDetails = purchaseViewModel.skuDetails;
        if (skuDetails == null) {
            // Throws if skuDetails was never filled in by the billing flow.
            d_2.f("skuDetails");
            throw null;
        }
        return skuDetails;
    }

    @Override
    public n<g.e.b.b.a.z.a> getInterstitialAd() {
        return interstitialAd;
    }

    @Override
    public void setAdListener(l_2 listener) {
        Log.d("pre_app_tager", "setAdListener: ");
        g.e.b.b.a.z.a ad = interstitialAd.d();
        // A listener passed before an interstitial is held is dropped, not stored for later.
        if (ad != null) {
            ad.b(listener);
        }
    }

    @Override
    public boolean isAdClosed() {
        return adClosed;
    }

    @Override
    public n<String> getPurchaseState() {
        return purchaseViewModel.purchaseState;
    }

    @Override
    public boolean wasAdClosed() {
        return adClosed;
    }

    @Override
    public void resetAdReady() {
        adReady = false;
    }

    @Override
    public void reInitInterstitialAd() {
        Log.d("pre_app_tager", "reInitInterstitialAd: ");
        // When the stored user type is "zzz", no interstitial is ever requested.
        if (!"zzz".equals(UserState.userType)) {
            // Guards against overlapping requests: a held ad or an in-flight load (adLoading) both
            // skip the request.
            if (interstitialAd.d() == null && !adLoading) {
                Log.d("pre_app_tager", "initializeInterstitialAd: ");
                // The flags are updated before the asynchronous request so that a repeated call
                // made during the load is rejected by the check above.
                interstitialAd.i(null);
                adLoading = true;
                adClosed = false;
                // The load result goes to InterstitialLoadCallback, which receives this app
                // instance.
                g.e.b.b.a.z.a.a(this, StringCodec.decode("MDkwMDM5NDM0NS80MzE1MjI4NDcwODAzMDg2LWJ1cC1wcGEtYWMx"),
                        new g.e.b.b.a.f_2(new g.e.b.b.a.f_2.a()), new InterstitialLoadCallback(this));
            } else
                Log.d("pre_app_tager", "reInit:notNull");

        }
    }

    @Override
    public void loadRewardedAd() {
        // Once a rewarded request has finished, adReady stays true and blocks new requests until
        // resetAdReady is called.
        if (!isAdReady()) {
            adReady = false;
            String adUnitId = StringCodec.decode("MTcxNDUyNzM1Mi80MzE1MjI4NDcwODAzMDg2LWJ1cC1wcGEtYWMw");
            j1 requestBuilder = new j1();
            requestBuilder.d.add("B3EEABB8EE11C2BE770B684D95219ECB");
            k1 adRequest = new k1(requestBuilder);
            c callback = new c() {
                @Override
                public void a(m error) {
                    Log.d(logTag, "onAdXXXFailedToLoad: ");
                    // On failure the holder is set to null while adReady becomes true, so callers
                    // must check the holder and not just the flag.
                    rewardedAd.j(null);
                    adReady = true;
                }

                @Override
                public void b(Object loaded) {
                    g.e.b.b.a.e0.b ad = (g.e.b.b.a.e0.b) loaded;
                    Log.d(logTag, "onAdXXXLoaded: ");
                    adReady = true;
                    rewardedAd.j(ad);
                }
            };
            g.e.b.b.b.a.l(this, "Context cannot be null.");
            g.e.b.b.b.a.l(adUnitId, "AdUnitId cannot be null.");
            g.e.b.b.b.a.l(callback, "LoadCallback cannot be null.");
            vj loader = new vj(this, adUnitId);
            // If there is no remote loader, or the call throws RemoteException, neither callback
            // runs and adReady stays false, so the next call tries again.
            try {
                mj remoteLoader = loader.a_4;
                if (remoteLoader != null) {
                    remoteLoader.C0(bt2.a.a(loader.b, adRequest), new zj(callback, loader));
                }
            } catch (RemoteException e) {
                g.e.b.b.b.a.H3("#007 Could not call remote method.", e);
            }
        }
    }

    @Override
    public g.b.a.a.c getBillingClient() {
        g.b.a.a.c billingClient = this.purchaseViewModel.billingClient;
        if (billingClient != null) {
            return billingClient;
        }
        // Throws when billing setup has not yet stored a client in the view model.
        d_2.f("billingClient");
        throw null;
    }

    @Override
    public boolean isInterstitialAdLoaded() {
        Log.d(logTag, "isInterstitialAdLoaded: " + (interstitialAd.d() != null));
        return interstitialAd.d() != null;
    }

    @Override
    public void showInterstitialAd(Activity activity) {
        // Showing clears the holder, so each ad is shown once; with no ad held, a load is started
        // so that a later call can show one.
        if (interstitialAd.d() != null) {
            g.e.b.b.a.z.a ad = interstitialAd.d();
            if (ad != null) {
                ad.d(activity);
            }
            interstitialAd.i(null);
            LiveData adData = this.interstitialAd;
            // The activity must be castable to h_2; otherwise this throws ClassCastException.
            h_2 owner = (h_2) activity;
            // Observers bound to this activity are dropped once the ad has been shown
            LiveData.a("removeObservers");
            Iterator iterator = adData.b_3.iterator();
            while (iterator.hasNext()) {
                Map.Entry entry = (Map.Entry) iterator.next();
                if (((LiveData.b) entry.getValue()).j(owner)) {
                    adData.h((o) entry.getKey());
                }
            }
            return;
        }
        reInitInterstitialAd();
    }

    @Override
    public n<g.e.b.b.a.e0.b> getRewardedAd() {
        return rewardedAd;
    }

    @Override
    public void onCreate() {
        super.onCreate();

        // Built first because getPurchaseState, getSkuDetails and getBillingClient all dereference
        // purchaseViewModel.
        purchaseViewModel = new PurchaseViewModel(this);
        PurchaseViewModel viewModel = this.purchaseViewModel;
        PurchasesListener purchasesListener = new PurchasesListener(this);
        viewModel.purchaseState.j("LOADING");
        g.b.a.a.d_2 client = new g.b.a.a.d_2(null, this, purchasesListener);
        viewModel.billingClient = client;
        BillingSetupListener listener = new BillingSetupListener(viewModel, this);
        g_2 result;

        // There are four outcomes: already connected gives r.k, state 1 (connecting) gives r.d,
        // state 3 (closed) gives r.l, and any other state starts a new connection.
        if (client.a()) {
            g.e.b.b.g.h.a.a("BillingClient", "Service connection is valid. No need to re-initialize.");
            result = r.k;
        } else {
            int state = client.a_4;
            if (state == 1) {
                g.e.b.b.g.h.a.b("BillingClient", "Client is already in the process of connecting to billing service.");
                result = r.d;
            } else if (state == 3) {
                g.e.b.b.g.h.a.b("BillingClient", "Client was already closed and can't be reused. Please create another instance.");
                result = r.l;
            } else {
                client.a_4 = 1;
                v broadcastManager = client.d;
                u receiver = broadcastManager.b;
                Context context = broadcastManager.a;
                IntentFilter intentFilter = new IntentFilter("com.android.vending.billing.PURCHASES_UPDATED");
                // The receiver's flag prevents registering the same broadcast receiver twice.
                if (!receiver.b) {
                    context.registerReceiver(receiver.c.b, intentFilter);
                    receiver.b = true;
                }
                g.e.b.b.g.h.a.a("BillingClient", "Starting in-app billing setup.");
                client.g_3 = new q(client, listener);
                Intent intent = new Intent("com.android.vending.billing.InAppBillingService.BIND");
                intent.setPackage("com.android.vending");
                List<ResolveInfo> queryIntentServices = client.e.getPackageManager().queryIntentServices(intent, 0);
                if (queryIntentServices != null && !queryIntentServices.isEmpty()) {
                    // Only the first matching service is considered.
                    ServiceInfo serviceInfo = queryIntentServices.get(0).serviceInfo;
                    if (serviceInfo != null) {
                        String packageName = serviceInfo.packageName;
                        String serviceName = serviceInfo.name;
                        String message;
                        // Binding is refused unless the service comes from the expected store
                        // package and has a class name.
                        if (!"com.android.vending".equals(packageName) || serviceName == null) {
                            message = "The device doesn't have valid Play Store.";
                        } else {
                            Intent intent2 = new Intent(intent);
                            ComponentName componentName = new ComponentName(packageName, serviceName);
                            intent2.setComponent(componentName);
                            intent2.putExtra("playBillingLibraryVersion", client.b);
                            if (client.e.bindService(intent2, client.g_3, 1)) {
                                g.e.b.b.g.h.a.a("BillingClient", "Service was bonded successfully.");
                                return;
                            }
                            message = "Connection to Billing service is blocked.";
                        }
                        g.e.b.b.g.h.a.b("BillingClient", message);
                    }
                }
                client.a_4 = 0;
                g.e.b.b.g.h.a.a("BillingClient", "Billing service unavailable on device.");
                result = r.c;
            }
        }
        // Every path that does not bind successfully ends here with its result code, including an
        // unavailable service (r.c).
        listener.a(result);
    }

}
