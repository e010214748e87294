package app.ads2;

import android.text.TextUtils;

import com.google.android.gms.internal.play_billing.l2_2;

import app.premium.PremiumChecker;

public final class BillingSetupListener {

    public final BillingViewModel viewModel;
    public BillingSetupListener(BillingViewModel viewModel) {
        this.viewModel = viewModel;
    }

    public void onSetupFinished(j3.f_2 billingResult) {
        // If billing setup is successful, query purchases
        j3.f_2 billingResult1;
        if (billingResult.b == 0) {
            j3.a_2 billingClient = viewModel.getBillingClient();
            PurchaseListener responseListener = new PurchaseListener(viewModel);
            if (!billingClient.a()) {
                j3.q_2 logger = billingClient.f;
                billingResult1 = j3.r_2.j;
                l2_2 logEntry = j3.p_2.b(2, 9, billingResult1);
                ((v2.t_2) logger).P(logEntry);
            } else if (TextUtils.isEmpty("inapp")) {
                com.google.android.gms.internal.play_billing.r_2.e("BillingClient",
                        "Please provide a valid product type.");
                j3.q_2 logger = billingClient.f;
                billingResult1 = j3.r_2.e;
                l2_2 logEntry = j3.p_2.b(50, 9, billingResult1);
                ((v2.t_2) logger).P(logEntry);
            } else {
                if (billingClient.f(new j3.l_2(billingClient, "inapp", responseListener, 1), 30000L,
                        new n.j_2(billingClient, responseListener, 14), billingClient.b()) != null) {
                    return;
                }
                billingResult1 = billingClient.d();
                j3.q_2 logger = billingClient.f;
                l2_2 logEntry = j3.p_2.b(25, 9, billingResult1);
                ((v2.t_2) logger).P(logEntry);
            }
            responseListener.onBillingSetupFinished(billingResult1, com.google.android.gms.internal.play_billing.j_2.A);

        } else {
            // Handle setup failure
            viewModel.billingStatus.h(PremiumChecker.error(billingResult.c));
        }
    }
}
