/*
 * Drives the purchase screen and PremiumChecker when no billing store is reachable. First the
 * status waits for its retry prompt. Then the screen's purchase listener is fed a reported
 * purchase of preset_premium, which must bring a success dialog, premium status and a debug record
 * holding the token. A response code of 7 with no purchases is instead reported as a restore,
 * logged once, and premium status must hold after the splash runs again.
 */
package com.dorteno.gardenex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.widget.TextView;

import app.premium.PremiumChecker;
import app.util.Defaults;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.dorteno.gardenex.ui.PremiumActivity;
import com.dorteno.gardenex.ui.SplashActivity;
import com.google.firebase.firestore.FirebaseFirestore;

import java.util.List;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/** J8: without a store the user stays unpaid; a purchase the store reports makes them premium. */
public class PremiumTest extends AppTest {
    @Test
    public void unpaidUntilAPurchaseTheTestBuildsIsReported() throws Exception {
        start(SplashActivity.class, intent(SplashActivity.class));
        PremiumActivity premium = start(PremiumActivity.class, intent(PremiumActivity.class));
        TextView status = premium.findViewById(R.id.tvStatus);
        until(() -> status.getText().toString().endsWith("Click to retry"));
        assertTrue(status.getText().toString(), status.getText().toString().endsWith("\nClick to retry"));
        assertFalse(PremiumChecker.isPremium());

        // Purchase parses this JSON; purchaseState 0 means purchased, and acknowledged true means
        // no acknowledgement is pending.
        Purchase purchase = new Purchase("{\"productId\": \"preset_premium\", \"purchaseToken\": \"token\","
                + " \"purchaseState\": 0, \"acknowledged\": true, \"purchaseTime\": 1}", "signature");
        // Response code 0 is BillingResponseCode.OK.
        premium.getPurchaseViewModel().purchaseListener2.onPurchasesUpdated(
                BillingResult.newBuilder().setResponseCode(0).build(), List.of(purchase));
        idle(1);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("Purchase successfully", ((TextView) dialog.findViewById(R.id.txtDialogTitle)).getText().toString());
        assertTrue(PremiumChecker.isPremium());
        assertEquals("token", FirebaseFirestore.getInstance().collection("InAppPurchaseDebug").get().getResult()
                .getDocuments().get(0).getString("purchaseToken"));
    }

    @Test
    public void aRestoredPurchaseIsLoggedAndStaysPremiumOnTheNextStart() {
        PremiumActivity premium = start(PremiumActivity.class, intent(PremiumActivity.class));
        // Response code 7 is ITEM_ALREADY_OWNED; a null purchase list is accepted for it.
        premium.getPurchaseViewModel().purchaseListener2.onPurchasesUpdated(
                BillingResult.newBuilder().setResponseCode(7).build(), null);
        idle(1);
        assertEquals("Purchase Restored successfully", ((TextView) ShadowDialog.getLatestDialog()
                .findViewById(R.id.txtDialogTitle)).getText().toString());
        assertEquals(1, FirebaseFirestore.getInstance().collection("InAppPurchase").get().getResult().size());

        Defaults.placeholder = "qqq";
        start(SplashActivity.class, intent(SplashActivity.class));
        // No purchase is reported during this start, so premium status has to come from what the
        // earlier restore stored.
        assertTrue(PremiumChecker.isPremium());
    }
}
