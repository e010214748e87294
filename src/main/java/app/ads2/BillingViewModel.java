package app.ads2;

import android.annotation.SuppressLint;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.content.pm.ServiceInfo;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;

import androidx.lifecycle.c0_2;

import com.android.billingclient.api.Purchase;
import com.google.android.gms.internal.ads.b91;
import com.google.android.gms.internal.play_billing.l2_2;
import com.google.android.gms.internal.play_billing.o2_2;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.firestore.FirebaseFirestore;

import java.util.HashMap;
import java.util.List;

import app.callbacks.ResultDispatcher;
import app.datetime.DateUtils;
import app.prefs.PreferenceStore;
import app.premium.PremiumChecker;
import app.util.Defaults;

import org.json.JSONObject;

public final class BillingViewModel extends androidx.lifecycle.a_2 {
    public final PreferenceStore prefs;
    public final Application application;
    @SuppressLint("LogNotTimber")
    public final String TAG = "prch_vmdl_tager";
    public final PurchaseListener purchaseListener2 = new PurchaseListener(this);
    public j3.a_2 billingClient;
    public j3.h_2 productDetails;
    public final c0_2 billingStatus = new c0_2();
    public final c0_2 purchaseStatus = new c0_2();
    public final List productList;
    public BillingViewModel(PreferenceStore prefs, Application application) {
        this.prefs = prefs;
        this.application = application;
        m4.b_2 productBuilder = new m4.b_2();
        productBuilder.x = "preset_premium";
        productBuilder.y = "inapp";
        this.productList = b91.r0(new j3.i_2(productBuilder));
    }

    @SuppressLint("HardwareIds")
    public void sendPurchaseDebug(Application context, Purchase purchase, String msg, j3.f_2 billingResult) {
        if (purchase != null) {
            Bundle bundle = new Bundle();
            FirebaseAnalytics.getInstance(context).a(bundle, "purchase_debug");

            HashMap<String, String> map = new HashMap<>();

            String import_count = prefs.getString("presetImport", "0", "UserData");
            String app_open = prefs.getString("appOpen", "0", "AppData");

            map.put("msg", msg);
            String deviceId = "can't find";
            try {
                deviceId = Settings.Secure.getString(
                        context.getContentResolver(), Settings.Secure.ANDROID_ID);
            } catch (Exception e) {
            }
            map.put("device_id", deviceId);
            JSONObject purchaseJson = purchase.c;
            map.put("packageName", purchaseJson.optString("packageName"));
            map.put("developerPayload", purchaseJson.optString("developerPayload"));
            map.put("originalJson", purchase.a);
            map.put("purchaseToken", purchase.b());
            map.put("signature", purchase.b);
            map.put("sku", purchase.c().toString());
            map.put("purchaseState", String.valueOf(purchase.a()));
            map.put("purchaseTime", String.valueOf(purchaseJson.optLong("purchaseTime")));
            map.put("purchaseDate", DateUtils.getCurrentDate());
            map.put("importCount", import_count);
            map.put("appOpen", app_open);
            map.put("app_version", "2.4.1");

            map.put("br_response_code", String.valueOf(billingResult.b));
            map.put("br_debug_message", billingResult.c);

            FirebaseFirestore.c()
                    .a("InAppPurchaseDebug")
                    .c(DateUtils.getCurrentTimestamp())
                    .d(map);
        }

    }

    public j3.a_2 getBillingClient() {
        if (billingClient != null) {
            return billingClient;
        } else {
            throw null;
        }
    }



