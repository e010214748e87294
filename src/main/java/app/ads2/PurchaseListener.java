/*
 * Handles three billing callbacks for BillingViewModel: owned-purchase query results, purchases
 * reported by the client, and product details. The query path runs first after setup.
 * onQueryPurchasesResponse passes each purchase to handlePurchase and then, if the client is
 * ready, requests product details. onProductDetailsResponse stores those details and announces
 * that billing is ready. onPurchasesUpdated serves purchases the client reports later. All state
 * lives in the shared view model.
 */
package app.ads2;

import android.app.Application;
import android.util.Log;
import android.widget.Toast;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.ProductDetailsResponseListener;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesResponseListener;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.QueryProductDetailsParams;

import java.util.Iterator;
import java.util.List;

import app.premium.PremiumChecker;

public final class PurchaseListener implements PurchasesUpdatedListener, PurchasesResponseListener, ProductDetailsResponseListener {
    public final BillingViewModel viewModel;

    public PurchaseListener(BillingViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final void onProductDetailsResponse(BillingResult billingResult, List productDetailsList) {
        // Needs response code 0 and at least one entry. If entries exist but none is
        // preset_premium, nothing is posted, and billingStatus keeps its previous value, such as
        // the error from connect.
        if (billingResult.getResponseCode() == 0 && !productDetailsList.isEmpty()) {

            // Retrieve the ProductDetails object
            Iterator<ProductDetails> iterator = productDetailsList.iterator();
            ProductDetails productDetails;
            while (iterator.hasNext()) {
                productDetails = iterator.next();
                // Check if this ProductDetails corresponds to your desired SKU
                if ("preset_premium".equals(productDetails.getProductId())) {
                    viewModel.productDetails = productDetails;
                    viewModel.billingStatus.postValue(PremiumChecker.success("Billing client is ready"));
                }
            }
        } else {
            viewModel.billingStatus.postValue(PremiumChecker.error("Something went wrong"));
        }
    }

    @Override
    public final void onPurchasesUpdated(BillingResult billingResult, List purchaseList) {
        int responseCode = billingResult.getResponseCode();
        // Only codes 0 (OK) and 7 act; any other response code is ignored here.
        switch (responseCode) {
            case 0:
                // A null list with code 0 does nothing.
                if (purchaseList != null) {
                    for (Object item : purchaseList) {
                        Purchase purchase = (Purchase) item;
                        viewModel.handlePurchase(
                                purchase,
                                billingResult
                        );
                    }
                }
                break;
            case 7: {
                Application context = viewModel.application;
                // Failures while reporting are ignored
                try {
                    if (purchaseList != null) {
                        // With an empty list, get(0) throws; the catch absorbs it, so the toast
                        // and status 4 still follow.
                        viewModel.sendPurchaseDebug(context, (Purchase) purchaseList.get(0), "BillingResponseCode.ITEM_ALREADY_OWNED", billingResult);
                    } else {
                        viewModel.logPremiumRestore(context, billingResult);
                    }
                } catch (Exception ignored) {
                }

                Toast.makeText(context, "Purchase renewed successfully", Toast.LENGTH_LONG).show();

                // An already-owned item is treated as a restore: status 4 plus the user type
                // update.
                viewModel.purchaseStatus.postValue(PremiumChecker.success("4"));
                viewModel.updateUserType();
            }
        }
    }

    @Override
    public final void onQueryPurchasesResponse(BillingResult billingResult, List purchaseList) {
        String s = "onBillingSetupFinished: " + billingResult.getResponseCode();
        Log.d(viewModel.TAG, s);
        // For codes other than 0 and 7, execution goes straight to the product query below.
        switch (billingResult.getResponseCode()) {
            case 0:
                for (Object item : purchaseList) {
                    Purchase purchase = (Purchase) item;
                    viewModel.handlePurchase(
                            purchase,
                            billingResult
                    );

                }
                break;
            case 7: {
                Toast.makeText(viewModel.application, "Purchase renewed successfully", Toast.LENGTH_LONG).show();
                viewModel.purchaseStatus.postValue(PremiumChecker.success("2"));
                viewModel.updateUserType();
            }
        }

        // Runs whatever the purchase response was, so product details are requested whenever the
        // client reports ready.
        if (viewModel.getBillingClient().isReady()) {
            // Query the details of the premium product
            QueryProductDetailsParams queryProductDetailsParams = QueryProductDetailsParams.newBuilder().setProductList(viewModel.productList).build();
            // A new listener on the same model receives the details; only its
            // onProductDetailsResponse is used here.
            viewModel.getBillingClient().queryProductDetailsAsync(queryProductDetailsParams, new PurchaseListener(viewModel));
        } else {

            viewModel.billingStatus.postValue(PremiumChecker.error("Billing client is not ready"));
        }

    }
}
