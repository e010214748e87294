package com.dorteno.gardenex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.widget.TextView;

import app.premium.PremiumChecker;

import com.android.billingclient.api.BillingResult;
import com.dorteno.gardenex.ui.PremiumActivity;
import com.dorteno.gardenex.ui.SplashActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/** J8: without a store the user stays unpaid; a purchase the store reports makes them premium. */
public class PremiumTest extends AppTest {
    @Test
    public void unpaidUntilTheStoreReportsThePurchase() {
        start(SplashActivity.class, intent(SplashActivity.class));
        PremiumActivity premium = start(PremiumActivity.class, intent(PremiumActivity.class));
        TextView status = premium.findViewById(R.id.tvStatus);
        until(() -> status.getText().toString().endsWith("Click to retry"));
        assertTrue(status.getText().toString(), status.getText().toString().endsWith("\nClick to retry"));
        assertFalse(PremiumChecker.isPremium());

        premium.getPurchaseViewModel().purchaseListener2.onPurchasesUpdated(
                BillingResult.newBuilder().setResponseCode(7).build(), null);
        idle(1);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("Purchase Restored successfully", ((TextView) dialog.findViewById(R.id.txtDialogTitle)).getText().toString());
        assertTrue(PremiumChecker.isPremium());
    }
}