    public void handlePurchase(Purchase purchase, j3.f_2 billingResult) {
        if (purchase.a() == 1) {
            if (!purchase.c.optBoolean("acknowledged", true)) {
                String purchaseToken = purchase.b();
                if (purchaseToken == null) {
                    throw new IllegalArgumentException("Purchase token must be set");
                }
                a2.a_2 acknowledgePurchaseParams = new a2.a_2();
                acknowledgePurchaseParams.w = purchaseToken;
                j3.a_2 client = this.getBillingClient();
                ResultDispatcher responseListener = new ResultDispatcher(3, this, purchase);
                // Acknowledge the purchase
                if (!client.a()) {
                    j3.q_2 logger = client.f;
                    j3.f_2 result = j3.r_2.j;
                    l2_2 logEntry = j3.p_2.b(2, 3, result);
                    ((v2.t_2) logger).P(logEntry);
                    responseListener.a(result);
                } else {
                    j3.q_2 logger;
                    j3.f_2 result;
                    int errorCode;
                    if (TextUtils.isEmpty(acknowledgePurchaseParams.w)) {
                        com.google.android.gms.internal.play_billing.r_2.e("BillingClient",
                                "Please provide a valid purchase token.");
                        logger = client.f;
                        result = j3.r_2.g;
                        errorCode = 26;
                    } else {
                        if (client.l) {
                            if (client.f(new j3.l_2(client, acknowledgePurchaseParams, responseListener, 3), 30000L,
                                    new n.j_2(client, responseListener, 17), client.b()) == null) {
                                j3.f_2 timeoutResult = client.d();
                                j3.q_2 timeoutLogger = client.f;
                                l2_2 logEntry = j3.p_2.b(25, 3, timeoutResult);
                                ((v2.t_2) timeoutLogger).P(logEntry);
                                responseListener.a(timeoutResult);
                            }
                            return;
                        }
                        logger = client.f;
                        result = j3.r_2.b;
                        errorCode = 27;
                    }
                    l2_2 logEntry = j3.p_2.b(errorCode, 3, result);
                    ((v2.t_2) logger).P(logEntry);
                    responseListener.a(result);
                }
            } else {
                this.purchaseStatus.h(PremiumChecker.success("1"));
                this.updateUserType();
                this.sendPurchaseDebug(this.application, purchase, "Purchase.isAcknowledged=true", billingResult);
            }
        } else if (purchase.a() != 2) {
            String string = "PurchaseState.UNSPECIFIED_STATE";
            this.sendPurchaseDebug(this.application, purchase, string, billingResult);
        } else {
            this.purchaseStatus.h(PremiumChecker.success("3"));
            String string = "PurchaseState.PENDING";
            this.sendPurchaseDebug(this.application, purchase, string, billingResult);
        }
    }

    @SuppressLint("HardwareIds")
    public final void logPremiumRestore(Application context, j3.f_2 billingResult) {

        Bundle bundle = new Bundle();
        FirebaseAnalytics.getInstance(context).a(bundle, "premium_restore");

        String importCount = prefs.getString("presetImport", "0", "UserData");
        String appOpen = prefs.getString("appOpen", "0", "AppData");

        HashMap<String, String> map = new HashMap<>();

        String deviceId = "can't find";
        try {
            deviceId = Settings.Secure.getString(
                    context.getContentResolver(), Settings.Secure.ANDROID_ID);
        } catch (Exception e) {
        }

        map.put("device_id", deviceId);

        map.put("purchaseDate", DateUtils.getCurrentDate());
        map.put("importCount", importCount);
        map.put("appOpen", appOpen);
        map.put("app_version", "2.4.1");

        map.put("br_response_code", String.valueOf(billingResult.b));
        map.put("br_debug_message", billingResult.c);

        FirebaseFirestore.c()
                .a("InAppPurchase")
                .c(DateUtils.getCurrentTimestamp())
                .d(map);


    }

    public final void updateUserType() {
        if (!PremiumChecker.isPremium())
        {
            prefs.putString("userType", "zzz", "UserData");
            Defaults.placeholder = prefs.getString("userType", "qqq", "UserData");}
    }

