/*
 * Routes completions from Play Billing purchase acknowledgement and from Play task listeners into
 * view-model and activity logic, with primary and secondary holding the objects each path needs.
 * An acknowledgement always treats primary as a BillingViewModel and secondary as the Purchase. It
 * logs an analytics event, writes a purchase record to Firestore, then posts a premium success
 * status, refreshes the user type and shows a toast. Task completions branch on kind: 1 continues
 * an in-app review by launching its flow on MainActivity, and any other value logs a review
 * impression for the view model's current preset.
 */
package app.callbacks;

import app.ads2.BillingViewModel;
import app.ads2.PresetViewModel2;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.dorteno.gardenex.model.Preset;
import com.dorteno.gardenex.model.Resource;
import com.dorteno.gardenex.ui.MainActivity;
import com.android.billingclient.api.AcknowledgePurchaseResponseListener;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManager;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.firestore.FirebaseFirestore;

import app.datetime.DateUtils;

import app.prefs.PreferenceStore;

import java.util.HashMap;

import app.premium.PremiumChecker;

import reviews.ActivityCallback;

import kotlin.jvm.internal.Intrinsics;

// One callback object for several call sites; kind selects the body that runs.
public final class ResultDispatcher implements AcknowledgePurchaseResponseListener, OnCompleteListener {
    /**
     * Only onComplete reads kind: 1 selects the review-launch path and every other value selects
     * the preset impression path.
     */
    public final int kind;
    /**
     * These objects are cast differently on each path, so the caller must pair them with the
     * matching kind or method, or the casts throw ClassCastException.
     */
    public final Object primary;
    public final Object secondary;

    public ResultDispatcher(int kind, Object primary, Object secondary) {
        this.kind = kind;
        this.primary = primary;
        this.secondary = secondary;
    }

    @Override
    public final void onAcknowledgePurchaseResponse(BillingResult result) {
        // The casts and null checks run before any side effect, so a dispatcher built with the
        // wrong objects fails before anything is logged or stored.
        BillingViewModel viewModel = (BillingViewModel) this.primary;
        Purchase purchase = (Purchase) this.secondary;
        Intrinsics.checkNotNullParameter(viewModel, "this$0");
        Intrinsics.checkNotNullParameter(purchase, "$purchase");
        Intrinsics.checkNotNullParameter(result, "it");
        Context context = viewModel.application;
        Intrinsics.checkNotNullParameter(context, "context");
        Bundle bundle = new Bundle();
        bundle.putString("item_name", purchase.getPackageName());
        String orderId = purchase.getOrderId();
        // An empty order id is stored as null rather than an empty string, which leaves item_id
        // unset instead of blank.
        bundle.putString("item_id", TextUtils.isEmpty(orderId) ? null : orderId);
        FirebaseAnalytics.getInstance(context).logEvent("purchase_premium", bundle);
        PreferenceStore prefs = viewModel.prefs;
        // Both counters are read as strings with a "0" default from two preference groups, so a
        // fresh install reports "0" for each.
        String importCount = prefs.getString("presetImport", "0", "UserData");
        String appOpen = prefs.getString("appOpen", "0", "AppData");
        HashMap<String, String> map = new HashMap<>();
        String packageName = purchase.getPackageName();
        Intrinsics.checkNotNullExpressionValue(packageName, "getPackageName(...)");
        map.put("packageName", packageName);
        // If reading the secure setting throws, the record keeps this placeholder instead of
        // aborting the whole acknowledgement.
        String deviceId = "can't find";
        try {
            deviceId = Build.ID + "_" + Settings.Secure.getString(context.getContentResolver(), "android_id");
        } catch (Exception e) {
            // keep the fallback device id
        }
        map.put("device_id", deviceId);
        String developerPayload = purchase.getDeveloperPayload();
        Intrinsics.checkNotNullExpressionValue(developerPayload, "getDeveloperPayload(...)");
        map.put("developerPayload", developerPayload);
        String originalJson = purchase.getOriginalJson();
        Intrinsics.checkNotNullExpressionValue(originalJson, "getOriginalJson(...)");
        map.put("originalJson", originalJson);
        String purchaseToken = purchase.getPurchaseToken();
        Intrinsics.checkNotNullExpressionValue(purchaseToken, "getPurchaseToken(...)");
        map.put("purchaseToken", purchaseToken);
        String signature = purchase.getSignature();
        Intrinsics.checkNotNullExpressionValue(signature, "getSignature(...)");
        map.put("signature", signature);
        // The product list is stored through its toString, so a one-element list is written as
        // that element inside square brackets.
        String sku = purchase.getProducts().toString();
        Intrinsics.checkNotNullExpressionValue(sku, "toString(...)");
        map.put("sku", sku);
        // Numeric purchase fields are turned into strings so every value in the map stays a
        // String.
        map.put("purchaseState", String.valueOf(purchase.getPurchaseState()));
        map.put("purchaseTime", String.valueOf(purchase.getPurchaseTime()));
        map.put("purchaseDate", DateUtils.getCurrentDate());
        map.put("importCount", importCount);
        map.put("appOpen", appOpen);
        map.put("app_version", "2.4.1");
        // The response code and debug message are recorded whatever the acknowledgement outcome,
        // because this method never branches on result.
        map.put("br_response_code", String.valueOf(result.getResponseCode()));
        String debugMessage = result.getDebugMessage();
        Intrinsics.checkNotNullExpressionValue(debugMessage, "getDebugMessage(...)");
        map.put("br_debug_message", debugMessage);
        // The document id is the current timestamp, so two purchases written at the same timestamp
        // target the same document; the write is started but not awaited.
        FirebaseFirestore.getInstance().collection("InAppPurchase").document(DateUtils.getCurrentTimestamp()).set(map);
        // Premium success is posted regardless of the response code, and postValue allows this to
        // run off the main thread.
        Resource resource = PremiumChecker.success("1");
        viewModel.purchaseStatus.postValue(resource);
        viewModel.updateUserType();
        Toast.makeText(context, "Purchase successful", Toast.LENGTH_SHORT).show();
    }

