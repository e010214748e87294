/*
 * Handles taps on PremiumActivity's purchase area, acting by the variant set at construction: 0
 * asks the purchase view model to connect again, and any other value starts the billing flow for
 * the loaded product. BillingStateObserver installs variant 0 after a setup error and variant 1
 * once the price is shown.
 */
package app.ui;

import android.view.View;

import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.ProductDetails;
import com.dorteno.gardenex.ui.PremiumActivity;

import kotlin.jvm.internal.Intrinsics;

import java.util.Collections;

public final class PurchaseClickListener implements View.OnClickListener {
    public final int variant;
    public final PremiumActivity premiumActivity;

    public PurchaseClickListener(PremiumActivity premiumActivity, int variant) {
        this.variant = variant;
        this.premiumActivity = premiumActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int variant = this.variant;
        PremiumActivity premiumActivity = this.premiumActivity;
        switch (variant) {
            case 0: {
                // Throws if the captured activity is null.
                Intrinsics.checkNotNullParameter(premiumActivity, "this$0");
                premiumActivity.getPurchaseViewModel().connect();
                return;
            }
            default: {
                Intrinsics.checkNotNullParameter(premiumActivity, "this$0");
                // The product details must already be loaded, or the tap throws here instead of
                // starting a purchase.
                ProductDetails productDetails = premiumActivity.getPurchaseViewModel().productDetails;
                if (productDetails == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("productDetails");
                    throw null;
                }
                BillingFlowParams.ProductDetailsParams params = BillingFlowParams.ProductDetailsParams.newBuilder().setProductDetails(productDetails).build();
                // The flow is built for a list of exactly one product; the result of
                // launchBillingFlow is not checked here.
                BillingFlowParams flowParams = BillingFlowParams.newBuilder().setProductDetailsParamsList(Collections.singletonList(params)).build();
                premiumActivity.getPurchaseViewModel().getBillingClient().launchBillingFlow(premiumActivity, flowParams);
                return;
            }
        }
    }
}
