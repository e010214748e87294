/*
 * Holds the billing client and the LiveData that screens observe for billing and purchase
 * progress. connect builds the client and starts the connection. BillingSetupListener and
 * PurchaseListener then call back into this model: they read billingClient and productList, and
 * they write productDetails, billingStatus and purchaseStatus. handlePurchase decides for each
 * purchase state whether to acknowledge, post a status or only report, and updateUserType records
 * the result in preferences. sendPurchaseDebug and logPremiumRestore log an analytics event and
 * write a map of device, preference and billing fields to Firestore.
 */
package app.ads2;

import android.annotation.SuppressLint;
import android.app.Application;
import android.os.Bundle;
import android.provider.Settings;

import androidx.lifecycle.MutableLiveData;

import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.QueryProductDetailsParams;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.firestore.FirebaseFirestore;

import java.util.HashMap;
import java.util.List;

import app.callbacks.ResultDispatcher;
import app.datetime.DateUtils;
import app.prefs.PreferenceStore;
import app.premium.PremiumChecker;
import app.util.Defaults;

import kotlin.collections.CollectionsKt;

public final class BillingViewModel extends androidx.lifecycle.AndroidViewModel {
    public final PreferenceStore prefs;
    public final Application application;
    @SuppressLint("LogNotTimber")
    public final String TAG = "prch_vmdl_tager";
    /**
     * The client gets this listener when it is built, so purchases it reports after connect arrive
     * at onPurchasesUpdated; the setup and query callbacks use their own PurchaseListener
     * instances on this same model.
     */
    public final PurchaseListener purchaseListener2 = new PurchaseListener(this);
    /**
     * Null until connect runs; callers reach it through getBillingClient.
     */
    public BillingClient billingClient;
    /**
     * Set by onProductDetailsResponse when the preset_premium details arrive; stays null if that
     * query fails or returns no matching entry.
     */
    public ProductDetails productDetails;
    /**
     * Connection and product readiness: connect posts an error first, and a later success or error
     * replaces it.
     */
    public final MutableLiveData billingStatus = new MutableLiveData();
    /**
     * Receives the outcome codes that handlePurchase and PurchaseListener post as
     * PremiumChecker.success values.
     */
    public final MutableLiveData purchaseStatus = new MutableLiveData();
    /**
     * Single-entry list naming the in-app product preset_premium, sent with every product details
     * query.
     */
    public final List productList;
    public BillingViewModel(PreferenceStore prefs, Application application) {
        super(application);
        this.prefs = prefs;
        this.application = application;
        this.productList = CollectionsKt.listOf(QueryProductDetailsParams.Product.newBuilder()
                .setProductId("preset_premium").setProductType("inapp").build());
    }

    @SuppressLint("HardwareIds")
    public void sendPurchaseDebug(Application context, Purchase purchase, String msg, BillingResult billingResult) {
        // A null purchase skips everything, including the analytics event.
        if (purchase != null) {
            Bundle bundle = new Bundle();
            FirebaseAnalytics.getInstance(context).logEvent("purchase_debug", bundle);

            HashMap<String, String> map = new HashMap<>();

            String importCount = prefs.getString("presetImport", "0", "UserData");
            String appOpen = prefs.getString("appOpen", "0", "AppData");

            map.put("msg", msg);
            // Stays as the stored value when reading the Android ID throws.
            String deviceId = "can't find";
            try {
                deviceId = Settings.Secure.getString(
                        context.getContentResolver(), Settings.Secure.ANDROID_ID);
            } catch (Exception e) {
            }
            map.put("device_id", deviceId);
            map.put("packageName", purchase.getPackageName());
            map.put("developerPayload", purchase.getDeveloperPayload());
            map.put("originalJson", purchase.getOriginalJson());
            map.put("purchaseToken", purchase.getPurchaseToken());
            map.put("signature", purchase.getSignature());
            map.put("sku", purchase.getProducts().toString());
            map.put("purchaseState", String.valueOf(purchase.getPurchaseState()));
            map.put("purchaseTime", String.valueOf(purchase.getPurchaseTime()));
            map.put("purchaseDate", DateUtils.getCurrentDate());
            map.put("importCount", importCount);
            map.put("appOpen", appOpen);
            map.put("app_version", "2.4.1");

            map.put("br_response_code", String.valueOf(billingResult.getResponseCode()));
            map.put("br_debug_message", billingResult.getDebugMessage());

            // Each report becomes a document in InAppPurchaseDebug, keyed by the current timestamp
            // from DateUtils; set replaces any document that already has that id.
            FirebaseFirestore.getInstance()
                    .collection("InAppPurchaseDebug")
                    .document(DateUtils.getCurrentTimestamp())
                    .set(map);
        }

    }