    @Override
    public final void onComplete(Task completedTask) {
        int kind = this.kind;
        Object secondary = this.secondary;
        Object primary = this.primary;
        switch (kind) {
            case 1:
                {
                    ReviewManager manager = (ReviewManager) primary;
                    MainActivity activity = (MainActivity) secondary;
                    Intrinsics.checkNotNullParameter(manager, "$manager");
                    Intrinsics.checkNotNullParameter(activity, "this$0");
                    Intrinsics.checkNotNullParameter(completedTask, "task");
                    // Only a successful request yields a ReviewInfo, so getResult is called only
                    // in this branch.
                    if (completedTask.isSuccessful()) {
                        Object taskResult = completedTask.getResult();
                        Intrinsics.checkNotNullExpressionValue(taskResult, "getResult(...)");
                        ReviewInfo info = (ReviewInfo) taskResult;
                        Task flowTask = manager.launchReviewFlow(activity, info);
                        Intrinsics.checkNotNullExpressionValue(flowTask, "launchReviewFlow(...)");
                        // Completion of the launched flow is handed to an ActivityCallback with
                        // kind 2.
                        flowTask.addOnCompleteListener(new ActivityCallback(activity, 2));
                    } else {
                        Log.d(activity.tag, "showReviewFlow: task.unsuccessfull");
                    }
                    return;
                }
            default:
                {
                    PresetViewModel2 viewModel = (PresetViewModel2) primary;
                    Context context = (Activity) secondary;
                    Intrinsics.checkNotNullParameter(viewModel, "this$0");
                    Intrinsics.checkNotNullParameter(context, "$context");
                    Intrinsics.checkNotNullParameter(completedTask, "it");
                    Bundle bundle = new Bundle();
                    Preset preset = viewModel.preset;
                    // This throws if no preset has been loaded into the view model, so this path
                    // needs the preset set first, as TaskCallback kind 4 does.
                    Intrinsics.checkNotNull(preset);
                    bundle.putString("item_name", preset.getName());
                    bundle.putString("content_type", "review");
                    // Analytics gets the application context rather than the activity itself.
                    FirebaseAnalytics.getInstance(context.getApplicationContext()).logEvent("review_flow_impression", bundle);
                    Log.d(viewModel.tag, "onComplete: Review flow");
                    return;
                }
        }
    }
}