    public final void connect() {
        c0_2 liveData = this.billingStatus;

        liveData.h(PremiumChecker.error("ERROR"));

        Application applicationContext = this.application;

        PurchaseListener purchaseUpdateListener = this.purchaseListener2;
        if (applicationContext == null) {
            throw new IllegalArgumentException("Please provide a valid Context.");
        } else if (purchaseUpdateListener == null) {
            throw new IllegalArgumentException("Please provide a valid listener for purchases updates.");
        } else {

            j3.a_2 billingClient = new j3.a_2(applicationContext, purchaseUpdateListener);
            this.billingClient = billingClient;

            j3.a_2 billingClient2 = this.getBillingClient();

            BillingSetupListener billingSetupListener2 = new BillingSetupListener(this);
            if (billingClient2.a()) {
                com.google.android.gms.internal.play_billing.r_2.d("BillingClient",
                        "Service connection is valid. No need to re-initialize.");
                j3.q_2 logger = billingClient2.f;
                o2_2 logEntry = j3.p_2.c(6);
                ((v2.t_2) logger).Q(logEntry);
                billingSetupListener2.onSetupFinished(j3.r_2.i);
            } else {
                j3.f_2 setupResult;
                int i = billingClient2.a;
                if (i == 1) {
                    com.google.android.gms.internal.play_billing.r_2.e("BillingClient",
                            "Client is already in the process of connecting to billing service.");
                    setupResult = j3.r_2.d;

                    j3.q_2 logger = billingClient2.f;

                    l2_2 logEntry = j3.p_2.b(37, 6, setupResult);
                    ((v2.t_2) logger).P(logEntry);
                } else if (i == 3) {
                    com.google.android.gms.internal.play_billing.r_2.e("BillingClient",
                            "Client was already closed and can't be reused. Please create another instance.");
                    setupResult = j3.r_2.j;

                    j3.q_2 logger = billingClient2.f;

                    l2_2 logEntry = j3.p_2.b(38, 6, setupResult);
                    ((v2.t_2) logger).P(logEntry);
                } else {
                    billingClient2.a = 1;
                    com.google.android.gms.internal.play_billing.r_2.d("BillingClient", "Starting in-app billing setup.");

                    int errorCode = 1;
                    billingClient2.h = new j3.o_2(billingClient2, billingSetupListener2);
                    Intent intent = new Intent("com.android.vending.billing.InAppBillingService.BIND");
                    intent.setPackage("com.android.vending");
                    List list = billingClient2.e.getPackageManager().queryIntentServices(intent, 0);
                    if (list != null && !list.isEmpty()) {
                        ServiceInfo serviceInfo = ((ResolveInfo) list.get(0)).serviceInfo;
                        if (serviceInfo != null) {
                            String str = serviceInfo.packageName;
                            String str2 = serviceInfo.name;
                            if (!"com.android.vending".equals(str) || str2 == null) {
                                com.google.android.gms.internal.play_billing.r_2.e("BillingClient",
                                        "The device doesn't have valid Play Store.");
                                errorCode = 40;
                            } else {
                                ComponentName componentName = new ComponentName(str, str2);
                                Intent intent2 = new Intent(intent);
                                intent2.setComponent(componentName);
                                intent2.putExtra("playBillingLibraryVersion", billingClient2.b);
                                if (billingClient2.e.bindService(intent2, billingClient2.h, 1)) {
                                    com.google.android.gms.internal.play_billing.r_2.d("BillingClient",
                                            "Service was bonded successfully.");
                                    return;
                                } else {
                                    com.google.android.gms.internal.play_billing.r_2.e("BillingClient",
                                            "Connection to Billing service is blocked.");
                                    errorCode = 39;
                                }
                            }
                        }
                    } else {
                        errorCode = 41;
                    }
                    billingClient2.a = 0;
                    com.google.android.gms.internal.play_billing.r_2.d("BillingClient",
                            "Billing service unavailable on device.");

                    j3.q_2 logger = billingClient2.f;
                    setupResult = j3.r_2.c;

                    l2_2 logEntry = j3.p_2.b(errorCode, 6, setupResult);
                    ((v2.t_2) logger).P(logEntry);
                }
                billingSetupListener2.onSetupFinished(setupResult);
            }
        }
    }
}