    /**
     * Returns the client that connect built; before connect runs, throw null raises a
     * NullPointerException, so every caller depends on connect having been called first.
     */
    public BillingClient getBillingClient() {
        if (billingClient != null) {
            return billingClient;
        } else {
            throw null;
        }
    }

    /**
     * State 1 (PURCHASED) either acknowledges the purchase or, if it is already acknowledged,
     * posts status 1 and updates the user type. State 2 (PENDING) posts status 3. Any other state
     * is only reported.
     */
    public void handlePurchase(Purchase purchase, BillingResult billingResult) {
        if (purchase.getPurchaseState() == 1) {
            if (!purchase.isAcknowledged()) {
                String purchaseToken = purchase.getPurchaseToken();
                // Checked before building the params, because the acknowledge builder needs a
                // token.
                if (purchaseToken == null) {
                    throw new IllegalArgumentException("Purchase token must be set");
                }
                AcknowledgePurchaseParams acknowledgePurchaseParams = AcknowledgePurchaseParams.newBuilder().setPurchaseToken(purchaseToken).build();
                BillingClient client = this.getBillingClient();
                // The acknowledgement result goes to this dispatcher together with this model and
                // the purchase; this branch posts no status itself.
                ResultDispatcher responseListener = new ResultDispatcher(3, this, purchase);
                // Acknowledge the purchase
                client.acknowledgePurchase(acknowledgePurchaseParams, responseListener);
            } else {
                this.purchaseStatus.postValue(PremiumChecker.success("1"));
                this.updateUserType();
                this.sendPurchaseDebug(this.application, purchase, "Purchase.isAcknowledged=true", billingResult);
            }
        } else if (purchase.getPurchaseState() != 2) {
            String string = "PurchaseState.UNSPECIFIED_STATE";
            this.sendPurchaseDebug(this.application, purchase, string, billingResult);
        } else {
            this.purchaseStatus.postValue(PremiumChecker.success("3"));
            String string = "PurchaseState.PENDING";
            this.sendPurchaseDebug(this.application, purchase, string, billingResult);
        }
    }

    /**
     * Writes the same device and preference fields as sendPurchaseDebug but no purchase data, into
     * the InAppPurchase collection; PurchaseListener calls it when an already-owned response
     * arrives with no purchase list.
     */
    @SuppressLint("HardwareIds")
    public final void logPremiumRestore(Application context, BillingResult billingResult) {

        Bundle bundle = new Bundle();
        FirebaseAnalytics.getInstance(context).logEvent("premium_restore", bundle);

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

        map.put("br_response_code", String.valueOf(billingResult.getResponseCode()));
        map.put("br_debug_message", billingResult.getDebugMessage());

        FirebaseFirestore.getInstance()
                .collection("InAppPurchase")
                .document(DateUtils.getCurrentTimestamp())
                .set(map);

    }

    public final void updateUserType() {
        // Only a non-premium user is rewritten; the stored value is read back into
        // Defaults.placeholder so that both stay in step.
        if (!PremiumChecker.isPremium())
        {
            prefs.putString("userType", "zzz", "UserData");
            Defaults.placeholder = prefs.getString("userType", "qqq", "UserData");}
    }

    public final void connect() {
        MutableLiveData liveData = this.billingStatus;

        // Marks billing as not ready before connecting, so observers never keep a stale success
        // while setup runs.
        liveData.postValue(PremiumChecker.error("ERROR"));

        Application applicationContext = this.application;

        PurchaseListener purchaseUpdateListener = this.purchaseListener2;
        // enablePendingPurchases lets the library return pending purchases, which handlePurchase
        // reports as status 3.
        this.billingClient = BillingClient.newBuilder(applicationContext).setListener(purchaseUpdateListener).enablePendingPurchases().build();
        // The setup result arrives at BillingSetupListener, which starts the chain of purchase and
        // product queries.
        this.getBillingClient().startConnection(new BillingSetupListener(this));
    }
}
