/*
 * Receives the outcome of a billing connection attempt started by BillingViewModel.connect. On
 * response code 0 (OK), it asks the client for owned in-app purchases and hands the answer to a
 * fresh PurchaseListener. On any other code, it posts an error carrying the library's debug
 * message to billingStatus.
 */
package app.ads2;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.QueryPurchasesParams;

import app.premium.PremiumChecker;

public final class BillingSetupListener implements BillingClientStateListener {

    public final BillingViewModel viewModel;
    public BillingSetupListener(BillingViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onBillingSetupFinished(BillingResult billingResult) {
        // If billing setup is successful, query purchases
        if (billingResult.getResponseCode() == 0) {
            BillingClient billingClient = viewModel.getBillingClient();
            PurchaseListener responseListener = new PurchaseListener(viewModel);
            // The answer goes to onQueryPurchasesResponse, which in turn starts the product
            // details query.
            billingClient.queryPurchasesAsync(QueryPurchasesParams.newBuilder().setProductType("inapp").build(), responseListener);
        } else {
            // Handle setup failure
            viewModel.billingStatus.postValue(PremiumChecker.error(billingResult.getDebugMessage()));
        }
    }

    @Override
    public void onBillingServiceDisconnected() {
    }
}
